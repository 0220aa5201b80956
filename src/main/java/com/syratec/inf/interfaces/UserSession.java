package com.syratec.inf.interfaces;

import com.syratec.cc.interfaces.HeartbeatConfig;
import com.syratec.inf.SecureValue;
import com.syratec.util.PSI;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * User session interface.
 */
public interface UserSession extends Remote
{
    /**
     * Logoff user
     *
     * @param callID - phone call's ID
     * @throws RemoteException
     */
    public void logout(long callID)
            throws java.rmi.RemoteException;

    /**
     * Reset soft timeout timer in server user session.
     *
     * @throws RemoteException
     */
    public void sendHeartbeat()
            throws java.rmi.RemoteException;

    /**
     * Same as sendHeartbeat() but can return heartbeat configuration updates.
     *
     * @param login user login
     * @return heartbeat configuration
     */
    public HeartbeatConfig sendHeartbeat(String login)
            throws java.rmi.RemoteException;

    /**
     * Change user's password.
     *
     * @param newPassword new user's password
     * @throws RemoteException
     * @throws PwdMatchPreviousException
     * @throws PwdPolicyViolationException
     */
    public void changePassword(SecureValue newPassword)
            throws java.rmi.RemoteException, PwdMatchPreviousException, PwdPolicyViolationException;

    /**
     * Check if password is present in black list or not
     *
     * @param newPassword new password candidate
     * @return is password present in black list
     * @throws RemoteException
     */
    public boolean isPasswordBlacklisted(SecureValue newPassword)
            throws java.rmi.RemoteException;


    /**
     * As in any java.rmi.Remote interface, each method must declare RemoteException, and arguments
     * and results cross the connection by serialization unless they are remote objects themselves.
     */
    public Long getUserId()
            throws java.rmi.RemoteException;

    public boolean isSystemUser()
            throws java.rmi.RemoteException;

    public String getUsername()
            throws java.rmi.RemoteException;

    public String getExtension()
            throws java.rmi.RemoteException;

    @PSI
    public String getFullName()
            throws java.rmi.RemoteException;

    public void setFullName(@PSI String fullName)
            throws java.rmi.RemoteException;

    public boolean[] getFlags()
            throws java.rmi.RemoteException;

    /**
     * Reads the server's clock, so any offset computed against local time includes the call's
     * network delay.
     */
    public long getServerUtcTimeMillis()
            throws java.rmi.RemoteException;

    public String getSupportURL()
            throws java.rmi.RemoteException;

    public SecureValue getSecureTopicTicket()
            throws java.rmi.RemoteException;

    public SecureValue getSecureReconnectTicket()
            throws java.rmi.RemoteException;

    public void logoutUnchecked(long callID)
            throws java.rmi.RemoteException;


    public String getSessionId()
            throws RemoteException;

    public boolean isReadOnly()
            throws RemoteException;
}
