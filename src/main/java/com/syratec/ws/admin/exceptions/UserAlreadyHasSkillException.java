/*
 * Checked exception carrying only a message; AdminSession declares it on userSkillAdd.
 */
package com.syratec.ws.admin.exceptions;

public class UserAlreadyHasSkillException extends Exception {

    public UserAlreadyHasSkillException(String message) {
        super(message);
    }
}
