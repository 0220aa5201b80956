/*
 * Browser for sent messages over the given table, titled by formatting the user name into the
 * sent-messages title.
 */
package com.syratec.cc.ui.tables;

import com.syratec.constants.client.UIConstants;

import java.text.MessageFormat;

import javax.swing.JTable;

public class OutboxTableBrowser extends MessageTableBrowser {
    public OutboxTableBrowser(JTable table, String user) {
        super(table, "sent_message_browser", MessageFormat.format(UIConstants.TITLE_SENT_MESSAGE_BROWSER_DASH_1001, user));
    }
}
