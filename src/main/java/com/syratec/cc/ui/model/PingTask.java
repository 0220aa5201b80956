/*
 * Runnable that reports its stored transaction id to the heartbeat server as a heartbeat answer
 * each time it runs.
 */
package com.syratec.cc.ui.model;

import com.syratec.cc.ui.HeartbeatServer;

public class PingTask implements Runnable {

    private final HeartbeatServer heartbeatServer;
    private final String txId;

    public PingTask(HeartbeatServer heartbeatServer, String txId) {
        this.heartbeatServer = heartbeatServer;
        this.txId = txId;
    }

    public void run() {
        heartbeatServer.onHeartbeatAnswer(txId);
    }
}
