/*
 * Builds the consumer for message type 99 by wrapping an AgentBroadcastMessenger in a
 * MethodMessageConsumer.
 */
package com.syratec.messenger.agent;

import com.syratec.messenger.JmsMessageConsumer;
import com.syratec.messenger.MethodMessageConsumer;

public final class AgentBroadcastNotificationConsumer {

    private static final int MESSAGE_TYPE = 99;

    public static JmsMessageConsumer createMessageConsumer(AgentBroadcastMessenger agentBroadcastMessenger) {
        return new MethodMessageConsumer(agentBroadcastMessenger, MESSAGE_TYPE);
    }

    /**
     * Private constructor, so the class is used only through its static factory.
     */
    private AgentBroadcastNotificationConsumer() {
    }
}
