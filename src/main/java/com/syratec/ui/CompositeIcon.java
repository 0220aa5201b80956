/*
 * Shows two icons side by side with a fixed gap between them, centering each one vertically within
 * the taller icon's height. The size methods derive the combined box from the two parts, and
 * paintIcon uses that box to place each part. getDisabledIcon builds the same arrangement from
 * disabled versions of each part. It recurses into nested composites, asks the current look and
 * feel for other icons, and keeps the part itself when no disabled icon is returned.
 */
package com.syratec.ui;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.UIManager;

public class CompositeIcon implements Icon {
    private final Icon leftIcon;
    private final Icon rightIcon;
    private final int gap;

    public CompositeIcon(Icon leftIcon, Icon rightIcon, int gap) {
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.gap = gap;
    }

    @Override
    public int getIconHeight() {
        return Math.max(leftIcon.getIconHeight(), rightIcon.getIconHeight());
    }

    @Override
    public int getIconWidth() {
        return leftIcon.getIconWidth() + rightIcon.getIconWidth() + gap;
    }

    @Override
    public void paintIcon(final Component c, final Graphics g, final int x, final int y) {
        // Vertical offset example: a height of 16 and a left icon of 10 give (16 - 10) / 2 = 3.
        // Integer division puts any odd leftover pixel below the icon.
        leftIcon.paintIcon(c, g, x, y + (getIconHeight() - leftIcon.getIconHeight()) / 2);
        rightIcon.paintIcon(c, g, x + leftIcon.getIconWidth() + gap, y + (getIconHeight() - rightIcon.getIconHeight()) / 2);
    }

    public Icon getDisabledIcon() {
        final Icon leftDisabledIcon = disabledPart(leftIcon);
        final Icon rightDisabledIcon = disabledPart(rightIcon);

        return new CompositeIcon(leftDisabledIcon, rightDisabledIcon, gap);
    }

    private static Icon disabledPart(final Icon part) {
        if (part instanceof CompositeIcon) {
            return ((CompositeIcon) part).getDisabledIcon();
        }
        final Icon disabled = UIManager.getLookAndFeel().getDisabledIcon(null, part);
        return disabled != null ? disabled : part;
    }
}
