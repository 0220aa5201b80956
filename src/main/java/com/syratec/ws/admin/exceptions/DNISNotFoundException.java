/*
 * Checked exception with only a message; it must be caught or declared.
 */
package com.syratec.ws.admin.exceptions;

public class DNISNotFoundException extends Exception {

    public DNISNotFoundException(String message) {
        super(message);
    }
}
