/*
 * Four voicemail handling states with one predicate each. accepted() is true for PROCESSING and
 * POSTPONED, so IDLE and PENDING count as not accepted.
 */
package com.syratec.cc.ui.agent.model;

public enum VoicemailState {
    IDLE,
    PENDING,
    PROCESSING,
    POSTPONED;

    public boolean idle() {
        return this == IDLE;
    }

    public boolean pending() {
        return this == PENDING;
    }

    public boolean processing() {
        return this == PROCESSING;
    }

    public boolean postponed() {
        return this == POSTPONED;
    }

    /**
     * Returns is this state accepted state
     * @return true/false
     */
    public boolean accepted() {
        return processing() || postponed();
    }
}
