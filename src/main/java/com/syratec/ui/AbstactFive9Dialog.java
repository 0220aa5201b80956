/*
 * Wraps a caller-supplied component in a Five9Dialog2 window, picking the constructor that matches
 * the kind of window owning the given parent. The component becomes the dialog's contents. The
 * button controller sends its save step to doSave, which returns true here and is the one method
 * subclasses override to change saving.
 */
package com.syratec.ui;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;

public class AbstactFive9Dialog extends Five9Dialog2 {
    private final Component component;
    
    public static AbstactFive9Dialog create(Component parent, String title, Component component) {
        AbstactFive9Dialog dlg;
        // When the owning window is a Frame, the Frame constructor is used; any other window is
        // cast to Dialog.
        Window window = UIUtils.getWindowForComponent(parent);
        if (window instanceof Frame) {
            dlg = new AbstactFive9Dialog((Frame)window, title, component);
        } else {
            dlg = new AbstactFive9Dialog((Dialog)window, title, component);
        }
        return dlg;
    }
    
    public AbstactFive9Dialog(Dialog parent, String title, Component component) {
        super(parent, title);
        // Assigned before init() so that, from init() on, createContentsComponent returns this
        // component.
        this.component = component;
        init();
        setLocationRelativeTo(parent);
    }
    
    public AbstactFive9Dialog(Frame parent, String title, Component component) {
        super(parent, title);
        this.component = component;
        init();
        setLocationRelativeTo(parent);
    }
    
    @Override
    protected void init() {
        super.init();
    }

    /**
     * Returning true lets the save go ahead; the controller built in getButtonController calls
     * this each time it saves.
     */
    protected boolean doSave() {
        return true;
    }
    
    @Override
    protected final Component createContentsComponent() {
        return component;
    }

    @Override
    protected final UIController getButtonController() {
        // The anonymous controller's save calls doSave on this dialog instance, so overriding
        // doSave is enough to change saving.
        Five9DlgUIController controller = new Five9DlgUIController() {
            @Override
            protected boolean save() {
                return AbstactFive9Dialog.this.doSave();
            }
        };
        return controller;
    }
}
