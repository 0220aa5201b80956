package com.syratec.cxf;

import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;

/**
 * Sends binary content (the WAV prompts and greetings) of the outgoing messages of the web services as MTOM
 * attachments.
 */
public class MTOMOutInterceptor extends AbstractPhaseInterceptor<Message> {

    public MTOMOutInterceptor() {
        super(Phase.SETUP);
    }

    @Override
    public void handleMessage(Message message) {
        message.put(Message.MTOM_ENABLED, Boolean.TRUE);
    }
}
