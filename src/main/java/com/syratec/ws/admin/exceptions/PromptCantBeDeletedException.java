/*
 * Checked exception whose sole content is a message; callers must handle it.
 */
package com.syratec.ws.admin.exceptions;

public class PromptCantBeDeletedException extends Exception {

    public PromptCantBeDeletedException(String message) {
        super(message);
    }
}
