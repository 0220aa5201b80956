/*
 * Contract for a JMS listener that supplies its message selector and handles one message,
 * reporting whether it took it.
 */
package com.syratec.messenger;

import javax.jms.Message;

public interface JmsMessageConsumer {
	String getJmsSelector();
	boolean consumeMessage(Message message);
}
