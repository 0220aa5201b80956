package com.syratec.cc.ui;

import com.syratec.cc.interfaces.HeartbeatConfig;

import java.rmi.RemoteException;

/**
 * The side of a connection that HeartbeatController drives: it sends each heartbeat to the server
 * and is told when the server or the JMS connection is found broken.
 */
public interface HeartbeatClient {

    /**
     * @param txId the tx id the pong must carry back
     * @return the heartbeat configuration the server answers with
     */
    HeartbeatConfig sendHeartbeat(String txId) throws RemoteException;

    void onVccConnectionBroken();

    void onJmsConnectionBroken();
}
