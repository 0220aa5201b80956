package com.syratec.csv;

/**
 * Thrown when CSV converting problem occurred.
 */
public class CSVGetValueException extends CSVParsingException {

    static final long serialVersionUID = 20060115;
    
    /**
     * This wraps the cause only. The caller supplies the line through setLine.
     */
    public CSVGetValueException(Throwable cause) {
        super(cause);
    }
}
