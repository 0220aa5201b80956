/*
 * Browser for recordings over the given table with its own recordings icon, titled by formatting
 * the user name into the recording browser title; unlike the message browsers it passes 1 and no
 * column array.
 */
package com.syratec.cc.ui.tables;

import com.syratec.cc.ui.CCImageCache;
import com.syratec.constants.client.UIConstants;
import com.syratec.ui.TableBrowserAdapter;

import java.text.MessageFormat;

import javax.swing.ImageIcon;
import javax.swing.JTable;

public class RecordingsTableBrowser extends TableBrowserAdapter {
    private static final ImageIcon BROWSER_ICON = CCImageCache.getSingleton().getIcon("resources/images/recordings.png");

    public RecordingsTableBrowser(JTable table, String user) {
        super("recording_browser", table, MessageFormat.format(UIConstants.TITLE_RECORDING_BROWSER_DASH, user), 1, BROWSER_ICON, null, null);
    }
}
