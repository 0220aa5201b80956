/*
 * Station and softphone setup for a connection: connecting and restarting the station, activating
 * the softphone by station type, and assigning SIP proxies.
 */
package com.syratec.cc.ui.model;

import com.syratec.inf.station.StationType;

import java.rmi.RemoteException;

public interface StationedConnection {

    void initializeStation(Runnable runner) throws RemoteException;
    void restartStation();
    void initializeSoftphoneStation();
    boolean initializeSoftphone(boolean firstTime, StationType stationType);
    void setSoftphoneSipProxies(String proxy1, String proxy2);

}
