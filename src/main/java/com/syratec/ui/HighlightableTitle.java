/*
 * Title bar made of a panel with a bold label in the center and, once a right-hand text is set, a
 * second label on the east side. Highlighting switches between the highlight background with white
 * text and a gray background whose labels take their parent's text color.
 */
package com.syratec.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * HighlightableTitle provide a JPanel which displays a blue stripe
 * with white label and can display another text on the right side.
 * One can enable or disable (gray) the panels and panel looks correspondingly. 
 */
public class HighlightableTitle {

    private static final Color HIGHLIGHTED_COLOR = new Color(0x000080);
    private static final Color GRAYED_OUT_COLOR = Color.GRAY;

    private final JPanel panel = new JPanel(new BorderLayout());
    private JLabel label;
    private JLabel rightLabel;
    /**
     * Starts false, so the constructor's highlight(true) passes the change test and paints the
     * initial colors.
     */
    private boolean highlighted;

    public HighlightableTitle() {
        label = createTitleLabel();
        // With no constraint the label goes to the center of the border layout.
        panel.add(label);
        highlight(true);
    }

    public HighlightableTitle(String title) {
    	this();
    	setTitle(title);
    }
    
    public Component getComponent() {
        return panel;
    }

    public void setTitle(String title) {
        label.setText(title);
    }

    public void setRightTitle(String title) {
        // The right label is created on the first call only, then recolored to match the current
        // state.
        if (rightLabel == null) {
            rightLabel = createTitleLabel();
            panel.add(rightLabel, BorderLayout.EAST);
            highlight();
        }
        rightLabel.setText(title);
    }

    public void highlight(boolean highlighted) {
        // Colors are reapplied only on a real change of state.
        if (this.highlighted != highlighted) {
            this.highlighted = highlighted;
            highlight();
        }
    }

    private void highlight() {
        Color background = highlighted ? HIGHLIGHTED_COLOR : GRAYED_OUT_COLOR;
        // A null foreground makes each label inherit the panel's foreground instead of white.
        Color foreground = highlighted ? Color.WHITE : null;
        panel.setBackground(background);
        for (int i = 0; i < panel.getComponentCount(); i++) {
            panel.getComponent(i).setForeground(foreground);
        }
    }

    private static JLabel createTitleLabel() {
        JLabel label = new JLabel();
        label.setBorder(BorderFactory.createEmptyBorder(2, 7, 2, 7));
        // Keeps the look-and-feel font and its style, adding bold.
        label.setFont(label.getFont().deriveFont(label.getFont().getStyle() | Font.BOLD));
        return label;
    }
    
}
