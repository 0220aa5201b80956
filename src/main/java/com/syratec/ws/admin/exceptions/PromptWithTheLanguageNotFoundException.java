/*
 * Checked exception carrying only a message; AdminSession declares it on deleteLanguagePrompt.
 */
package com.syratec.ws.admin.exceptions;

public class PromptWithTheLanguageNotFoundException extends Exception {

    public PromptWithTheLanguageNotFoundException(String message) {
        super(message);
    }
}
