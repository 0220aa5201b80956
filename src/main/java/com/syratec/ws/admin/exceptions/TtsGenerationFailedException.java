/*
 * Checked exception carrying only a message; AdminSession's addPromptTTS and modifyPromptTTS
 * declare it.
 */
package com.syratec.ws.admin.exceptions;

public class TtsGenerationFailedException extends Exception {

    public TtsGenerationFailedException(String message) {
        super(message);
    }
}
