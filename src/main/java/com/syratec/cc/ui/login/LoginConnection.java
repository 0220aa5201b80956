/*
 * Defines a client's connection to the server: open logs in, reopen and close act on a session id,
 * and while connected it exposes the user session, personal info, a messaging topic session,
 * server time adjustment, role, maintenance state and heartbeat controller. Listeners registered
 * through Listenable receive the LoginConnectionListener events.
 */
package com.syratec.cc.ui.login;

import com.syratec.cc.interfaces.CCUserSession;
import com.syratec.cc.interfaces.InvalidVersionException;
import com.syratec.cc.interfaces.ServerUnavailableException;
import com.syratec.cc.interfaces.UserLockedOutException;
import com.syratec.cc.ui.HeartbeatController;
import com.syratec.cc.ui.model.PersonalInfo;
import com.syratec.inf.interfaces.MaintenanceHostType;
import com.syratec.inf.interfaces.PwdExpairedException;
import com.syratec.util.Listenable;

import java.rmi.RemoteException;

import javax.jms.TopicSession;

/**
 * The type parameter lets an implementation return its own PersonalInfo subtype without casts.
 */
public interface LoginConnection<TPersonalInfo extends PersonalInfo> extends Listenable<LoginConnectionListener> {

    void open() throws PwdExpairedException, UserLockedOutException, InvalidVersionException, ServerUnavailableException, LoginException;

    void reopen(Long sessionId, boolean waitForLogin);

    void close(Long sessionId);

    CCUserSession getSession() throws RemoteException;

    TPersonalInfo getPersonalInfo();

    void keepPersonalInfo();

    TopicSession getTopicSession();

    long getTimeAdjustment();

    String getUserRoleName();

    boolean isInMaintenanceMode();

    MaintenanceHostType getHostType();

    HeartbeatController getHeartbeatController();
}
