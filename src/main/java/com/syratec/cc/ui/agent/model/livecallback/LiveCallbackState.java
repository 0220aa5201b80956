package com.syratec.cc.ui.agent.model.livecallback;

public enum LiveCallbackState {

    NONE, 

    /** Initial state; the agent may be asked to confirm whether to start the callback. */
    PENDING,

    /** The callback number is being dialed. */
    DIALING,

    /** Waiting for the agent to answer while the ringback tone plays. */
    ANSWERING,

    /** The callback completed or failed. */
    DONE
    ;

    /**
     * True for PENDING, DIALING and ANSWERING. Commands that start the callback fail with
     * ILLEGAL_STATE for NONE and DONE.
     */
    public boolean liveCallbackStarted() {
        return (this != NONE && this != DONE);
    }

}
