/*
 * Dialog whose content is a tabbed pane filled by TabControllers from the subclass.
 * createContentsComponent creates the pane and then calls createTabControllers, which registers
 * each tab through addTabController. The controller list drives three passes: beforeSave on every
 * tab before the model saves, enabling or disabling each tab on update, and routing a failed save
 * to the first matching handler, whose tab is then brought to the front.
 */
package com.syratec.ui.mvc;

import com.syratec.ui.UIUtils;
import com.syratec.util.Log;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.apache.log4j.Logger;

public abstract class AbstractTabbedDialog<TModel extends AbstractDialogModel> extends AbstractDialog<TModel> {

    private static final Logger LOG = Logger.getLogger(AbstractTabbedDialog.class);
    private static final String CLASSNAME = AbstractTabbedDialog.class.getSimpleName();

    private JTabbedPane tabbedPane;

    /**
     * Kept in insertion order, which is the order in which handlers are searched and beforeSave is
     * called.
     */
    private final Collection<TabController> controllers;

    protected AbstractTabbedDialog(final String title, final TModel model) {
        super(title, model);
        controllers = new ArrayList<>();
    }

    protected AbstractTabbedDialog(final Frame parent, final String title, final TModel model) {
        super(parent, title, model);
        controllers = new ArrayList<>();
    }

    protected AbstractTabbedDialog(final Dialog parent, final String title, final TModel model) {
        super(parent, title, model);
        controllers = new ArrayList<>();
    }

    protected AbstractTabbedDialog(final Window parent, final String title, final TModel model) {
        super(parent, title, model);
        controllers = new ArrayList<>();
    }

    /**
     * Needs tabbedPane to exist, so call it from within createTabControllers; the controller's
     * panel is read once here and added at once, so it must already be set.
     */
    protected final <T extends TabController> T addTabController(final T controller) {
        controllers.add(controller);

        final JPanel panel = controller.getPanel();
        tabbedPane.add(controller.getTitle(), panel);

        final WindowListener windowListener = controller.getWindowListener();
        if (windowListener != null) {
            addWindowListener(windowListener);
        }

        return controller;
    }

    @Override
    protected final Component createContentsComponent() {
        Log.entering(LOG, CLASSNAME, "createContentsComponent");
        tabbedPane = UIUtils.createTabbedPane();
        createTabControllers();

        return tabbedPane;
    }

    protected final JTabbedPane getTabbedPane() {
        return tabbedPane;
    }

    @Override
    protected final void handle(final ModelException e) {
        for (final TabController controller : controllers) {
            final ExceptionHandler[] handlers = controller.getHandlers();

            if (handlers != null) {
                for (final ExceptionHandler handler : handlers) {
                    if (handler.doesHandle(e)) {
                        handler.handle(e);

                        // Brings the tab owning the matching handler to the front so the handled
                        // error is visible.
                        tabbedPane.setSelectedComponent(controller.getPanel());

                        return;
                    }
                }
            }
        }

    }

    @Override
    protected boolean saveDialog() {
        for (final TabController controller : controllers) {
            controller.beforeSave();
        }

        return super.saveDialog();
    }

    @Override
    protected final void update() {
        // Finds each tab by its panel, because tab positions are not stored.
        for (final TabController controller : controllers) {
            final int tabIndex = tabbedPane.indexOfComponent(controller.getPanel());
            tabbedPane.setEnabledAt(tabIndex, controller.isEnabled());
        }
    }

    protected abstract void createTabControllers();

}
