/*
 * Checked version 11 wrapper of the shared missing-roles exception, keeping its message and cause.
 */
package com.syratec.ws.admin.service.v11;

public class UserHasNoRequiredRolesException extends Exception {

    public UserHasNoRequiredRolesException(com.syratec.ws.admin.exceptions.UserHasNoRequiredRolesException cause) {
        super(cause.getMessage(), cause);
    }
}
