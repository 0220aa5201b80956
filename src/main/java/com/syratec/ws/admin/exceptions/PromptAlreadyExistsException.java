/*
 * Checked exception carrying only the message passed to its constructor.
 */
package com.syratec.ws.admin.exceptions;

public class PromptAlreadyExistsException extends Exception {

    public PromptAlreadyExistsException(String message) {
        super(message);
    }
}
