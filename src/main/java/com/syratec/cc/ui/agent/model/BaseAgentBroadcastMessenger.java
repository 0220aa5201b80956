/*
 * Base for broadcast messengers that holds one Runnable command, set by subclasses and read
 * through getCommand, which returns null until set.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.messenger.agent.AgentBroadcastMessengerAdapter;

abstract class BaseAgentBroadcastMessenger extends AgentBroadcastMessengerAdapter {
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
