/*
 * Handles a consult-call-connected notification. It takes the CallLegAddress payload and the
 * callSessionId string property and forwards them, with the agent id, to
 * AgentMessenger.consultCallConnected.
 */
package com.syratec.messenger.agent;

import com.syratec.cc.interfaces.CallLegAddress;

import javax.jms.JMSException;
import javax.jms.Message;

public class ConsultCallConnectedNotificationConsumer {

    private static final int MSG_TYPE = 37;

    public static class Consumer extends AgentObjectBaseConsumer<CallLegAddress>{
        @Override
        public int getMessageType () {
            return MSG_TYPE;
        }

        @Override
        protected void consumeMessage (
                final AgentMessenger messenger,
                final Message msg,
                final Long agentID,
                final CallLegAddress address
        ) throws JMSException {
            // The leg id comes from a message property, not the payload; if the property is
            // absent, null is passed on unchecked.
            final String legID = msg.getStringProperty("callSessionId");
            messenger.consultCallConnected(agentID, legID, address);
        }
    }
}
