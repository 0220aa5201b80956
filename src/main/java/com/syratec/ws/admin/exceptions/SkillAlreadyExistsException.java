/*
 * Checked exception carrying only a message; AdminSession declares it on createSkill.
 */
package com.syratec.ws.admin.exceptions;

public class SkillAlreadyExistsException extends Exception {

    public SkillAlreadyExistsException(String message) {
        super(message);
    }
}
