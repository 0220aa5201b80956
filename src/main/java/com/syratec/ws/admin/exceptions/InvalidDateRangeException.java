/*
 * Checked exception built from a single message and nothing else.
 */
package com.syratec.ws.admin.exceptions;

public class InvalidDateRangeException extends Exception {

    public InvalidDateRangeException(String message) {
        super(message);
    }
}
