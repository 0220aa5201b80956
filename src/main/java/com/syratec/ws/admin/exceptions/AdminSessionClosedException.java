/*
 * SessionClosedException subtype; one constructor keeps another SessionClosedException as its
 * cause.
 */
package com.syratec.ws.admin.exceptions;

import com.syratec.ws.exceptions.SessionClosedException;

public class AdminSessionClosedException extends SessionClosedException {

    public AdminSessionClosedException(String message) {
        super(message);
    }

    public AdminSessionClosedException(SessionClosedException cause) {
        // The message is copied first, then the original is attached as the cause.
        super(cause.getMessage());
        initCause(cause);
    }
}
