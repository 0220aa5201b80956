/*
 * Paints a small tree toggle icon: a white square with a gray outline and a black horizontal bar
 * through the centre, forming a minus sign. The collapsed subclass reuses this and adds a vertical
 * bar. All coordinates derive from SIZE_DIV_2.
 */
package com.syratec.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.io.Serializable;

import javax.swing.Icon;

public class ModifiedTreeExpandedIcon implements Icon, Serializable {

    private static final long serialVersionUID = 1L;

    protected static final int SIZE_DIV_2 = 4;
    /**
     * SIZE is 9 when SIZE_DIV_2 is 4, because drawRect with width 8 covers 9 pixels (x to x+8),
     * which leaves a centre pixel at offset 4.
     */
    protected static final int SIZE = SIZE_DIV_2 * 2 + 1;

    /* (non-Javadoc)
     * @see javax.swing.Icon#getIconHeight()
     */
    public int getIconHeight() {
        return SIZE;
    }

    /* (non-Javadoc)
     * @see javax.swing.Icon#getIconWidth()
     */
    public int getIconWidth() {
        return SIZE;
    }

    /* (non-Javadoc)
     * @see javax.swing.Icon#paintIcon(java.awt.Component, java.awt.Graphics, int, int)
     */
    public void paintIcon(Component c, Graphics graphics, int x, int y) {

        graphics.setColor(Color.white);
        graphics.fillRect(x, y, SIZE_DIV_2 * 2, SIZE_DIV_2 * 2);

        graphics.setColor(Color.gray);
        graphics.drawRect(x, y, SIZE_DIV_2 * 2, SIZE_DIV_2 * 2);
        // Horizontal line.
        graphics.setColor(Color.black);
        // The bar runs from x+2 to x+6 on the centre row y+4, leaving a 2-pixel margin inside the
        // box.
        graphics.drawLine(x + 2, y + SIZE_DIV_2, x + SIZE_DIV_2 * 2 - 2, y + SIZE_DIV_2);

    }

}
