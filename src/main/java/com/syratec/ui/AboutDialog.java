package com.syratec.ui;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.WindowConstants;

public class AboutDialog {
    private final JDialog dialog;

    public AboutDialog(String application, String version, String build, String copyrightInfo,
            ImageIcon applicationImage) {
        // Passes a null parent, so the main constructor skips its setLocationRelativeTo step.
        this(application, version, build, copyrightInfo, applicationImage, null);
    }

    /**
     * create about dialog
     * 
     * @param application
     * @param version
     * @param build
     * @param copyrightInfo
     * @param applicationImage
     */
    public AboutDialog(String application, String version, String build, String copyrightInfo,
            ImageIcon applicationImage, Component parent) {
        // JOptionPane lays out an Object[] message one element per row, so the four strings appear
        // stacked in this order.
        Object[] msg = { application, version, build, copyrightInfo };
        Object[] options = { com.syratec.constants.client.UIConstants.UI_OK };
        JOptionPane pane = new JOptionPane(msg, JOptionPane.INFORMATION_MESSAGE, JOptionPane.YES_NO_OPTION,
                applicationImage, options, options[0]);
        dialog = pane.createDialog(parent, com.syratec.constants.client.UIConstants.UI_ABOUT);
        dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // Non-modal, so setVisible below returns at once and the constructor does not block its
        // caller.
        dialog.setModal(false);
        dialog.pack();
        if (parent != null) {
            dialog.setLocationRelativeTo(parent);
        }
        dialog.setVisible(true);
    }

    public JDialog getDialog() {
        return dialog;
    }
}
