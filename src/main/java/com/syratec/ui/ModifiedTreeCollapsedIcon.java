/*
 * Draws the inherited box and horizontal bar, then adds a vertical bar through the centre, turning
 * the minus into a plus.
 */
package com.syratec.ui;

import java.awt.Component;
import java.awt.Graphics;

public class ModifiedTreeCollapsedIcon extends ModifiedTreeExpandedIcon {

    private static final long serialVersionUID = 1L;

    /* (non-Javadoc)
     * @see javax.swing.Icon#paintIcon(java.awt.Component, java.awt.Graphics, int, int)
     */
    public void paintIcon(Component c, Graphics graphics, int x, int y) {

        super.paintIcon(c, graphics, x, y);

        // The vertical bar spans y+2 to y+6 at column x+4, matching the horizontal bar's length.
        graphics.drawLine(x + SIZE_DIV_2, y + SIZE_DIV_2 - 2, x + SIZE_DIV_2, y
                + SIZE_DIV_2 + 2);

    }

}
