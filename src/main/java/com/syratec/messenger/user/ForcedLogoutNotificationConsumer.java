/*
 * Handles message type 0, a forced logout: it reads the target user "to", the "sessionId" and an
 * int "reason" code from the message properties and passes all three unchanged to forcedLogout.
 */
package com.syratec.messenger.user;

import com.syratec.messenger.SingleMessageConsumer;

import javax.jms.JMSException;
import javax.jms.Message;

class ForcedLogoutNotificationConsumer {

	private static final int MSG_TYPE = 0;

	static class Consumer implements SingleMessageConsumer<UserMessenger> {

		@Override
		public int getMessageType() {
			return MSG_TYPE;
		}

		@Override
		public void consumeMessage(UserMessenger messenger, Message message) throws JMSException {

			String to = message.getStringProperty("to");
			String sessionId = message.getStringProperty("sessionId");
			int reason = message.getIntProperty("reason");
			messenger.forcedLogout(to, sessionId, reason);
		}

	}
}
