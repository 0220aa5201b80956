package com.syratec.softphone;

/**
 * The sound device is gone: the device list changed since it was read.
 */
public class SndDevOutOfDateException extends Exception {
    public SndDevOutOfDateException(String message) {
        super(message);
    }
}
