/*
 * Toggle button set up by the shared toolbar helper, whose border is also painted whenever the
 * button is selected.
 */
package com.syratec.cc.ui.controls;

import com.syratec.ui.UIUtils;

import javax.swing.JToggleButton;

public class ToolbarToggleButton extends JToggleButton {
    public ToolbarToggleButton() {
        UIUtils.configureToolbarButton(this);
    }

    @Override
    public boolean isBorderPainted() {
        return super.isBorderPainted() || isSelected();
    }
}
