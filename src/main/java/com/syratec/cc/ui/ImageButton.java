package com.syratec.cc.ui;

import com.syratec.util.Logger;

import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.border.EmptyBorder;

import org.apache.log4j.Level;

/**
 * A button used for CC user interface which have an invisible button area.
 */
public class ImageButton extends JButton {

    private static final Logger LOG = new Logger(ImageButton.class);
    
    /**
     * @param action the button action
     * @param key1 primary key
     * @param key2 disabled state key
     */
    public ImageButton(Action action, String key1, String key2) {
        super(action);
        
        LOG.entering("ImageButton", action, key1, key2);
        
        // Get the button image
        ImageIcon icon;
        icon = CCImageCache.getSingleton().getIcon(key1);
        setIcon(icon);
        ImageIcon disabledIcon = CCImageCache.getSingleton().getIcon(key2);
        setDisabledIcon(disabledIcon);

        // The button is sized to the primary icon, so the icon for key1 has to resolve.
        Dimension dim = new Dimension(icon.getIconWidth(), icon.getIconHeight());
        setMinimumSize(dim);
        setPreferredSize(dim);
        
        updateUI();
    }
    
    /**
     * @see javax.swing.AbstractButton#updateUI()
     */
    public void updateUI() {
        // The look and feel reinstalls its border and fill on every updateUI, including the call
        // made while the super constructor runs. This override strips them each time so only the
        // image shows.
        super.updateUI();
        
        LOG.entering(Level.DEBUG, "updateUI");        
        
        // Set the button invisible
        setBorderPainted(false);
        setBorder(new EmptyBorder(0, 0, 0, 0));
        setContentAreaFilled(false);

    }    
}
