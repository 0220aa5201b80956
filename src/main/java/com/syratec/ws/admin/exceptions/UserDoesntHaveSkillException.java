/*
 * Checked exception carrying only a message; AdminSession's userSkillRemove and userSkillModify
 * declare it.
 */
package com.syratec.ws.admin.exceptions;

public class UserDoesntHaveSkillException extends Exception {

    public UserDoesntHaveSkillException(String message) {
        super(message);
    }
}
