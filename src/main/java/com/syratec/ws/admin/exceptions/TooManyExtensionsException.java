/*
 * Checked exception carrying only a message; AdminSession declares it on createUser.
 */
package com.syratec.ws.admin.exceptions;

public class TooManyExtensionsException extends Exception {

    public TooManyExtensionsException(String message) {
        super(message);
    }
}
