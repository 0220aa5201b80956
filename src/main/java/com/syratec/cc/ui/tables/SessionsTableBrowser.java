/*
 * Builds the session history browser around a given table. Its title is
 * TITLE_SESSION_HISTORY_BROWSER_DASH formatted with the user name, and its icon is loaded once for
 * the class.
 */
package com.syratec.cc.ui.tables;

import com.syratec.cc.ui.CCImageCache;
import com.syratec.constants.client.UIConstants;
import com.syratec.ui.TableBrowserAdapter;

import java.text.MessageFormat;

import javax.swing.ImageIcon;
import javax.swing.JTable;

public class SessionsTableBrowser extends TableBrowserAdapter {

    private static final ImageIcon BROWSER_ICON = CCImageCache.getSingleton().getIcon("resources/images/sessionhistory.png");

    public SessionsTableBrowser(final JTable table, final String user) {
        super("session_history_browser", table, MessageFormat.format(UIConstants.TITLE_SESSION_HISTORY_BROWSER_DASH, user), 0, BROWSER_ICON, new Object[] { UIConstants.COLUMN_COMMENTS }, null);
    }
}
