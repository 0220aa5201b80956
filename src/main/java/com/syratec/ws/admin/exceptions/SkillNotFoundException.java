/*
 * Checked exception carrying only a message; AdminSession's skill, campaign and report methods
 * declare it.
 */
package com.syratec.ws.admin.exceptions;

public class SkillNotFoundException extends Exception {

    public SkillNotFoundException(String message) {
        super(message);
    }
}
