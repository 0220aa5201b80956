/*
 * Checked exception holding only its message, never a cause.
 */
package com.syratec.ws.admin.exceptions;

public class ListNotFoundException extends Exception {

    public ListNotFoundException(String message) {
        super(message);
    }
}
