/*
 * Checked database exception that can carry a cause and, optionally, the name of the field
 * involved.
 */
package com.syratec.db;

public class DatabaseException extends Exception {
    /**
     * Set only by the two constructors that take a field name; null otherwise.
     */
    String fieldName = null;

    public DatabaseException(String msg) {
        super(msg);
    }

    /**
     * The message stays null; only the cause is recorded.
     */
    public DatabaseException(Throwable e) {
        this.initCause(e);
    }


    public DatabaseException(String msg, Throwable e) {
        super(msg);
        this.initCause(e);
    }

    public DatabaseException(String fieldName, String messageText) {
        super(messageText);
        this.fieldName = fieldName;
    }

    public DatabaseException(String fieldName, String messageText, Throwable throwable) {
        super(messageText);
        this.fieldName = fieldName;
        this.initCause(throwable);
    }

    public String getFieldName() {
        return fieldName;
    }
}
