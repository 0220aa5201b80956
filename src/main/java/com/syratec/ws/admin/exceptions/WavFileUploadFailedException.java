/*
 * Checked exception carrying only a message; AdminSession's WAV prompt and greeting uploads
 * declare it.
 */
package com.syratec.ws.admin.exceptions;

public class WavFileUploadFailedException extends Exception {

    public WavFileUploadFailedException(String message) {
        super(message);
    }
}
