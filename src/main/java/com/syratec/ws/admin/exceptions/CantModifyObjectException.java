/*
 * Checked exception built from a message alone, with no cause.
 */
package com.syratec.ws.admin.exceptions;

public class CantModifyObjectException extends Exception {

    public CantModifyObjectException(String message) {
        super(message);
    }
}
