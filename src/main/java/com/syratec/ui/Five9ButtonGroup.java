/*
 * Button group that, unlike ButtonGroup, lets the selected button be turned off. A hidden toggle
 * button joins the group, and deselecting the current button clicks it instead, which moves the
 * selection there. The public getters report that state as no selection.
 */
package com.syratec.ui;

import java.util.Iterator;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JToggleButton;

public class Five9ButtonGroup extends ButtonGroup {
    /**
     * One hidden button, owned by this group alone.
     */
    private final AbstractButton invisibleButton = new JToggleButton();

    {
        // Runs before the constructor adds the button to the group.
        invisibleButton.setVisible(false);
    }

    public Five9ButtonGroup() {
        add(invisibleButton);
    }

    public void setSelected(ButtonModel m, boolean b) {
        if (!b && super.getSelection() != null && m.equals(getSelectedButton(true).getModel()))
        {
            // ButtonGroup itself ignores a false request, so selecting the hidden button is how
            // the visible one gets cleared.
            invisibleButton.doClick();
        }
        else {
            super.setSelected(m, b);
        }
    }

    /**
     * Includes the hidden button, unlike the public method; the flag is not read.
     */
    private AbstractButton getSelectedButton(boolean isInternalCall) {
        ButtonModel selection = super.getSelection();
        for (Iterator i = buttons.iterator(); i.hasNext(); ) {
            AbstractButton button = (AbstractButton) i.next();
            if (button.getModel() == selection) {
                return button;
            }
        }
        return null;
    }

    public AbstractButton getSelectedButton() {
        ButtonModel selection = super.getSelection();
        for (Iterator i = buttons.iterator(); i.hasNext(); ) {
            AbstractButton button = (AbstractButton) i.next();
            if (button.getModel() == selection && !button.equals(invisibleButton)) {
                return button;
            }
        }
        return null;
    }

    public ButtonModel getSelection() {
        ButtonModel selection = super.getSelection();
        // The hidden button being selected counts as nothing selected.
        if (selection == null || getSelectedButton(true).equals(invisibleButton)) {
            return null;
        }
        return selection;
    }

}
