/*
 * Checked exception carrying only a message; AdminSession's DNC number methods declare it.
 */
package com.syratec.ws.admin.exceptions;

public class TooManyItemsException extends Exception {

    public TooManyItemsException(String message) {
        super(message);
    }
}
