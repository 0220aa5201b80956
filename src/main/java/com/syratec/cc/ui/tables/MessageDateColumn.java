/*
 * Sent-time column for any Message type: getValue returns the message's Date, and the superclass
 * formats it with the given user formatter in the default date and time style.
 */
package com.syratec.cc.ui.tables;

import com.syratec.cc.ui.chat.Message;
import com.syratec.cc.ui.common.DateTimeFormat;
import com.syratec.cc.ui.common.DateTimeUserFormatColumn;
import com.syratec.constants.client.UIConstants;
import com.syratec.inf.interfaces.UserFormatter;

import java.util.Date;

public class MessageDateColumn<T extends Message> extends DateTimeUserFormatColumn<T, Date> {
    public MessageDateColumn(UserFormatter userFormatter) {
        super(UIConstants.COLUMN_SENT,userFormatter, DateTimeFormat.DEFAULT);
    }

        /** {@inheritDoc} */
    public Date getValue(Message value) {
        return value.getTime();
    }
}
