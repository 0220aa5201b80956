package com.syratec.softphone.pj;

/**
 * The PJSIP softphone is not in a state that allows the operation, e.g. not started.
 */
public class PJSoftphoneIllegalStateException extends PJSoftphoneException {
    public PJSoftphoneIllegalStateException(String message) {
        super(message);
    }
}
