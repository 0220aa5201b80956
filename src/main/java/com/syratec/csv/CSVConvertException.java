/*
 * Signals a failure converting a CSV value and carries the row number inherited from
 * CSVParsingException.
 */
package com.syratec.csv;

/**
 * Thrown when CSV converting problem occurred.
 */
public class CSVConvertException extends CSVParsingException {

    static final long serialVersionUID = 20060115;
    
    public CSVConvertException() {
    }

    public CSVConvertException(String message) {
        super(message);
    }

    /**
     * The placeholders are filled before the text is stored, so "Bad {0}" with args {"x"} becomes
     * "Bad x".
     */
    public CSVConvertException(String message, Object[] args) {
        this(format(message, args));
    }

    public CSVConvertException(Throwable cause) {
        super(cause);
    }

    public CSVConvertException(String message, Throwable cause) {
        super(message, cause);
    }
}
