/*
 * Checked fault built from a message or from a cause whose message it reuses; a null cause leaves
 * both empty.
 */
package com.syratec.ws.exceptions;

public class ServerException extends Exception {

    public ServerException(String message) {
        super(message);
    }

    public ServerException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
