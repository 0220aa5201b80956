package com.syratec.cc.datatype.common.validator.exceptions;

import com.syratec.cc.interfaces.PhoneUtils;

/**
 * The string is not a valid phone number in specefied format.
 * <p>SE(system exception)</p>
 * <p>The value is not phone number</p>
 *
 *
 */
public final class PhoneFormatException extends ValidateException {

    private final PhoneUtils.NumberFormat nf;

    /**
     * nf records the expected number format for callers; the message itself stays generic.
     */
    public PhoneFormatException(String value, PhoneUtils.NumberFormat nf) {
        super("Invalid phone number", value);
        this.nf = nf;
    }

    public PhoneUtils.NumberFormat getNf() {
        return nf;
    }

   
}
