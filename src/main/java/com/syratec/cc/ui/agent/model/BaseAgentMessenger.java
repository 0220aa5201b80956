/*
 * Base for agent messengers that holds one Runnable command, set by subclasses and read through
 * getCommand, which returns null until set.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.messenger.agent.AgentMessengerAdapter;

abstract class BaseAgentMessenger extends AgentMessengerAdapter {
    private Runnable command;

    public final Runnable getCommand() {
        return command;
    }

    /**
     * Sets command.
     *
     * @param command to set.
     */
    protected final void setCommand(final Runnable command) {
        this.command = command;
    }
}
