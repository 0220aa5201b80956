/*
 * Panel that pairs a combo box with a remove icon; clicking the icon clears the selection. Both
 * sit in one GridBagLayout row. The combo box stretches horizontally and the icon keeps its
 * natural size. ButtonAlignment puts the icon on the left or the right, right by default. A
 * property listener keeps the icon's enabled state in step with the combo box.
 */
package com.syratec.cc.ui.common;

import com.syratec.cc.ui.CCImageCache;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class ComboBoxDropSelectionTuner extends JPanel {


    public enum ButtonAlignment {
        LEFT,
        RIGHT,
    }
    
    // ----------------------------------------------------------------------

    private static final Insets INSETS = new Insets(0, 0, 0, 5);
    private static final Border BORDER = BorderFactory.createEmptyBorder();
    
    public ComboBoxDropSelectionTuner(final JComboBox comboBox ) {
    	this(comboBox, ButtonAlignment.RIGHT);
    }
    
    public ComboBoxDropSelectionTuner(final JComboBox comboBox, ButtonAlignment alignment) {
        super(new GridBagLayout());
        setBorder(BORDER);
        
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.LINE_START;
        // The shared insets leave 5 pixels to the right of each component.
        c.insets = INSETS;
        c.gridwidth = 1;
        // Only the second component gets gridwidth REMAINDER, which ends the row; the first keeps
        // a width of 1.
        switch (alignment) {
        case LEFT:
            addLabel(comboBox, c);
            c.gridwidth = GridBagConstraints.REMAINDER;
            addComboBox(comboBox, c);            
            break;
        case RIGHT:
            addComboBox(comboBox, c);        
            c.gridwidth = GridBagConstraints.REMAINDER;        
            addLabel(comboBox, c);        
            break;
        default:
            // Any ButtonAlignment constant without a case above ends in this exception.
            throw new IllegalArgumentException("Unknown alignment: " + alignment);
        }
    }

    /**
     * c is shared with the caller, so fill and weightx set here stay in effect for later adds
     * unless they are reset, as addComboBox does.
     */
    private void addLabel(final JComboBox comboBox, GridBagConstraints c) {
        c.fill = GridBagConstraints.NONE;
        c.weightx = 0;

        final JLabel removeLabel = new JLabel(CCImageCache.getSingleton().getIcon("resources/images/remove.png"));
        removeLabel.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                comboBox.setSelectedItem(null);
            }
        });
        // Listens only to the "enabled" property, so the icon greys out and returns together with
        // the combo box.
        comboBox.addPropertyChangeListener("enabled", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                removeLabel.setEnabled(comboBox.isEnabled());
            }
        });
        // Sets the starting state, because the listener reacts only to later changes.
        removeLabel.setEnabled(comboBox.isEnabled());
        add(removeLabel, c);
    }

    private void addComboBox(JComboBox comboBox, GridBagConstraints c) {
        c.fill = GridBagConstraints.HORIZONTAL;
        // weightx 1.0 gives the combo box all the extra horizontal space, while the icon gets
        // none.
        c.weightx = 1.0;
        add(comboBox, c);
    }
    
}
