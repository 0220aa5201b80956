/*
 * Handles a consult-call-disconnect notification that carries no payload object. It reads the
 * agent id from the long property "to" and calls AgentMessenger.consultCallDisconnected.
 */
package com.syratec.messenger.agent;

import com.syratec.messenger.SingleMessageConsumer;

import javax.jms.JMSException;
import javax.jms.Message;

public class ConsultCallDisconnectNotificationConsumer {

    private static final int MSG_TYPE = 24;

    /**
     * Implements SingleMessageConsumer directly instead of extending AgentObjectBaseConsumer, so
     * it reads everything from the raw Message itself.
     */
    public static class Consumer implements SingleMessageConsumer<AgentMessenger> {
        public int getMessageType () {
            return MSG_TYPE;
        }

        @Override
        public void consumeMessage (final AgentMessenger messenger, final Message msg)
                throws JMSException
        {
            messenger.consultCallDisconnected(msg.getLongProperty("to"));
        }
    }

}
