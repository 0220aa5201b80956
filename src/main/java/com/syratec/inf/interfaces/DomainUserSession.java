/*
 * Adds domain and partition identity getters to a user session, each a remote call.
 */
package com.syratec.inf.interfaces;

import java.rmi.RemoteException;

public interface DomainUserSession extends UserSession {
    String getDomainName() throws RemoteException;

    Long getDomainId() throws RemoteException;

    Long getPartitionId() throws RemoteException;
}
