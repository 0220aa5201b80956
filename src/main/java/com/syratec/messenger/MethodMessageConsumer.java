/*
 * Binds a messenger object to one message type and hands each message to Consumer. By default, the
 * selector filters on the same type property. A custom selector may differ, but consumeMessage
 * still checks the type, so other types return false.
 */
package com.syratec.messenger;

import com.syratec.util.FieldAppender;

import javax.jms.Message;

public final class MethodMessageConsumer implements JmsMessageConsumer {
	private final Object messenger;
	private final int messageType;
	private final String jmsSelector;

	public MethodMessageConsumer(Object messenger, int messageType, String jmsSelector) {
		this.messenger = messenger;
		this.messageType = messageType;
		this.jmsSelector = jmsSelector;
	}

	public MethodMessageConsumer(Object messenger, int messageType) {
		// For message type 3 the selector is "type=3".
		this(messenger, messageType, Consumer.getJmsSelector(messageType));
	}

	@Override
	public String getJmsSelector() {
		return jmsSelector;
	}

	@Override
	public boolean consumeMessage(Message message) {
		return Consumer.consumeMessage(messenger, message, messageType);
	}

	@Override
	public String toString() {
		return FieldAppender.objectToString(this);
	}
}
