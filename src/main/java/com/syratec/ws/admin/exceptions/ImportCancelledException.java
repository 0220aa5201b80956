/*
 * Checked exception that holds only the message it was given.
 */
package com.syratec.ws.admin.exceptions;

public class ImportCancelledException extends Exception {

    public ImportCancelledException(String message) {
        super(message);
    }
}
