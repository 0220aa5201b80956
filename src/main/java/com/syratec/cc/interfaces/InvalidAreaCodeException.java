package com.syratec.cc.interfaces;

/**
 * Exception raised to indicate
 * that provided area code is invalid.
 */
public class InvalidAreaCodeException extends Exception {
    private static final long serialVersionUID = 1L;

    private String code;

    /**
     * A null code is kept as null, and the message reads "Specified area code: null is invalid".
     */
    public InvalidAreaCodeException(String code) {
        super("Specified area code: " + code + " is invalid");
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
