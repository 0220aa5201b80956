package com.syratec.cc.ui;

/**
 * Represents heartbeat server - class which processes heartbeat answer from
 * server and performs other necessary actions.
 */
public interface HeartbeatServer {

    /**
     * Should be invoked when heartbeat answer is received from the server.
     * @param txId the tx id defined while sending the heartbeat
     */
    public void onHeartbeatAnswer(String txId);
}
