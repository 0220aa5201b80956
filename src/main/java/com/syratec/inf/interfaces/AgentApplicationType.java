package com.syratec.inf.interfaces;

/**
 * The kind of agent application that logs in; its id is sent to the session provider.
 */
public enum AgentApplicationType {
    JAVA_AGENT(1);

    private final int id;

    private AgentApplicationType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
