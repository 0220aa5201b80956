/*
 * Handles message type 7 by reading "LOG_CLASS_NAME" and "LOG_LEVEL" and calling the two-argument
 * setLoggerLevel, which takes no recipient; type 6 covers the per-user variant that also reads
 * "to".
 */
package com.syratec.messenger.user;

import com.syratec.messenger.SingleMessageConsumer;

import javax.jms.JMSException;
import javax.jms.Message;

public class SetLoggerLevelForAllUsersNotificationConsumer {
	public static final int MSG_TYPE = 7;
	
	static class Consumer implements SingleMessageConsumer<UserMessenger> {
	
		@Override
		public int getMessageType() {
			return MSG_TYPE;
		}
	
		@Override
		public void consumeMessage(UserMessenger messenger, Message message) throws JMSException {
			String className = message.getStringProperty("LOG_CLASS_NAME");
			String level = message.getStringProperty("LOG_LEVEL");
			messenger.setLoggerLevel(className, level);
		}
	}
}
