/*
 * Checked exception that carries only a message and no cause.
 */
package com.syratec.ws.admin.exceptions;

public class AddRecordToListException extends Exception {

    public AddRecordToListException(String message) {
        super(message);
    }
}
