/*
 * Checked exception carrying a single message and no cause.
 */
package com.syratec.ws.admin.exceptions;

public class MaxPlayFileCountForSkillExceededException extends Exception {

    public MaxPlayFileCountForSkillExceededException(String message) {
        super(message);
    }
}
