/*
 * Checked base exception for recording failures, offering the four usual Exception constructor
 * forms.
 */
package com.syratec.cc.interfaces;

/**
 * Base of the errors of recording operations.
 */
public class RecordingException extends Exception {
    /**
     * Both message and cause stay null.
     */
    public RecordingException() {}

    public RecordingException(String message) {
        super(message);
    }

    public RecordingException(String message, Throwable cause) {
        super(message, cause);
    }

    public RecordingException(Throwable cause) {
        super(cause);
    }

    private static final long serialVersionUID = 1L;
}
