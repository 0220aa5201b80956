/*
 * Checked exception whose sole content is the message it is given.
 */
package com.syratec.ws.admin.exceptions;

public class DialProfileNotFoundException extends Exception {

    public DialProfileNotFoundException(String message) {
        super(message);
    }
}
