package com.syratec.ui;

import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * MenuSelectionAdapter processes menu selection only.
 * Subclasses implement the {@link #menuSelected} method;
 * cancel and deselect events are ignored.
 */
public abstract class MenuSelectionAdapter implements MenuListener {

    /**
     * Empty bodies, so subclasses only have to implement menuSelected.
     */
    public void menuCanceled(MenuEvent e) {}

    public void menuDeselected(MenuEvent e) {}

}
