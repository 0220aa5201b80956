/*
 * Shows a popup menu that displays at most visibleItemsAtOnce of its non-null items at a time,
 * with a separator and a "more" entry that pages forward through the rest. Null entries in the
 * item collection become separators that stay visible on every page. While the menu is visible, it
 * listens to the invoker's "enabled" property and hides itself when the invoker is disabled. The
 * listener is added when the menu shows and removed when the menu becomes invisible or is shown
 * for another invoker.
 */
package com.syratec.ui;

import com.syratec.util.FieldAppender;
import com.syratec.util.Logger;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;

import javax.swing.AbstractAction;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import org.apache.log4j.Level;

/**
 * Invoker can be provided to add/remove listener on "enabled" property.
 */
public class AdvancedMenu {
    private static final Logger LOG = new Logger(AdvancedMenu.class);

    private static final String PROPERTY_ENABLED = "enabled";

    /**
     * Held as given and walked again on each update; its iteration order decides the paging.
     */
    private final Collection<? extends Component> items;
    /**
     * Number of non-null items shown per page; Integer.MAX_VALUE shows them all and keeps the more
     * entry hidden.
     */
    private final int visibleItemsAtOnce;

    private final JPopupMenu menu;
    private final Component moreSeparator;
    private final JMenuItem moreMenuItem;
    private final PropertyChangeListener propertyListener;

    private Component invoker;
    /**
     * Index, counted among non-null items only, of the first item shown.
     */
    private int top = 0;

    public AdvancedMenu(Collection<? extends Component> items) {
        this(items, Integer.MAX_VALUE);
    }

    public AdvancedMenu(Collection<? extends Component> items, int visibleItemsAtOnce) {
        LOG.entering("<init>", items.size(), visibleItemsAtOnce);
        this.items = items;
        this.visibleItemsAtOnce = visibleItemsAtOnce;
        this.propertyListener = new Listener();
        menu = new JPopupMenu();
        for (Component item : items) {
            if (item != null) {
                menu.add(item);
            } else {
                menu.addSeparator();
            }
        }
        // The separator and the more item go last, after all items, and are hidden whenever no
        // items remain past the current page.
        menu.add(moreSeparator = new JPopupMenu.Separator());
        menu.add(moreMenuItem = new JMenuItem(new AbstractAction(Strings.TEXT_MORE_ELLIPSIS) {
            @Override
            public void actionPerformed(ActionEvent e) {
                more();
            }
        }));

        menu.addPopupMenuListener(new PopupMenuListener() {
            public void popupMenuCanceled(PopupMenuEvent e) {
            }

            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
                LOG.entering("popupMenuWillBecomeInvisible");
                removeInvokerListener();
            }

            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
                LOG.entering("popupMenuWillBecomeVisible");
                addInvokerListener();
            }
        });

        // Sets the initial visibility, so when the page size is smaller than the item count only
        // the first page shows.
        updateMenu();
    }

    public void hide() {
        menu.setVisible(false);
    }

    public void show(Component invoker, int x, int y) {
        LOG.entering("show", invoker, x, y);
        // Detaches from the previous invoker first, so a menu reused for another component stops
        // watching the old one.
        removeInvokerListener();
        this.invoker = invoker;
        menu.show(invoker, x, y);
        addInvokerListener();
    }

    public void showToTheLeft(Component invoker, int y) {
        LOG.entering("showToTheLeft", invoker, y);
        // The first show at x 0 realizes the menu so getWidth reports its real width; the second
        // show puts the menu's right edge against the invoker's left edge.
        menu.show(invoker, 0, y);
        show(invoker, - menu.getWidth(), y);
    }

    public void showAtTheBottom(Component invoker, int x) {
        LOG.entering("showAtTheBottom", invoker, x);
        // A y equal to the invoker's height places the menu's top along the invoker's bottom edge.
        show(invoker, x, invoker.getHeight());
    }

    private void updateMenu() {
        LOG.entering("updateMenu");
        LOG.trace(new FieldAppender()
                .append("top", top)
                .append("visibleItemsAtOnce", visibleItemsAtOnce)
                );

        int i = 0;
        for (Component item : items) {
            if (item != null) {
                // For example, top 4 with 4 per page shows non-null items 4 to 7.
                item.setVisible(i >= top && i < top + visibleItemsAtOnce);
                i++;
            }
        }

        // i now counts only non-null items, leaving out null separator entries.
        boolean hasMore = top + visibleItemsAtOnce < i;
        moreSeparator.setVisible(hasMore);
        moreMenuItem.setVisible(hasMore);
    }

    private void more() {
        LOG.entering("more");
        // Advances one page but clamps so the last page is full. With 10 items and 4 per page, top
        // goes from 0 to 4, then to 6 (min(8, 6)), which shows items 6 to 9 and hides more. The
        // outer max keeps top at 0 when there are fewer items than a page.
        top = Math.max(0, Math.min(top + visibleItemsAtOnce, countItems() - visibleItemsAtOnce));
        updateMenu();
        // Reopens the menu, since activating the more item closes the popup like any menu item.
        menu.setVisible(true);
    }

    private int countItems() {
        int count = 0;
        for (Component item : items) {
            if (item != null) {
                count++;
            }
        }
        return count;
    }

    private void addInvokerListener() {
        LOG.entering(Level.TRACE, "addInvokerListener");
        if (invoker != null) {
            invoker.addPropertyChangeListener(PROPERTY_ENABLED, propertyListener);
        }
    }

    private void removeInvokerListener() {
        LOG.entering(Level.TRACE, "removeInvokerListener");
        if (invoker != null) {
            invoker.removePropertyChangeListener(PROPERTY_ENABLED, propertyListener);
        }
    }

    private class Listener implements PropertyChangeListener {
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            LOG.entering("propertyChange", evt);
            LOG.debug("property: " + evt.getPropertyName()
                    + "; old value: " + evt.getOldValue()
                    + "; new value: " + evt.getNewValue()
                    );

            // Only a change to false hides the menu; re-enabling the invoker does nothing.
            if (Boolean.FALSE.equals(evt.getNewValue())) {
                hide();
            }
        }
    }
}
