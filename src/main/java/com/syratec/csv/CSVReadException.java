/*
 * Reports a CSV row that could not be read, with the row number written into the message.
 */
package com.syratec.csv;

/**
 * Thrown when problem with reading line from CVS file occurred.
 */
public class CSVReadException extends CSVException {

    static final long serialVersionUID = 20060115;
    private static final String CSV_IMPORT_FAIL_LINE_IS_UNREADABLE
    = "Cannot read CSV line {0}";
    
    public CSVReadException(int line, Throwable cause) {
        super(format(CSV_IMPORT_FAIL_LINE_IS_UNREADABLE, new Object[] {line}), cause);
    }
    
    
    public CSVReadException(int line) {
        super(CSV_IMPORT_FAIL_LINE_IS_UNREADABLE, new Object[] {line});
    }
}
