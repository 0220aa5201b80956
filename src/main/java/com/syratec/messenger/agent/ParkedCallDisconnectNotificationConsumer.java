/*
 * Forwards a parked-call disconnect, whose payload is the call id as a String, with the agent id
 * to AgentMessenger.parkedCallDisconnected.
 */
package com.syratec.messenger.agent;

import javax.jms.Message;

public class ParkedCallDisconnectNotificationConsumer {
    private static final int MSG_TYPE = 6;

    public static class Consumer extends AgentObjectBaseConsumer<String>{
        @Override
        public int getMessageType () {
            return MSG_TYPE;
        }

        @Override
        protected void consumeMessage (
                final AgentMessenger messenger,
                final Message message, final Long agentID,
                final String callID
        ) {
            // The Message argument goes unused; both values come through the typed arguments.
            messenger.parkedCallDisconnected(agentID, callID);
        }
    }
}
