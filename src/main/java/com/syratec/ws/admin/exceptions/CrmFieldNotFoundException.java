/*
 * Checked exception that carries a message only, never a cause.
 */
package com.syratec.ws.admin.exceptions;

public class CrmFieldNotFoundException extends Exception {

    public CrmFieldNotFoundException(String message) {
        super(message);
    }
}
