/*
 * Toggles the visibility of an optional component and resizes its window. Collapsing packs the
 * window to its preferred height, and expanding restores the height remembered from the last
 * collapse; the width is kept in both cases. While collapsed, detailedHeight holds the remembered
 * height. While expanded, the window's live height is used instead, which is why getDetailedHeight
 * and setDetailedHeight branch on the detailed flag.
 */
package com.syratec.ui;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * LessMoreButton shows or hides an optional pane
 * and resizes the window accordingly.
 */
public class LessMoreButton extends JButton {

    private final Window main;
    private final Component optionalPane;
    /**
     * Starts at -1 and changes only through setDetailedHeight while collapsed, or by capturing the
     * window height on collapse.
     */
    private int detailedHeight = -1;
    private boolean detailed;

    /**
     * Creates LessMoreButton.
     * @param main to set the height to.
     * @param optionalPane the optional component
     * visible/invisible by the button.
     */
    public LessMoreButton(Window main, final Component optionalPane) {

        this.main = main;
        this.optionalPane = optionalPane;

        addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                setDetailed(!optionalPane.isVisible());
            }
        });

        // The initial state follows the pane's current visibility, and apply() sizes the window to
        // match right away.
        detailed = optionalPane.isVisible();
        apply();

    }

    public int getDetailedHeight() {
        if (detailed) {
            return main.getHeight();
        }
        return detailedHeight;
    }

    public void setDetailedHeight(int value) {
        if (detailed) {
            final Rectangle bounds = main.getBounds();
            bounds.height = value;
            main.setBounds(bounds);
        }
        else {
            detailedHeight = value;
        }
    }

    public void setDetailed(boolean detailed) {
        if (this.detailed != detailed) {
            if (!detailed) {
                // The expanded height is captured before the pane is hidden and the window packed,
                // so the next expand can restore it.
                detailedHeight = main.getHeight();
            }
            this.detailed = detailed;
            optionalPane.setVisible(detailed);
            apply();
        }
    }

    public boolean getDetailed() {
        return detailed;
    }

    private void apply() {
        UIUtils.updateLessMoreTitle(this, detailed);
        int width = main.getWidth();
        // The minimum size is reset to the preferred size of the current layout, so it tracks
        // whether the optional pane is shown.
        main.setMinimumSize(main.getPreferredSize());
        if (!detailed) {
            main.pack();
        }
        Rectangle bounds = main.getBounds();
        // The width read before pack() is put back, so toggling changes only the height.
        bounds.width = width;
        if (detailed) {
            bounds.height = detailedHeight;
        }
        main.setBounds(bounds);
        main.validate();
    }

}
