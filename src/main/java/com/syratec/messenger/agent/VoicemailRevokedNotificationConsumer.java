/*
 * Handles a voicemail-revoked notification that carries only properties. It reads the agent id
 * from "to", the voicemail id from voicemailId and a flag from isVoicemailNew, and passes all
 * three to AgentMessenger.voicemailRevoked.
 */
package com.syratec.messenger.agent;

import com.syratec.messenger.SingleMessageConsumer;

import javax.jms.JMSException;
import javax.jms.Message;

public class VoicemailRevokedNotificationConsumer {

    private static final int MSG_TYPE = 42;

    public static class Consumer implements SingleMessageConsumer<AgentMessenger>{
        public int getMessageType () {
            return MSG_TYPE;
        }

        @Override
        public void consumeMessage (
                final AgentMessenger messenger,
                final Message message
        ) throws JMSException {
            final Long agentId = message.getLongProperty("to");
            final Long voicemailId = message.getLongProperty("voicemailId");
            // The primitive values are autoboxed. Under JMS property conversion rules, a missing
            // isVoicemailNew reads as false rather than failing.
            final Boolean isNew = message.getBooleanProperty("isVoicemailNew");
            messenger.voicemailRevoked(agentId, voicemailId, isNew);
        }
    }
}
