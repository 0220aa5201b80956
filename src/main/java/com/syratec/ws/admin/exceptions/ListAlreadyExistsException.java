/*
 * Checked exception that carries the given message and no cause.
 */
package com.syratec.ws.admin.exceptions;

public class ListAlreadyExistsException extends Exception {

    public ListAlreadyExistsException(String message) {
        super(message);
    }
}
