/*
 * Builds the non-modal change-password window: it takes an owner from the given component's
 * window, hands the dialog to a PwdPolicyController that builds the fields, buttons and rule list,
 * then sizes and centres it. The method returns before anything is entered, so the caller learns
 * the outcome only through the Callback, which can also reject blacklisted passwords.
 */
package com.syratec.cc.ui.common.pwdpolicy;

import com.syratec.constants.client.UIConstants;
import com.syratec.inf.SecureValue;
import com.syratec.inf.interfaces.PwdPolicy;
import com.syratec.ui.UIUtils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public final class PwdDialog {

    private PwdDialog() {
    }

    public static interface Callback {
        void passwordEntered(SecureValue password);

        boolean isBlacklisted(SecureValue password);
    }

    public static Dialog createPasswordDialog(Component c, String userName, PwdPolicy policy, PwdChangeCause cause, Callback callback) {
        Window window = UIUtils.getWindowForComponent(c);

        final JDialog dialog;

        // With no enclosing window, the shared JOptionPane root frame owns the dialog; a Dialog
        // owner uses the Dialog constructor, and any other window is cast to Frame.
        if (window == null) {
            dialog = new JDialog(JOptionPane.getRootFrame());
        } else if (window instanceof Dialog) {
            dialog = new JDialog((Dialog) window);
        } else {
            dialog = new JDialog((Frame) window);
        }

        dialog.setModal(false);

        final PwdPolicyController controller = new PwdPolicyController(dialog, userName, policy, cause, callback);

        final JPanel panel = new JPanel(new BorderLayout());
        panel.add(controller.getPanel());

        dialog.setTitle(UIConstants.TITLE_CHANGE_PASSWORD);
        dialog.getContentPane().add(panel);
        // at first, determine the min accepteble dialog height
        dialog.pack();
        // pack() runs first so the preferred height is known; that height becomes the minimum
        // height, while the minimum width is fixed at 400 pixels.
        dialog.setMinimumSize(new Dimension(400, dialog.getHeight()));

        dialog.setLocationRelativeTo(window);

        return dialog;
    }

}
