/*
 * Checked exception for an inconsistent flag combination, tagged with a FailReason. The one
 * defined reason is must-change-password set without can-change-password.
 */
package com.syratec.cc.interfaces;

public class IncorrectFlagsException extends Exception {
    private final FailReason reason;

    public enum FailReason {
        MUST_CHANGE_PWD_WITHOUT_CAN_CHANGE_PWD
    }

    public IncorrectFlagsException(String msg, FailReason reason) {
        super(msg);
        this.reason = reason;
    }

    public IncorrectFlagsException(String msg, Throwable cause, FailReason reason) {
        super(msg, cause);
        this.reason = reason;
    }

    public FailReason getReason() {
        return reason;
    }
}
