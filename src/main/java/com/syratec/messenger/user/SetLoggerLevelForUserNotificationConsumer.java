/*
 * Handles message type 6, a logger level change for one user: the "to", "LOG_CLASS_NAME" and
 * "LOG_LEVEL" properties go to the three-argument setLoggerLevel, while type 7 applies the change
 * without a recipient.
 */
package com.syratec.messenger.user;

import com.syratec.messenger.SingleMessageConsumer;

import javax.jms.JMSException;
import javax.jms.Message;

class SetLoggerLevelForUserNotificationConsumer {

	private static final int MSG_TYPE = 6;

	static class Consumer implements SingleMessageConsumer<UserMessenger> {

		@Override
		public int getMessageType() {
			return MSG_TYPE;
		}

		@Override
		public void consumeMessage(UserMessenger messenger, Message message) throws JMSException {
			String to = message.getStringProperty("to");
			String className = message.getStringProperty("LOG_CLASS_NAME");
			String level = message.getStringProperty("LOG_LEVEL");
			messenger.setLoggerLevel(to, className, level);
		}
	}
}
