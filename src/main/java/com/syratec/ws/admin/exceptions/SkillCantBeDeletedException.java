/*
 * Checked exception carrying only a message; AdminSession declares it on deleteSkill.
 */
package com.syratec.ws.admin.exceptions;

public class SkillCantBeDeletedException extends Exception {

    public SkillCantBeDeletedException(String message) {
        super(message);
    }
}
