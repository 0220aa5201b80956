/*
 * Forms the base for failures tied to a CSV row. The importer and exporter catch it and stamp the
 * row number through setLine before rethrowing. Its constructors are protected, so only subclasses
 * or classes in this package create instances.
 */
package com.syratec.csv;

/**
 * Thrown when CSV importing / exporting problems occured.
 */
public class CSVParsingException extends CSVException {

    static final long serialVersionUID = 20060115;
    
    /**
     * A value of -1 means no row number was recorded.
     */
    private int line = -1;
    
    protected CSVParsingException() {
    }

    protected CSVParsingException(String message, Object[] args) {
        super(message, args);
    }

    protected CSVParsingException(String message, Throwable cause) {
        super(message, cause);
    }
    
    protected CSVParsingException(String message) {
        super(message);
    }

    protected CSVParsingException(Throwable cause) {
        super(cause);
    }
    
    public int getLine() {
        return line;
    }
    
    public void setLine(int line) {
        this.line = line;
    }
}
