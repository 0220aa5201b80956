/*
 * Handles message type 11 by reading the recipient "to" and the "TASK_SUCCESS" flag from the
 * message properties and reporting the finished disposition reset task to the UserMessenger.
 */
package com.syratec.messenger.user;

import com.syratec.messenger.SingleMessageConsumer;

import javax.jms.JMSException;
import javax.jms.Message;

public class CampaignDispositionResetNotificationConsumer {
	public static final int MSG_TYPE = 11;

	static class Consumer implements SingleMessageConsumer<UserMessenger> {

		@Override
		public int getMessageType() {
			return MSG_TYPE;
		}

		@Override
		public void consumeMessage(UserMessenger messenger, Message message) throws JMSException {
			String to = message.getStringProperty("to");
			boolean success = message.getBooleanProperty("TASK_SUCCESS");
			messenger.resetDispositionTaskCompleted(to, success);
		}
	}
}
