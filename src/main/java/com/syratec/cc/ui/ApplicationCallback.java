/*
 * Contract the UI uses to reach its host application. It covers shutting down with a message,
 * delay and timeout, and reading the personal info and user format. It also answers softphone,
 * station, maintenance and ban state queries, and registers connection-state listeners. The type
 * parameter lets an implementation return its own PersonalInfo subtype.
 */
package com.syratec.cc.ui;

import com.syratec.cc.ui.model.ConnectionStateListener;
import com.syratec.cc.ui.model.PersonalInfo;
import com.syratec.inf.interfaces.UserFormat;

public interface ApplicationCallback<TPersonalInfo extends PersonalInfo> {

    public void exit(String shutdownMsg, int delay, long timeout);

    public TPersonalInfo getPersonalInfo();

    public UserFormat getUserFormat();

    public boolean usingSoftphone();

    public boolean isStationSelected();

    public boolean isInMaintenanceMode();

    public boolean isActivityBanned();

    public void addConnectionStateListener(ConnectionStateListener listener);
    
    public void removeConnectionStateListener(ConnectionStateListener listener);

}
