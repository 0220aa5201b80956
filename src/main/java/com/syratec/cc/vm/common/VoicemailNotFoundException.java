/*
 * Checked exception for a missing voicemail; unlike VoicemailException it has no no-argument
 * constructor and declares a serialVersionUID.
 */
package com.syratec.cc.vm.common;

public class VoicemailNotFoundException extends Exception {

    private static final long serialVersionUID = 1L;

    public VoicemailNotFoundException(String message) {
        super(message);
    }

    public VoicemailNotFoundException(Throwable cause) {
        super(cause);
    }

    public VoicemailNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
