/*
 * Handles message type 3 by reading the boolean "REASON_CODES_STATE" property and passing it to
 * reasonCodesEnabled; no recipient is read, so the change is not addressed to a single user.
 */
package com.syratec.messenger.user;

import com.syratec.messenger.SingleMessageConsumer;

import javax.jms.JMSException;
import javax.jms.Message;

public class ReasonCodesEnabledNotificationConsumer {

	public static final int MSG_TYPE = 3;

	static class Consumer implements SingleMessageConsumer<UserMessenger> {

		@Override
		public int getMessageType() {
			return MSG_TYPE;
		}

		@Override
		public void consumeMessage(UserMessenger messenger, Message message) throws JMSException {
			messenger.reasonCodesEnabled(message.getBooleanProperty("REASON_CODES_STATE"));
		}

	}
}
