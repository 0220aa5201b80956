/*
 * Connects JMS delivery to the shared UserMessageConsumer. Each incoming message is traced, then
 * handed to the consumer together with the messenger supplied at construction. A JMSException is
 * logged rather than thrown, so onMessage returns normally.
 */
package com.syratec.cc.ui;

import com.syratec.messenger.user.UserMessageConsumer;
import com.syratec.messenger.user.UserMessenger;
import com.syratec.util.Logger;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;

public class UserMessengerToListenerAdapter implements MessageListener {
	
    private static final Logger LOG = new Logger(UserMessengerToListenerAdapter.class);
    
	private final UserMessenger messenger;

    public UserMessengerToListenerAdapter(UserMessenger messenger) {
        this.messenger = messenger;
    }

    @Override
    public void onMessage(Message message) {
        LOG.entering("onMessage");
        LOG.trace("message: " + message);
        try {
        	UserMessageConsumer.getInstance().consumeMessage(messenger, message);
        } catch (JMSException e) {
        	LOG.error("Error while processing JMS message", e);
        }
    }
}
