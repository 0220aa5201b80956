/*
 * Wraps a supplied component in the ActionablePanelBase layout, with a header and one button per
 * Action.
 */
package com.syratec.ui;

import java.awt.Component;

import javax.swing.Action;

public class ActionablePanel2 extends ActionablePanelBase {
    private Component component = null;

    public ActionablePanel2(String headerText, Component component, Action... actions) {
        // Defaults to false, which gives the scroll pane a fixed 100 by 100 preferred size.
        this(headerText, component, false, actions);
    }
    
    public ActionablePanel2(String headerText, Component component, boolean useCompPrefSize, Action... actions) {
        // Stored before initPanel, which reads it through getComponent to build the scroll pane.
        this.component = component;
        initPanel(headerText, useCompPrefSize, actions);
    }
    
    @Override
    protected Component getComponent() {
        return component;
    }
}
