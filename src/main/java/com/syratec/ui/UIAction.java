/*
 * Base Swing action that stores an action command, title, optional icon and a default flag, with
 * every constructor delegating to the five-argument one. When given a shared action collection it
 * adds itself to it, first clearing the default flag of the actions already there if it is itself
 * default.
 */
package com.syratec.ui;

import java.util.Collection;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

public abstract class UIAction extends AbstractAction {
    private boolean isDefault = false;

    public UIAction(String command, String title) {
        this(command, title, null, null, false);
    }

    public UIAction(String command, String title, boolean isDefault) {
        this(command, title, null, null, isDefault);
    }

    public UIAction(String command, String title, Icon icon) {
        this(command, title, icon, null, false);
    }

    public UIAction(String command, String title, Icon icon, boolean isDefault) {
        this(command, title, icon, null, isDefault);
    }

    public UIAction(String command, String title, Collection<UIAction> actions, boolean isDefault) {
        this(command, title, null, actions, isDefault);
    }

    public UIAction(String command, String title, Collection<UIAction> actions) {
        this(command, title, actions, false);
    }

    public UIAction(String command, String title, final Icon icon, Collection<UIAction> actions, boolean isDefault) {
        super();

        this.isDefault = isDefault;
        // The "Default" property holds a fresh marker object only for default actions, and null
        // otherwise.
        putValue("Default", isDefault ? new Object() : null);
        if (actions != null) {
            // Locking the collection keeps the clearing of other defaults and the add together for
            // constructors sharing that collection. Only the isDefault field of the others is
            // cleared; their "Default" property keeps its value.
            synchronized (actions) {
                if (isDefault) {
                    for (UIAction action : actions) {
                        if (action.isDefault()) {
                            action.isDefault = false;
                        }
                    }
                }

                actions.add(this);
            }
        }

        putValue(Action.ACTION_COMMAND_KEY, command);

        putValue(Action.NAME, title);

        if (icon != null) {
            putValue(Action.SMALL_ICON, icon);
        }

        // Every new action starts enabled.
        setEnabled(true);
    }

    public boolean isDefault() {
        return isDefault;
    }
}
