package com.syratec.cc.interfaces;

/**
 * A call to a number outside the hours its location may be called. whenToCall is the next time
 * the number may be called; callsAllowedNever means there is no such time.
 */
public class CallNotInTimeException extends Exception {

    private static final long serialVersionUID = 1L;

    private final long whenToCall;
    private final boolean callsAllowedNever;

    public CallNotInTimeException(long whenToCall, boolean callsAllowedNever) {
        super("Call not allowed at this time");
        this.whenToCall = whenToCall;
        this.callsAllowedNever = callsAllowedNever;
    }

    public long getWhenToCall() {
        return whenToCall;
    }

    public boolean isCallsAllowedNever() {
        return callsAllowedNever;
    }
}
