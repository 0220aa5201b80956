/*
 * Forwards a play-done notification, whose payload is a Long prompt id, with the agent id to
 * AgentMessenger.playDone.
 */
package com.syratec.messenger.agent;

import javax.jms.Message;

public class PlayDoneNotificationConsumer {

    private static final int MSG_TYPE = 33;

    public static class Consumer extends AgentObjectBaseConsumer<Long>{
        @Override
        public int getMessageType () {
            return MSG_TYPE;
        }

        @Override
        protected void consumeMessage (
                final AgentMessenger messenger,
                final Message message,
                final Long agentID,
                final Long promptID
        )  {
            // No message properties are read, so nothing here can throw JMSException.
            messenger.playDone(agentID, promptID);
        }
    }
}
