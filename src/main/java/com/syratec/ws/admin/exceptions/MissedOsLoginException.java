/*
 * Checked exception built from a message only, with no extra data.
 */
package com.syratec.ws.admin.exceptions;

public class MissedOsLoginException extends Exception {

    public MissedOsLoginException(String message) {
        super(message);
    }
}
