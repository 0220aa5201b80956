package com.syratec.cc.ui;

import com.syratec.cc.ui.i18n.common.Strings;
import com.syratec.cc.ui.i18n.xfiles.XStrings;
import com.syratec.i18n.Translator;
import com.syratec.ui.UIAction;
import com.syratec.ui.UIUtils;
import com.syratec.util.Logger;
import com.google.common.annotations.VisibleForTesting;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This modal dialog notify user that his current version should be updated
 * for correct work and requests for an action - install new version or exit
 */
public class InvalidVersionDialog extends JDialog {

    private static final Logger LOG = new Logger(InvalidVersionDialog.class);

    /**
     * Timeout of the timer before new installation starts automatically
     */
    private static final int TIMEOUT = 30;

    /**
     * Shows the dialog and request for an action - installation or exit
     * @param parent the parent frame
     * @return {@code true} if user decided to install new version, {@code false} otherwise
     */
    public static boolean installNewVersion(final Frame parent) {
        LOG.entering("installNewVersion", parent);
        InvalidVersionDialog dlg = new InvalidVersionDialog(parent);
        dlg.setModal(true);
        dlg.setVisible(true);

        // The dialog is modal, so setVisible blocks until dispose. install is read afterwards and
        // is false for Exit or any other way of closing.
        boolean result = dlg.install;

        LOG.exiting("installNewVersion", result);
        return result;

    }

    /**
     * Whether install button was pressed
     */
    private boolean install = false;

    /**
     * @param parent the parent frame
     * @throws HeadlessException if this environment does not support user interaction
     */
    @VisibleForTesting
    InvalidVersionDialog(final Frame parent) throws HeadlessException {
        // The constructor leaves the dialog non-modal; installNewVersion makes it modal.
        super(parent, Strings.CAPTION_INSTALL_SOFTWARE);
        LOG.entering("<init>", parent);

        final Action actExit = new UIAction("exit", Strings.TEXT_EXIT) {
            public void actionPerformed(final ActionEvent event) {
                dispose();
            }
        };
        final Action actInstall = new UIAction("install", Strings.ACTION_INSTALL) {
            public void actionPerformed(final ActionEvent event) {
                // The flag is set before dispose, so it is in place when the blocked setVisible
                // returns.
                install = true;
                dispose();
            }
        };
        JPanel p = new JPanel(new BorderLayout());
        p.setBorder(UIUtils.createEmptyDialogBorder());
        p.add(new JLabel(Translator.html(XStrings.QUSET_INSTALL_NEW_VERSION_OR_EXIT)),
                BorderLayout.CENTER);

        JPanel buttons = new JPanel(new FlowLayout());
        buttons.add(new JButton(actExit));

        // TIMEOUT is handed to TimerButton together with the install action.
        final TimerButton timerBtn = new TimerButton(actInstall, TIMEOUT);

        buttons.add(timerBtn);

        p.add(buttons, BorderLayout.SOUTH);

        // Install is the default button, so Enter chooses installation.
        getRootPane().setDefaultButton(timerBtn);

        setContentPane(p);
        setLocationRelativeTo(parent);
        pack();
    }
}
