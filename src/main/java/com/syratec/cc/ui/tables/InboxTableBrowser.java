/*
 * Browser for received messages over the given table, titled by formatting the user name into the
 * received-messages title.
 */
package com.syratec.cc.ui.tables;

import com.syratec.constants.client.UIConstants;

import java.text.MessageFormat;

import javax.swing.JTable;

public class InboxTableBrowser extends MessageTableBrowser {
    public InboxTableBrowser(JTable table, String user) {
        super(table, "received_message_browser", MessageFormat.format(UIConstants.TITLE_RECEIVED_MESSAGE_BROWSER_USERNAME, user));
    }
}
