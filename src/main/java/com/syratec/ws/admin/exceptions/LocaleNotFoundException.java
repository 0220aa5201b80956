/*
 * Checked exception with just a message; callers must catch or declare it.
 */
package com.syratec.ws.admin.exceptions;

public class LocaleNotFoundException extends Exception {

    public LocaleNotFoundException(String message) {
        super(message);
    }
}
