/*
 * Marks a cancelled import as a checked exception. The four constructors mirror Exception's, so it
 * can carry a message, a cause, both or neither.
 */
package com.syratec.cc.interfaces;

/**
 * Thrown when import is cancelled
 */
public class ImportCancelledException extends Exception {
    public ImportCancelledException() {

    }

    public ImportCancelledException(String message) {
        super(message);
    }

    public ImportCancelledException(Throwable cause) {
        super(cause);
    }

    public ImportCancelledException(String message, Throwable cause) {
        super(message, cause);
    }
}
