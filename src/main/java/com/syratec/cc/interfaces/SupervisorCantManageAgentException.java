package com.syratec.cc.interfaces;

/**
 * The supervisor may not manage the agent.
 */
public class SupervisorCantManageAgentException extends Exception {

    public SupervisorCantManageAgentException(String message) {
        super(message);
    }
}
