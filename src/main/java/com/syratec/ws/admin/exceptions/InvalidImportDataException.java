/*
 * Checked exception holding only a message; callers catch or declare it.
 */
package com.syratec.ws.admin.exceptions;

public class InvalidImportDataException extends Exception {

    public InvalidImportDataException(String message) {
        super(message);
    }
}
