/*
 * Keeps the list of actions belonging to a controller and looks them up by action command. Actions
 * built from the inner UIControllerAction pass that list to UIAction, which adds them while
 * constructing, so subclasses creating them in createActions register them with no further call.
 */
package com.syratec.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import javax.swing.Action;
import javax.swing.Icon;

public abstract class UIController {
    /**
     * Shared with UIAction constructors, which add to it directly and lock it while doing so.
     */
    private final Collection<UIAction> actions = new ArrayList<UIAction>();

    protected UIController() {
    }

    protected void addAction(UIAction action) {
        // The contains check keeps the same action from being listed twice through this method.
        if (!actions.contains(action)) {
            actions.add(action);
        }
    }

    protected void removeAction(UIAction action) {
        if (actions.contains(action)) {
            actions.remove(action);
        }
    }

    /**
     * Callers get a read-only view, so changes go through addAction and removeAction.
     */
    public Collection<UIAction> getActions() {
        return Collections.unmodifiableCollection(actions);
    }

    public UIAction getAction(String command) {
        return getAction(command, actions);
    }

    public void changeActionTitle(String command, String title) {
        final UIAction action = getAction(command);

        // The current name must be non-null; the title is written only when it differs.
        if (action != null && !action.getValue(Action.NAME).equals(title)) {
            action.putValue(Action.NAME, title);
        }
    }

    /**
     * Returns the first action in iteration order whose command equals the given one, or null;
     * command must not be null.
     */
    public static UIAction getAction(String command, Collection<UIAction> actions) {
        for (UIAction action : actions) {
            if (command.equals(action.getValue(Action.ACTION_COMMAND_KEY))) {
                return action;
            }
        }
        return null;
    }

    protected abstract void createActions();

    /*
     * Action that registers itself in the owning controller's action list.
     */
    public abstract class UIControllerAction extends UIAction {
        public UIControllerAction(String command, String title, Icon icon, boolean isDefault) {
            // Hands the outer controller's list to UIAction, which adds this action and, if it is
            // default, clears the flag on the others.
            super(command, title, icon, UIController.this.actions, isDefault);
        }

        public UIControllerAction(String command, String title, Icon icon) {
            this(command, title, icon, false);
        }

        public UIControllerAction(String command, String title, boolean isDefault) {
            this(command, title, null, isDefault);
        }

        public UIControllerAction(String command, String title) {
            this(command, title, null, false);
        }
    }
}
