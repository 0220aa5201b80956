/*
 * Checked exception carrying only a message; AdminSession declares it on deleteUser.
 */
package com.syratec.ws.admin.exceptions;

public class UserCantBeDeletedException extends Exception {

    public UserCantBeDeletedException(String message) {
        super(message);
    }
}
