/*
 * Checked exception carrying only a message; AdminSession's prompt, campaign and skill-audio
 * operations declare it.
 */
package com.syratec.ws.admin.exceptions;

public class PromptNotFoundException extends Exception {

    public PromptNotFoundException(String message) {
        super(message);
    }
}
