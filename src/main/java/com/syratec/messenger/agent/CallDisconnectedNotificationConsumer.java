/*
 * Routes message type 7 to AgentMessenger.callDisconnected, using the String payload as the call
 * id.
 */
package com.syratec.messenger.agent;

import javax.jms.JMSException;
import javax.jms.Message;

public class CallDisconnectedNotificationConsumer {

    private static final int MSG_TYPE = 7;

	public static class Consumer extends AgentObjectBaseConsumer<String> {

        @Override
        public int getMessageType() {
            return MSG_TYPE;
        }

        @Override
        protected void consumeMessage(AgentMessenger messanger, Message message, Long agentID, String callID)
                throws JMSException {

            // Read from a message property rather than the payload; it is false when absent.
            boolean isSystemDispositioned = message.getBooleanProperty("isSystemDispositioned");
            messanger.callDisconnected(agentID, callID, isSystemDispositioned);
        }
    }
}
