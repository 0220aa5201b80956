package com.syratec.cc.interfaces;

/**
 * This exception is thrown when the requested recording is still in progress.
 */
public final class RecordingInProgressException extends RecordingException {
    /**
     * Constructs an instance of <code>RecordingInProgressException</code> with no detailed
     * message.
     */
    public RecordingInProgressException() {}

    /**
     * Constructs an instance of <code>RecordingInProgressException</code> with the
     * specified detail message.
     *
     * @param message the detailed message.
     */
    public RecordingInProgressException(String message) {
        // Each constructor forwards unchanged to RecordingException. This class adds no state, so
        // it differs from its parent only by type, which lets callers catch the in-progress case
        // on its own.
        super(message);
    }

    /**
     * Constructs an instance of <code>RecordingInProgressException</code> with the
     * specified detail message and cause.
     *
     * @param message the detailed message.
     * @param cause the cause.
     */
    public RecordingInProgressException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Constructs an instance of <code>RecordingInProgressException</code> with the
     * specified cause.
     *
     * @param cause the cause.
     */
    public RecordingInProgressException(Throwable cause) {
        super(cause);
    }

    /**
     * An explicit serialVersionUID keeps the serialized form stable across recompiles.
     */
    private static final long serialVersionUID = 1L;
}
