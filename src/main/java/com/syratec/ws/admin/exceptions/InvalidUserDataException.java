/*
 * Checked exception whose sole field is the message passed in.
 */
package com.syratec.ws.admin.exceptions;

public class InvalidUserDataException extends Exception {

    public InvalidUserDataException(String message) {
        super(message);
    }
}
