/*
 * Checked exception carrying a single message and no cause.
 */
package com.syratec.ws.admin.exceptions;

public class ExtensionAlreadyInUseException extends Exception {

    public ExtensionAlreadyInUseException(String message) {
        super(message);
    }
}
