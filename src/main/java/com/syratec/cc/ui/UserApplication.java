/*
 * Declares what a client application provides: its main frame, login, the session and password
 * policy fetched remotely, a readiness notification, a time adjustment value and a
 * maintenance-mode flag. It also inherits JMS client behaviour and UserApplicationListener
 * registration.
 */
package com.syratec.cc.ui;

import com.syratec.cc.interfaces.CCUserSession;
import com.syratec.cc.interfaces.InvalidVersionException;
import com.syratec.cc.interfaces.ServerUnavailableException;
import com.syratec.cc.interfaces.UserLockedOutException;
import com.syratec.cc.ui.login.LoginException;
import com.syratec.inf.interfaces.PwdExpairedException;
import com.syratec.inf.interfaces.PwdPolicy;
import com.syratec.inf.interfaces.PwdPolicyOutOfRangeValueException;
import com.syratec.util.Listenable;

import java.rmi.RemoteException;

import javax.swing.JFrame;

public interface UserApplication extends JmsClient, Listenable< UserApplicationListener >
{
    public JFrame getClientFrame();
    /**
     * Each kind of login failure surfaces as its own checked exception, so callers can react to
     * each one separately.
     */
    public void login( int reloginOption ) 
        throws PwdExpairedException, UserLockedOutException, InvalidVersionException, ServerUnavailableException, LoginException;
    public CCUserSession getSession() throws java.rmi.RemoteException;
    PwdPolicy getPasswordPolicy() throws RemoteException, PwdPolicyOutOfRangeValueException;
    void applicationReady();
    long getTimeAdjustment();
    boolean isInMaintenanceMode();
}
