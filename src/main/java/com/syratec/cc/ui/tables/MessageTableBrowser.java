/*
 * Base browser for message tables that share the messaging icon; it passes the browser type, table
 * and title to TableBrowserAdapter along with 0 and the message column.
 */
package com.syratec.cc.ui.tables;

import com.syratec.cc.ui.CCImageCache;
import com.syratec.constants.client.UIConstants;
import com.syratec.ui.TableBrowserAdapter;

import javax.swing.ImageIcon;
import javax.swing.JTable;

public class MessageTableBrowser extends TableBrowserAdapter {
    private static final ImageIcon BROWSER_ICON = CCImageCache.getSingleton().getIcon("resources/images/messaging.png");

    public MessageTableBrowser(JTable table, String type, String title) {
        super(type, table, title, 0, BROWSER_ICON, null, new Object[] { UIConstants.COLUMN_MESSAGE });
    }
}
