/*
 * Checked exception made from a message alone; callers must handle it.
 */
package com.syratec.ws.admin.exceptions;

public class ExtensionsOutOfRangeException extends Exception {

    public ExtensionsOutOfRangeException(String message) {
        super(message);
    }
}
