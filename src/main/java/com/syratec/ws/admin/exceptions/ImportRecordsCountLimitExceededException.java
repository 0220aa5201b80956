/*
 * Checked exception whose only content is its message; it must be declared.
 */
package com.syratec.ws.admin.exceptions;

public class ImportRecordsCountLimitExceededException extends Exception {

    public ImportRecordsCountLimitExceededException(String message) {
        super(message);
    }
}
