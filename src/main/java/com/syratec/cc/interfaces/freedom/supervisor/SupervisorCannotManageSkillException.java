package com.syratec.cc.interfaces.freedom.supervisor;

/**
 * The supervisor may not manage the skill.
 */
public class SupervisorCannotManageSkillException extends Exception {

    public SupervisorCannotManageSkillException(String message) {
        super(message);
    }
}
