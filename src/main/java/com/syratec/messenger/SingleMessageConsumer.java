/*
 * Handler for a single message type. MessageConsumer keys it by the value of getMessageType.
 */
package com.syratec.messenger;

import javax.jms.JMSException;
import javax.jms.Message;

public interface SingleMessageConsumer<Messenger> {
	void consumeMessage(Messenger messenger, Message message) throws JMSException;
	int getMessageType();
}
