/*
 * Handles a conference-call-connected notification. It takes the CallLegAddress payload and the
 * callSessionId string property and forwards them, with the agent id, to
 * AgentMessenger.conferenceCallConnected.
 */
package com.syratec.messenger.agent;

import com.syratec.cc.interfaces.CallLegAddress;

import javax.jms.JMSException;
import javax.jms.Message;

public class ConferenceCallConnectedNotificationConsumer {

    private static final int MSG_TYPE = 38;

    public static class Consumer extends AgentObjectBaseConsumer<CallLegAddress>{
        @Override
        public int getMessageType () {
            return MSG_TYPE;
        }

        @Override
        protected void consumeMessage (
                final AgentMessenger messenger,
                final Message message,
                final Long agentID,
                final CallLegAddress address
        ) throws JMSException {
            // The leg id comes from a message property, not the payload; an absent property yields
            // null, which is passed on unchecked.
            final String legID = message.getStringProperty("callSessionId");
            messenger.conferenceCallConnected(agentID, legID, address);
        }
    }

}
