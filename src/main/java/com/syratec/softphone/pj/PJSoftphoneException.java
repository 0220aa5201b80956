package com.syratec.softphone.pj;

import com.syratec.softphone.SoftphoneException;

/**
 * A failure of the PJSIP softphone.
 */
public class PJSoftphoneException extends SoftphoneException {
    public PJSoftphoneException(String message) {
        super(message);
    }
}
