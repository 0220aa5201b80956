/*
 * Handles message type 5 by reading the recipient "to" and a string "reason" from the message
 * properties and passing both to switchedToPrimaryDomainHost; type 4 carries the same fields for
 * backup.
 */
package com.syratec.messenger.user;

import com.syratec.messenger.SingleMessageConsumer;

import javax.jms.JMSException;
import javax.jms.Message;

public class SwitchedToPrimaryDomainHostNotificationConsumer {
	private static final int MSG_TYPE = 5;

	public static class Consumer implements SingleMessageConsumer<UserMessenger> {

		@Override
		public int getMessageType() {
			return MSG_TYPE;
		}

		@Override
		public void consumeMessage(UserMessenger messenger, Message message) throws JMSException {
			String to = message.getStringProperty("to");
			String reason = message.getStringProperty("reason");
			messenger.switchedToPrimaryDomainHost(to, reason);
		}

	}
}
