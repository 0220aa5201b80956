package com.syratec.softphone;

/**
 * The sound device is not the active one.
 */
public class SndDevInactiveException extends Exception {
    public SndDevInactiveException(String message) {
        super(message);
    }
}
