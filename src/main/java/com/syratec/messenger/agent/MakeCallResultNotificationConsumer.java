/*
 * Handles the result of a call the agent placed. The DialResult payload is combined with three
 * string properties (callSessionId, number and ApplicationType) and passed, with the agent id, to
 * AgentMessenger.makeCallResult.
 */
package com.syratec.messenger.agent;

import com.syratec.cc.interfaces.AppType;
import com.syratec.cc.interfaces.DialResult;

import javax.jms.JMSException;
import javax.jms.Message;

public class MakeCallResultNotificationConsumer {

    private static final int MSG_TYPE = 18;

    public static class Consumer extends AgentObjectBaseConsumer<DialResult> {

        @Override
        public int getMessageType () {
            return MSG_TYPE;
        }

        @Override
        protected void consumeMessage (
                final AgentMessenger messenger,
                final Message message,
                final Long agentID,
                final DialResult dialResult
        ) throws JMSException {
            final String callID = message.getStringProperty("callSessionId");
            final String number = message.getStringProperty("number");
            // ApplicationType must be the exact name of an AppType constant. valueOf throws
            // IllegalArgumentException otherwise, and NullPointerException when the property is
            // absent, whereas callID and number are passed on even if null.
            final AppType appType =
                    AppType.valueOf(message.getStringProperty("ApplicationType"));
            messenger.makeCallResult(agentID, callID, number, appType, dialResult);
        }
    }
}
