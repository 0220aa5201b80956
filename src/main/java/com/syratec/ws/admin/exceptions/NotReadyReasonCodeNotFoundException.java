/*
 * Checked exception with a message alone and no cause attached.
 */
package com.syratec.ws.admin.exceptions;

public class NotReadyReasonCodeNotFoundException extends Exception {

    public NotReadyReasonCodeNotFoundException(String message) {
        super(message);
    }
}
