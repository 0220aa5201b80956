package com.syratec.cxf;

import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;

/**
 * Makes an outgoing message of the web services use the character encoding of the request it answers.
 */
public class MessageFactoryInterceptor extends AbstractPhaseInterceptor<Message> {

    public MessageFactoryInterceptor() {
        super(Phase.SETUP);
    }

    @Override
    public void handleMessage(Message message) {
        Message in = message.getExchange() == null ? null : message.getExchange().getInMessage();
        if (in != null && in.get(Message.ENCODING) != null && message.get(Message.ENCODING) == null) {
            message.put(Message.ENCODING, in.get(Message.ENCODING));
        }
    }
}
