/*
 * Stand-in for the contact-centre server's extended administrator session, which is not in this
 * tree: the session that the server stand-in hands out for the extended admin session type. It is
 * plain and in memory: it answers the user name and session id of its login, keeps the full name
 * it is given and the time of its last heartbeat (0 before the first), and refuses heartbeats once
 * logged out; passwords are the server realm's, which it does not change. The auto-ping aspect
 * (com.syratec.aop) is woven into it at build time.
 */
package com.syratec.cc.spi;

import com.syratec.cc.interfaces.HeartbeatConfig;
import com.syratec.inf.SecureValue;
import com.syratec.inf.interfaces.DomainUserSession;

import java.io.Serializable;
import java.rmi.RemoteException;

public class CCExtendedAdminSessionImpl implements DomainUserSession, Serializable {

    private static final long serialVersionUID = 1L;

    private final String username;
    private final String sessionId;
    private volatile String fullName;
    private volatile boolean loggedOut;
    private volatile long lastHeartbeat;

    public CCExtendedAdminSessionImpl(String username, String sessionId) {
        this.username = username;
        this.sessionId = sessionId;
    }

    /**
     * Keeps the session from expiring: records now as its last sign of life.
     */
    public void sendHeartbeat() throws RemoteException {
        if (loggedOut)
            throw new RemoteException("Session " + sessionId + " is closed");
        lastHeartbeat = System.currentTimeMillis();
    }

    /** A heartbeat; no heartbeat configuration update. */
    public HeartbeatConfig sendHeartbeat(String login) throws RemoteException {
        sendHeartbeat();
        return null;
    }

    public long getLastHeartbeat() {
        return lastHeartbeat;
    }

    public void logout(long callID) {
        loggedOut = true;
    }

    public void logoutUnchecked(long callID) {
        loggedOut = true;
    }

    public void changePassword(SecureValue newPassword) throws RemoteException {
        throw new RemoteException("Passwords are changed in the server's realm");
    }

    public boolean isPasswordBlacklisted(SecureValue newPassword) {
        return false;
    }

    public Long getUserId() {
        return null;
    }

    public boolean isSystemUser() {
        return false;
    }

    public String getUsername() {
        return username;
    }

    public String getExtension() {
        return null;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public boolean[] getFlags() {
        return new boolean[0];
    }

    public long getServerUtcTimeMillis() {
        return System.currentTimeMillis();
    }

    public String getSupportURL() {
        return null;
    }

    public SecureValue getSecureTopicTicket() {
        return null;
    }

    public SecureValue getSecureReconnectTicket() {
        return null;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isReadOnly() {
        return false;
    }

    public String getDomainName() {
        return null;
    }

    public Long getDomainId() {
        return null;
    }

    public Long getPartitionId() {
        return null;
    }
}
