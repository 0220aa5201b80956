/*
 * Base for agent consumers whose JMS message carries a Serializable object payload. The public
 * consumeMessage reads the target agent from the "to" property, extracts the payload, and passes
 * both with the message to the subclass hook. That way each subclass reads only its extra
 * properties.
 */
package com.syratec.messenger.agent;

import com.syratec.messenger.SingleMessageConsumer;

import java.io.Serializable;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.ObjectMessage;

public abstract class AgentObjectBaseConsumer<T extends Serializable> implements SingleMessageConsumer<AgentMessenger> {

    public abstract int getMessageType();

    @Override
    @SuppressWarnings("unchecked")
    public void consumeMessage(AgentMessenger messanger, Message msg) throws JMSException {
        Long agentID = msg.getLongProperty("to");
        // Throws ClassCastException if the message is not an ObjectMessage. The cast to T is
        // unchecked, so a payload of the wrong type fails only later, where the subclass uses it.
        T object = (T) ((ObjectMessage) msg).getObject();
        consumeMessage(messanger, msg, agentID, object);
    }

    protected abstract void consumeMessage(
            AgentMessenger messanger, Message msg, Long agentID, T object) throws JMSException;
}
