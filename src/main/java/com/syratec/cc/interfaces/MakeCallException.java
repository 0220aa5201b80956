/*
 * Checked exception for a call that could not be placed, always paired with a MakeCallFailReason
 * that callers can branch on.
 */
package com.syratec.cc.interfaces;

public class MakeCallException extends Exception {

    public enum MakeCallFailReason {
        AGENT_HAS_ACTIVE_TASK,
        PREVIEW_HAS_ACTIVE_CALL,
        SERVICE_UNAVAILABLE,
        CAMPAIGN_NOT_FOUND,
        INTERNAL_ERROR,
        NO_PERMISSION,
        IN_GRACEFUL_MODE
    }

    private final MakeCallFailReason reason;

    public MakeCallException(String message, MakeCallFailReason reason) {
        super(message);
        this.reason = reason;
    }

    /**
     * With no explicit message, Exception takes its message from cause.toString(), or leaves it
     * null if the cause is null.
     */
    public MakeCallException(MakeCallFailReason reason, Throwable cause) {
        super(cause);
        this.reason = reason;
    }

    public MakeCallFailReason getReason() {
        return reason;
    }
}
