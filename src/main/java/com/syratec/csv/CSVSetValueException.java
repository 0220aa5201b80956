/*
 * Signals a failure while storing a cell into an item. As a CSVParsingException, it gets its row
 * number from the importer.
 */
package com.syratec.csv;

/**
 * Thrown when CSV converting problem occurred.
 */
public class CSVSetValueException extends CSVParsingException {

    static final long serialVersionUID = 20060115;
    
    public CSVSetValueException(Throwable cause) {
        super(cause);
    }
    
    public CSVSetValueException(String message, Throwable cause) {
        super(message, cause);
    }
}
