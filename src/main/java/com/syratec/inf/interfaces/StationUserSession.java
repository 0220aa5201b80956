/*
 * Declares remote operations for a user session tied to one station: reading its name, type and
 * info, restarting or reconnecting it, placing or cancelling an echo call, and changing its
 * password; every method can throw RemoteException.
 */
package com.syratec.inf.interfaces;

import com.syratec.inf.station.StationInfo;

import java.rmi.RemoteException;

public interface StationUserSession extends DomainUserSession {

    public String getStationName() throws RemoteException;

    public int restartStation() throws RemoteException;

    public int forceRestartStation(long delay) throws RemoteException;

    public int makeEchoCall() throws RemoteException;

    public int cancelEchoCall() throws RemoteException;

    public int reconnectStation() throws RemoteException;

    public boolean stationAllowsPasswordChange() throws RemoteException;

    public void changeStationPassword(String newPassword) throws Exception, RemoteException;

    public StationInfo getStationInfo() throws RemoteException;

    public String getStationType() throws RemoteException;
}
