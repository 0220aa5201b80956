/*
 * Base for CRM loader callbacks that run submitted work through the connection's execute method
 * and expose that connection to subclasses.
 */
package com.syratec.cc.ui.agent.model;

abstract class BaseCRMLoaderCallback implements CRMLoaderCallback {

    private final AgentConnection connection;

    public BaseCRMLoaderCallback(AgentConnection connection) {
        this.connection = connection;
    }

    public void execute(Runnable runnable) {
        connection.execute(runnable);
    }

    protected AgentConnection getConnection() {
        return connection;
    }
}
