/*
 * Dispatches a JMS message to the handler registered for its int type. The type is read from a
 * property whose name is set in the constructor. Each type maps to one SingleMessageConsumer, and
 * registering another handler for the same type replaces the first.
 */
package com.syratec.messenger;

import java.util.HashMap;
import java.util.Map;

import javax.jms.JMSException;
import javax.jms.Message;

public class MessageConsumer<Messenger> {

	private final Map<Integer, SingleMessageConsumer<Messenger>> consumers = new HashMap<Integer, SingleMessageConsumer<Messenger>>();

	private final String messageTypeProperty;

	public MessageConsumer(String messageTypeProperty) {
		this.messageTypeProperty = messageTypeProperty;
	}

	public void addConsumer(SingleMessageConsumer<Messenger> consumer) {
		consumers.put(consumer.getMessageType(), consumer);
	}

	public boolean consumeMessage(Messenger messenger, Message message) throws JMSException {
		// A JMSException while reading the property propagates to the caller.
		int messageType = message.getIntProperty(messageTypeProperty);
		SingleMessageConsumer<Messenger> consumer = consumers.get(messageType);
		if (consumer == null) {
			// false means no handler is registered for this type. Otherwise the result is always
			// true, because the handler returns nothing.
			return false;
		}
		consumer.consumeMessage(messenger, message);
		return true;
	}
}
