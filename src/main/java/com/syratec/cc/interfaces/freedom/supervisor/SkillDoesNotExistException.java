package com.syratec.cc.interfaces.freedom.supervisor;

/**
 * No skill has the given id in the domain.
 */
public class SkillDoesNotExistException extends Exception {

    public SkillDoesNotExistException(String message) {
        super(message);
    }
}
