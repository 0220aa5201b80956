/*
 * Checked exception extending Exception directly and carrying only a message.
 */
package com.syratec.ws.exceptions;

public class InvalidRegexpPatternException extends Exception {

    public InvalidRegexpPatternException(String message) {
        super(message);
    }
}
