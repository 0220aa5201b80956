/*
 * Stand-in for the contact-centre server's extended administrator session, which is not in this
 * tree. It only keeps the time of the last heartbeat, so the auto-ping aspect has its target.
 */
package com.syratec.cc.spi;

public class CCExtendedAdminSessionImpl {

    private volatile long lastHeartbeat;

    /**
     * Keeps the session from expiring: records now as its last sign of life.
     */
    public void sendHeartbeat() {
        lastHeartbeat = System.currentTimeMillis();
    }

    public long getLastHeartbeat() {
        return lastHeartbeat;
    }
}
