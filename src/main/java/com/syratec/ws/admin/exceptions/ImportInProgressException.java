/*
 * Checked exception with a message and no cause or other data.
 */
package com.syratec.ws.admin.exceptions;

public class ImportInProgressException extends Exception {

    public ImportInProgressException(String message) {
        super(message);
    }
}
