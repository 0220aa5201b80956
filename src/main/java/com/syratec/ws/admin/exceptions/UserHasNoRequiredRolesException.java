/*
 * Checked exception carrying only a message; AdminSession's user and agent group methods declare
 * it.
 */
package com.syratec.ws.admin.exceptions;

public class UserHasNoRequiredRolesException extends Exception {

    public UserHasNoRequiredRolesException(String message) {
        super(message);
    }
}
