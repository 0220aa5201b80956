/*
 * Connects a JTable to a TableModelBrowser window. install adds a mouse listener: a left
 * double-click shows the browser through WindowSingletonManager under key, and a single left press
 * moves an already open browser to the newly selected row. The browser field is the shared state:
 * doCreate sets it, close clears it, and single presses are ignored while it is null. Clicks do
 * nothing until install has been called; show can also be called directly.
 */
package com.syratec.ui;

import com.syratec.util.Log;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

public class TableBrowserAdapter {
    private static final Logger LOG = Logger.getLogger(TableBrowserAdapter.class);
    private final static String CLASSNAME = TableBrowserAdapter.class.getSimpleName();
    private final String key;
    private final JTable table;
    private final String title;
    private final int headerColumn;
    private final ImageIcon headerIcon;
    private final Object[] seperateTabs;
    private final Object[] seperateRows;
    private TableModelBrowser browser;

    public TableBrowserAdapter(String key,
            JTable table,
            String title,
            int headerColumn,
            ImageIcon headerIcon,
            Object[] seperateTabs,
            Object[] seperateRows) {
        Log.entering(LOG, CLASSNAME, "<init>", key, table, title, headerColumn, headerIcon, seperateTabs, seperateRows);
        this.key = key;
        this.table = table;
        this.title = title;
        this.headerColumn = headerColumn;
        this.headerIcon = headerIcon;
        this.seperateTabs = seperateTabs;
        this.seperateRows = seperateRows;
    }

    public void install() {
        Log.entering(LOG, CLASSNAME, "install");
        table.addMouseListener(new MouseAdapter() {

            @Override
            public void mousePressed(MouseEvent e) {
                if (SwingUtilities.isLeftMouseButton(e)) {
                    if (e.getClickCount() == 2) {
                        // Both actions are deferred so they run after every listener has handled
                        // this press, including any selection change the press causes.
                        SwingUtilities.invokeLater(new Runnable() {
                            @Override
                            public void run() {
                                show();
                            }
                        });
                    } else {
                        if (browser != null) {
                            SwingUtilities.invokeLater(new Runnable() {
                                @Override
                                public void run() {
                                    browser.setRow(table.getSelectedRow());
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    public void show() {
        Log.entering(LOG, CLASSNAME, "show");
        // -1 means no row is selected, so nothing is opened.
        final int row = table.getSelectedRow();
        if (row == -1) {
            return;
        }

        WindowSingletonManager.getInstance().show(key, new BaseWindowHandler<TableModelBrowser>() {

            @Override
            protected TableModelBrowser doCreate() {
                // The browser works on a TableModelAdapter over this table and is told to update
                // the table itself. Its minimum size equals its initial preferred size, so it
                // cannot be shrunk below its first layout.
                browser = new TableModelBrowser(new TableModelAdapter(table), title, headerColumn, headerIcon,
                        seperateTabs, seperateRows);
                browser.setTableToUpdate(table);
                browser.setLocationRelativeTo(SwingUtilities.windowForComponent(table));
                browser.setMinimumSize(browser.getPreferredSize());
                return browser;
            }

            @Override
            protected void doSetup(TableModelBrowser window) {
                // The selection is read again at setup time rather than reusing row from show. If
                // it has been cleared by then, the window's title and row are left unchanged.
                final int row = table.getSelectedRow();
                if (row != -1) {
                    window.setTitle(TableBrowserAdapter.this.getTitle());
                    window.start(row);
                }
            }

            @Override
            public void close() {
                // Clearing the field stops later single presses from forwarding rows to a window
                // that has been closed.
                browser = null;
            }
        });
    }

    /**
     * The title is read through this protected method at every setup, so a subclass can override
     * it to supply different text.
     */
    protected String getTitle() {
        return title;
    }
}
