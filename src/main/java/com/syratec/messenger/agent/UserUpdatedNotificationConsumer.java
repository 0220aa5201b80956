/*
 * Handles a user-updated notification. The agent id comes from the long property "to" and a
 * UserInfo from the ObjectMessage body, and both go to AgentMessenger.userUpdated.
 */
package com.syratec.messenger.agent;

import com.syratec.cc.interfaces.UserInfo;
import com.syratec.messenger.SingleMessageConsumer;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.ObjectMessage;

public final class UserUpdatedNotificationConsumer {
    private static final int MSG_TYPE = 4;

    /**
     * Package-private, so only code in com.syratec.messenger.agent can create it; a
     * non-ObjectMessage or a body of another type fails its cast with ClassCastException.
     */
    static final class Consumer implements SingleMessageConsumer<AgentMessenger> {
        public int getMessageType () {
            return MSG_TYPE;
        }

        @Override
        public void consumeMessage (final AgentMessenger messenger, final Message message)
                throws JMSException
        {
            final Long agentId = message.getLongProperty("to");
            final UserInfo userInfo = (UserInfo)((ObjectMessage)message).getObject();
            messenger.userUpdated(agentId, userInfo);
        }
    }
}
