/*
 * Column labelled as the message column that shows each message's body text; it works for any
 * Message subtype, as the inbox and outbox models use it.
 */
package com.syratec.cc.ui.tables;

import com.syratec.cc.ui.chat.Message;
import com.syratec.constants.client.UIConstants;
import com.syratec.ui.tables.DefaultColumnDescription;

public class MessageBodyColumn<T extends Message> extends DefaultColumnDescription<T, String> {
    public MessageBodyColumn() {
        super(UIConstants.COLUMN_MESSAGE);
    }

        /** {@inheritDoc} */
    public String translate(T msg) {
        return msg.getBody();
    }
}
