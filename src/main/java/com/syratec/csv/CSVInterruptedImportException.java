/*
 * Signals that an import was stopped before finishing, with a fixed message and no line number.
 */
package com.syratec.csv;

public class CSVInterruptedImportException extends CSVException {
    
    private static final String MSG_INTERRUPTED_IMPORT = "Importing has been interrupted";

    public CSVInterruptedImportException() {
        super(MSG_INTERRUPTED_IMPORT);
    }
    
}
