/*
 * Checked exception carrying just a message, with no cause attached.
 */
package com.syratec.ws.admin.exceptions;

public class InternalImportException extends Exception {

    public InternalImportException(String message) {
        super(message);
    }
}
