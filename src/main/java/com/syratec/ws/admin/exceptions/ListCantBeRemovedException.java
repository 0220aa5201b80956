/*
 * Checked exception made from a message alone; it must be handled.
 */
package com.syratec.ws.admin.exceptions;

public class ListCantBeRemovedException extends Exception {

    public ListCantBeRemovedException(String message) {
        super(message);
    }
}
