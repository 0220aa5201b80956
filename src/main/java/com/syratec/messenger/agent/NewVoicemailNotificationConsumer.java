/*
 * Handles a new-voicemail notification. It reads the agent id from the "to" property and a
 * VoicemailValue from the ObjectMessage body, then calls AgentMessenger.newVoicemail.
 */
package com.syratec.messenger.agent;

import com.syratec.cc.interfaces.VoicemailValue;
import com.syratec.messenger.SingleMessageConsumer;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.ObjectMessage;

public class NewVoicemailNotificationConsumer {

    private static final int MSG_TYPE = 41;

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
            // The message must be an ObjectMessage whose body is a VoicemailValue, or a cast
            // throws ClassCastException; a null body is passed on as null.
            final VoicemailValue voicemail = (VoicemailValue) ((ObjectMessage)message).getObject();
            messenger.newVoicemail(agentId, voicemail);
        }
    }
}
