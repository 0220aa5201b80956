/*
 * Builds a header row with an optional component at the left and a horizontal separator that
 * stretches across the remaining width, forming a titled divider line.
 */
package com.syratec.cc.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSeparator;

@SuppressWarnings("serial")
public class ComponentTitledLine extends JPanel {

	private static final int DEFAULT_COMPONENT_GAP = 10;

	public ComponentTitledLine(JComponent component) {

        // The layout leaves a 7-pixel horizontal gap between the component and the line panel.
        setLayout(new BorderLayout(7, 0)); 
        
        if (component != null) {
            add(component, BorderLayout.WEST);
        }

        JPanel line = new JPanel(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();

        // A fixed 10-pixel spacer comes before the separator. add copies the constraints, so
        // changing c afterward leaves the spacer cell unweighted and unfilled.
        line.add(Box.createRigidArea(new Dimension(DEFAULT_COMPONENT_GAP, 0)), c);
        c.gridwidth = GridBagConstraints.REMAINDER; 
        // Only the separator takes extra width, so it grows as the row widens.
        c.weightx = 1.0; 
        c.fill = GridBagConstraints.HORIZONTAL;
        line.add(new JSeparator(), c);
        add(line, BorderLayout.CENTER);
	}
	
}
