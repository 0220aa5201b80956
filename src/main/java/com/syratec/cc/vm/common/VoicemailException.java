/*
 * Checked exception offering the four usual constructors: none, message, cause, or message with
 * cause.
 */
package com.syratec.cc.vm.common;

public class VoicemailException extends Exception {
    public VoicemailException() {
    }

    public VoicemailException(String msg) {
        super(msg);
    }

    public VoicemailException(Throwable throwable) {
        super(throwable);
    }

    public VoicemailException(String msg, Throwable throwable) {
        super(msg, throwable);
    }
}
