package com.syratec.tx;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class TxMgrTest {

    @Test
    void responseReachesTheWaiterOfItsTransactionId() throws Exception {
        TxMgr mgr = new TxMgr("heartbeat");
        Tx tx = mgr.getTxInstance("7");
        // the id is busy until the transaction is completed
        assertThrows(IllegalStateException.class, () -> mgr.getTxInstance("7"));

        Thread responder = new Thread(() -> {
            mgr.notifyResponse(8L, "not for us");
            mgr.notifyResponse(7L, "pong");
        });
        responder.start();
        assertEquals("pong", tx.waitResponse(5000));
        responder.join();

        // completed: the id can be used again, and an unanswered wait gives null
        assertNull(mgr.getTxInstance("7").waitResponse(50));
        assertThrows(IllegalArgumentException.class, () -> mgr.getTxInstance(null));
    }
}
