package com.syratec.cc.interfaces.freedom.supervisor;

/**
 * The agent's skills come from its user profile, so they cannot be changed one by one.
 */
public class AgentHasUserProfileException extends Exception {

    public AgentHasUserProfileException(String message) {
        super(message);
    }
}
