/*
 * Shared base for the maintenance message consumers. Each subclass passes its own message type to
 * the constructor. consumeMessage reads the "to" property, then hands it and the message to the
 * subclass consume hook.
 */
package com.syratec.messenger.user;

import com.syratec.messenger.SingleMessageConsumer;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.ObjectMessage;

public abstract class MaintenanceNotificationConsumer {

	static abstract class Consumer implements SingleMessageConsumer<UserMessenger> {
		
		private final int messageType;

		Consumer(int messageType) {
			this.messageType = messageType;
		}

		@Override
		public int getMessageType() {
			return messageType;
		}

		@Override
		public void consumeMessage(UserMessenger messenger, Message message) throws JMSException {
			String to = message.getStringProperty("to");
			// Casting here means every maintenance message must be an ObjectMessage; any other
			// kind fails with ClassCastException before a subclass runs.
			consume(messenger, to, (ObjectMessage) message);
			
		}
		
		protected abstract void consume(UserMessenger messenger, String to, ObjectMessage message) throws JMSException;
		
	}

}
