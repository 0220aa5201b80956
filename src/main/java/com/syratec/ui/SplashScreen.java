package com.syratec.ui;

import com.syratec.util.Logger;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;

/**
 * A Splash screen class. This class can display a status component.
 */
@SuppressWarnings({ "SerializableClassInSecureContext", "serial", "PMD.AtLeastOneConstructor" })
public class SplashScreen extends JWindow {

    private static final Logger LOG = new Logger(SplashScreen.class);
    private static final int STATUS_PREFERRED_HEIGHT = 23;
    private static final int STATUS_TOP_PAD = 0;
    private static final int STATUS_LEFT_PAD = 4;
    private static final int STATUS_BOTTOM_PAD = 3;
    private static final int STATUS_RIGHT_PAD = 3;

    // VERSION
    private static final int VERSION_STRING_X0 = 134;
    // Pixel offsets from the image's top-left corner; the y value is the text baseline passed to
    // drawString.
    private static final int VERSION_STRING_Y0 = 169;

    // COPYRIGTHS
    private static final int COPYRIGTH_STRING_X0 = 130;
    private static final int COPYRIGTH_STRING_Y0 = 189;

    /**
     * Creates and shows the splash screen.
     */
    public SplashScreen(final ImageIcon splashImage, final JComponent statusObj, final String version,
        final String copyright) {

        LOG.entering("<init>", splashImage, statusObj, version, copyright);

        // Screen placement uses the image size, not the packed window size, which also includes
        // the one-pixel border.
        final int labelWidth = splashImage.getIconWidth();
        final int labelHeight = splashImage.getIconHeight();

        JLabel splashLabel = new JLabel(splashImage) {

            @Override
            public void paint(final Graphics g) {
                super.paint(g);

                g.setColor(Color.BLACK);
                g.setFont(new Font("Tahoma", Font.PLAIN, 9));

                int iconWidth = getIcon().getIconWidth();
                int iconHeight = getIcon().getIconHeight();

                // A JLabel built from an icon centres it, so half the spare space locates the
                // image; for example, a 402-pixel-wide label with a 400-pixel icon gives offsetX
                // 1.
                int offsetX = (getWidth() - iconWidth) >> 1;
                int offsetY = (getHeight() - iconHeight) >> 1;
                
                g.drawString(version, offsetX + VERSION_STRING_X0, offsetY + VERSION_STRING_Y0);

                Rectangle2D r =
                    new TextLayout(copyright, g.getFont(), ((Graphics2D) g).getFontRenderContext()).getBounds();

                // copyright text is centered around its anchor point
                g.drawString(copyright, offsetX + COPYRIGTH_STRING_X0 - (int) Math.round(r.getWidth() / 2),
                    offsetY + COPYRIGTH_STRING_Y0);
            }
        };

        splashLabel.setBorder(BorderFactory.createLineBorder(Color.BLACK, 1));

        // Show a status object if there is one
        JPanel glassPanel = null;
        if (statusObj != null) {
            // Transparent, so the splash image shows through behind the status text.
            statusObj.setOpaque(false);
            statusObj.setBorder(BorderFactory.createEmptyBorder(STATUS_TOP_PAD, STATUS_LEFT_PAD, STATUS_BOTTOM_PAD,
                STATUS_RIGHT_PAD));
            // Keeps the component's own preferred width but forces its height to 23 pixels.
            statusObj.setPreferredSize(new Dimension(statusObj.getPreferredSize().width, STATUS_PREFERRED_HEIGHT));

            glassPanel = new JPanel();
            glassPanel.setLayout(new BoxLayout(glassPanel, BoxLayout.Y_AXIS));
            glassPanel.setOpaque(false);
            // Glue above the status component pushes it to the bottom of the glass pane.
            glassPanel.add(Box.createVerticalGlue());
            glassPanel.add(statusObj);

            setGlassPane(glassPanel);
        }

        getContentPane().add(splashLabel, BorderLayout.CENTER);
        // pack sizes the window to the label's preferred size, which is the image plus its border.
        pack();

        // Calculate where the Splash Screen should be located
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        // Integer halving centres the image; if the screen is smaller than the image, x or y
        // becomes negative.
        int x = (dim.width - labelWidth) / 2;
        int y = (dim.height - labelHeight) / 2;

        // set position
        setLocation(x, y);
        setVisible(true);

        if (glassPanel != null) {
            // A root pane's glass pane starts hidden, so it must be shown explicitly for the
            // status component to appear over the image.
            glassPanel.setVisible(true);
        }

        LOG.exiting("<init>");
    }

}
