/*
 * Forms the root of the CSV exceptions. Subclasses with placeholder messages pass them through
 * format, which applies MessageFormat before the text reaches Exception.
 */
package com.syratec.csv;

import java.text.MessageFormat;

/**
 * Thrown when CSV importing / exporting problems occured.
 */
public class CSVException extends Exception {

    static final long serialVersionUID = 20060112;
    
    public CSVException() {
    }

    public CSVException(String message) {
        super(message);
    }

    public CSVException(String message, Object[] args) {
        this(format(message, args));
    }

    public CSVException(Throwable cause) {
        super(cause);
    }

    public CSVException(String message, Throwable cause) {
        super(message, cause);
    }
    
    /**
     * MessageFormat rules apply: {0} takes args[0], and a lone single quote starts quoted text, so
     * placeholders after it are left unreplaced.
     */
    protected static String format(String s, Object[] args) {
        return MessageFormat.format(s, args);
    }
}
