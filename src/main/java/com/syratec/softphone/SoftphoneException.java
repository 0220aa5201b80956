package com.syratec.softphone;

/**
 * A softphone operation failed.
 */
public class SoftphoneException extends Exception {
    public SoftphoneException(String message) {
        super(message);
    }
}
