/*
 * Checked exception carrying only a message; AdminSession declares it on createReasonCode.
 */
package com.syratec.ws.admin.exceptions;

public class ReasonCodeCountLimitExceededException extends Exception {

    public ReasonCodeCountLimitExceededException(String message) {
        super(message);
    }
}
