/*
 * Checked exception for a recording-state error; its three constructors pass their arguments
 * straight to Exception.
 */
package com.syratec.cc.interfaces;

public class InvalidRecordingStateException extends Exception {

    public InvalidRecordingStateException() {
    }

    public InvalidRecordingStateException(String msg) {
        super(msg);
    }

    public InvalidRecordingStateException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
