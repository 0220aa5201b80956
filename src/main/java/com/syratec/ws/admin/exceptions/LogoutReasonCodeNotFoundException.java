/*
 * Checked exception whose only content is the message it is given.
 */
package com.syratec.ws.admin.exceptions;

public class LogoutReasonCodeNotFoundException extends Exception {

    public LogoutReasonCodeNotFoundException(String message) {
        super(message);
    }
}
