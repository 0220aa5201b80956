/*
 * Drives the change-password panel: it builds the form, re-checks the typed password against the
 * policy on every edit, and on OK accepts it only if both fields match and the callback does not
 * blacklist it. getPanel builds everything lazily, and constructing PwdDialogPanel is what creates
 * tfPwd and tfConfirm, so document listeners and the first check can only run after that. Each
 * check calls PwdVerificator.verify; its failed entries disable OK and switch the matching rule
 * icons. An accepted password is stored in result, passed to the callback, and the owning window
 * is disposed.
 */
package com.syratec.cc.ui.common.pwdpolicy;

import com.syratec.cc.ui.CCImageCache;
import com.syratec.cc.ui.i18n.common.Strings;
import com.syratec.constants.client.MessageConstants;
import com.syratec.i18n.Translator;
import com.syratec.inf.SecureValue;
import com.syratec.inf.interfaces.PwdPolicy;
import com.syratec.inf.interfaces.PwdPolicyEntry;
import com.syratec.inf.interfaces.PwdVerificator;
import com.syratec.ui.Five9OptionPane;
import com.syratec.ui.SimpleDocumentAdapter;
import com.syratec.ui.UIAction;
import com.syratec.ui.UIConstants;
import com.syratec.ui.UIUtils;
import com.google.common.annotations.VisibleForTesting;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;

/**
 * Holds the state shared by the panel and the OK action: policy, cause, callback, owning window
 * and the two password fields.
 */
class PwdPolicyController {

    private final PwdPolicy policy;
    private final PwdDialog.Callback callback;
    private final PwdChangeCause cause;

    private PwdDialogPanel panel;
    @VisibleForTesting
    JTextField tfPwd;
    @VisibleForTesting
    JTextField tfConfirm;
    private final Window parent;
    private final String userName;
    @VisibleForTesting
    UIAction actionOk;
    /**
     * Set only when OK accepts a password; stays null if the window is closed with Close or
     * validation fails.
     */
    private String result;

    PwdPolicyController(Window parent, String userName, PwdPolicy policy, PwdChangeCause cause, PwdDialog.Callback callback) {

        this.parent = parent;
        this.userName = userName;
        this.policy = policy;
        this.cause = cause;
        this.callback = callback;
    }

    /**
     * Takes the two fields directly so onPasswordChanged and UIActionOk can run without building
     * the panel; a later getPanel call replaces them with new JPasswordFields.
     */
    PwdPolicyController(Window parent, String userName, PwdPolicy policy, PwdChangeCause cause, PwdDialog.Callback callback, JTextField tfPwd, JTextField tfConfirm) {

        this.parent = parent;
        this.userName = userName;
        this.policy = policy;
        this.cause = cause;
        this.callback = callback;
        this.tfPwd = tfPwd;
        this.tfConfirm = tfConfirm;
    }

    /**
     * Returns the accepted password as plain text, or null until OK has succeeded.
     */
    public String getPassword() {
        return result;
    }

    /**
     * Builds the panel once and caches it, so later calls return the same instance. actionOk is
     * created before PwdDialogPanel because the panel's OK button is bound to it.
     */
    public JPanel getPanel() {
        if (panel == null) {

            // Validation messages from the OK action appear as a warning dialog over the owning
            // window.
            actionOk = new UIActionOk(this, msg -> Five9OptionPane.showWarningDialog(parent, msg));

            final UIAction actionClose = new UIAction("CMD_CLOSE", Strings.TEXT_EXIT) {

                @Override
                public void actionPerformed(ActionEvent e) {
                    // Closing stores no result and never notifies the callback.
                    parent.dispose();
                }
            };

            panel = new PwdDialogPanel(PwdTranslator.translate(cause), actionOk, actionClose);

            SimpleDocumentAdapter listener = new SimpleDocumentAdapter() {

                @Override
                protected void update(DocumentEvent e) {
                    onPasswordChanged();
                }
            };
            // One shared listener reruns the check when either field changes; it can only be
            // attached here, after the PwdDialogPanel constructor has created both fields.
            tfPwd.getDocument().addDocumentListener(listener);
            tfConfirm.getDocument().addDocumentListener(listener);
            // Checks the still-empty password once, so OK starts disabled if the empty value fails
            // any policy rule and the icons show the initial state.
            onPasswordChanged();
        }
        return panel;
    }

    @VisibleForTesting
    void onPasswordChanged() {
        String pwd = tfPwd.getText();
        Collection<PwdPolicyEntry> failed = PwdVerificator.verify(userName, pwd, policy);
        actionOk.setEnabled(failed.isEmpty());
        panel.update(failed);
    }

    /**
     * Static action with an explicit controller and error handler. It checks in order that the
     * fields match and that the password is not blacklisted; the first failing check reports a
     * message through errorHandler and returns, leaving the window open.
     */
    final static class UIActionOk extends UIAction {

        private final transient PwdPolicyController controller;
        private final transient Consumer<String> errorHandler;

        UIActionOk(PwdPolicyController controller, Consumer<String> errorHandler) {
            super("CMD_OK", com.syratec.ui.Strings.OK_TITLE);
            this.controller = controller;
            this.errorHandler = errorHandler;
        }

        @Override
        public void actionPerformed(ActionEvent e) {

            String password = controller.tfPwd.getText();

            // The match check comes first, so a mismatched entry never reaches the callback.
            if (!password.equals(controller.tfConfirm.getText())) {
                errorHandler.accept(MessageConstants.MSG_PASSWORDS_DID_NOT_MATCH);
                return;
            }

            SecureValue pwd = SecureValue.create(true, password);

            // With a null callback the blacklist check is skipped and the password is accepted.
            if (controller.callback != null && controller.callback.isBlacklisted(pwd)) {
                errorHandler.accept(Strings.TEXT_PWDPOLICY_FULL_GUESSABLE_PASSWORD);
                return;
            }
            // result is set before the callback runs, so getPassword already returns the new
            // password inside passwordEntered.
            controller.result = password;
            if (controller.callback != null) {
                controller.callback.passwordEntered(pwd);
            }
            controller.parent.dispose();
        }
    }

    /**
     * Inner class so it can read policy and assign the controller's tfPwd and tfConfirm while
     * building. Layout is logo on top, form and rule list in the centre, buttons at the bottom.
     */
    @VisibleForTesting
    class PwdDialogPanel extends JPanel {

        private static final float MIN_FONT_SIZE = 10;

        /**
         * Keys are only the rules that get a live status icon; the blacklist row is never added,
         * so update leaves its info icon alone.
         */
        @VisibleForTesting
        final Map<PwdPolicyEntry, PwdEntryPanel> map = new HashMap<>();
        @VisibleForTesting
        final int maxPasswordLength;
        @VisibleForTesting
        JLabel lbPasswordTracker;
        @VisibleForTesting
        JLabel lbPasswordConfirmTracker;

        PwdDialogPanel(String cause, Action okAction, Action cancelAction) {
            super(new BorderLayout());
            setOpaque(true);

            // A policy with no maximum falls back to MAX_LENGTH's default, which then limits both
            // length trackers.
            final Integer maxLength = policy.getPolicyEntryValue(PwdPolicyEntry.MAX_LENGTH);
            maxPasswordLength = maxLength == null ? PwdPolicyEntry.MAX_LENGTH.getDefValue() : maxLength;

            add(createLogoPanel(), BorderLayout.NORTH);
            // A null cause text falls back to the generic new-password caption.
            add(createMainPanel(cause == null ? Strings.CAPTION_ENTER_NEW_PWD : cause), BorderLayout.CENTER);
            add(createButtonPane(okAction, cancelAction), BorderLayout.SOUTH);
        }

        private JComponent createLogoPanel() {
            JComponent resultPanel = new Box(BoxLayout.Y_AXIS);

            resultPanel.setBackground(Color.WHITE);
            resultPanel.setOpaque(true);

            final JLabel label = new JLabel(CCImageCache.getSingleton().getIcon("resources/images/loginlogo.png"), SwingConstants.LEFT);
            label.setBorder(new EmptyBorder(UIConstants.INSETS));
            resultPanel.add(label);
            resultPanel.add(UIUtils.createUnborderedSeparator());
            return resultPanel;
        }

        /**
         * All rows reuse one GridBagConstraints, so each setting stays in effect until changed;
         * gridwidth REMAINDER ends a row, while gridwidth 1 puts a label and its field on the same
         * row.
         */
        private JPanel createMainPanel(String cause) {
            JPanel resultPanel = new JPanel(new GridBagLayout());
            GridBagConstraints c = new GridBagConstraints();

            resultPanel.setBorder(UIUtils.createEmptyDialogBorder());

            Insets limitedInsets = new Insets(0, 7, 0, 7);
            Insets limitedInsetsWithBottom = new Insets(0, 7, 7, 7);

            c.insets = limitedInsets;
            c.anchor = GridBagConstraints.FIRST_LINE_START;
            c.gridwidth = GridBagConstraints.REMAINDER;
            c.fill = GridBagConstraints.HORIZONTAL;
            JLabel label = new JLabel(Translator.html(Translator.taggedText("b", cause)));
            resultPanel.add(label, c);
            c.insets = limitedInsets;
            lbPasswordTracker = new JLabel("", SwingConstants.RIGHT);
            resultPanel.add(lbPasswordTracker, c);

            c.anchor = GridBagConstraints.WEST;
            c.insets = limitedInsetsWithBottom;
            c.gridwidth = 1;
            c.fill = GridBagConstraints.NONE;
            label = new JLabel(Translator.label(Strings.TEXT_ENTER_PWD));
            resultPanel.add(label, c);
            c.gridwidth = GridBagConstraints.REMAINDER;
            c.fill = GridBagConstraints.HORIZONTAL;
            c.weightx = 1;
            tfPwd = new JPasswordField();
            resultPanel.add(tfPwd, c);
            // The tracker label sits in the row above its field and reflects the field's length
            // against maxPasswordLength.
            linkLengthTracker(tfPwd, lbPasswordTracker);

            c.insets = limitedInsets;
            lbPasswordConfirmTracker = new JLabel("", SwingConstants.RIGHT);
            resultPanel.add(lbPasswordConfirmTracker, c);

            c.insets = limitedInsetsWithBottom;
            c.gridwidth = 1;
            c.fill = GridBagConstraints.NONE;
            // weightx is reset because the previous row left it at 1, which would let this label
            // stretch.
            c.weightx = 0;
            label = new JLabel(Translator.label(Strings.TEXT_CONFIRM_PWD));
            resultPanel.add(label, c);
            c.gridwidth = GridBagConstraints.REMAINDER;
            c.fill = GridBagConstraints.HORIZONTAL;
            c.weightx = 1;
            tfConfirm = new JPasswordField();
            resultPanel.add(tfConfirm, c);
            linkLengthTracker(tfConfirm, lbPasswordConfirmTracker);
            resultPanel.add(new JSeparator(), c);

            c.fill = GridBagConstraints.HORIZONTAL;
            c.weightx = 1;
            label = new JLabel(Translator.html(Translator.taggedText("b", Strings.TEXT_PWD_POLICY)));
            resultPanel.add(label, c);

            c.insets = UIConstants.BLOCK_MEMBER_INSETS;
            c.fill = GridBagConstraints.HORIZONTAL;
            c.weightx = 1;

            // Rows follow pwdEntriesOrdered, and rules the policy gives no value for are skipped;
            // MAX_LENGTH is not in that list, as it is shown through the length trackers.
            for (PwdPolicyEntry pwdPolicyEntry : pwdEntriesOrdered) {
                if (policy.getPolicyEntryValue(pwdPolicyEntry) == null) {
                    continue;
                }
                PwdEntryPanel p = new PwdEntryPanel(pwdPolicyEntry);
                map.put(pwdPolicyEntry, p);
                resultPanel.add(p, c);
            }

            // The blacklist row is always shown with an info icon, since blacklisting is checked
            // only when OK is pressed.
            resultPanel.add(new PwdEntryPanel(PwdPolicyEntry.PWD_BLACK_LISTED), c);
            c.weighty = 1;
            c.fill = GridBagConstraints.BOTH;
            // An empty filler with weighty 1 takes the extra vertical space so the rows stay
            // packed at the top.
            resultPanel.add(new JPanel(), c);

            return resultPanel;
        }

        private void linkLengthTracker(JTextField field, JLabel trackingLabel) {
            UIUtils.linkLengthTrackerToTextField(field, trackingLabel, maxPasswordLength, MIN_FONT_SIZE, Color.GRAY, Color.RED, Strings.TEXT_ERR_LENGTH_EXCEEDED);
        }

        /**
         * A full-width separator, then an empty stretching panel that pushes OK and Close to the
         * right; the buttons are then given matching sizes.
         */
        private JPanel createButtonPane(Action okAction, Action cancelAction) {
            final JPanel buttonPane = new JPanel(new GridBagLayout());
            buttonPane.setBorder(UIUtils.createEmptyDialogBorder());
            final GridBagConstraints c = new GridBagConstraints();
            c.insets = UIConstants.INSETS;
            c.fill = GridBagConstraints.HORIZONTAL;

            c.gridwidth = GridBagConstraints.REMAINDER;
            c.weightx = 1;
            buttonPane.add(new JSeparator(), c);

            c.gridwidth = 1;
            buttonPane.add(new JPanel(), c);
            c.fill = GridBagConstraints.NONE;
            c.weightx = 0;
            JButton btnOk = new JButton(okAction);
            buttonPane.add(btnOk, c);
            JButton btnClose = new JButton(cancelAction);
            buttonPane.add(btnClose, c);

            UIUtils.justifyComponentsDimensions(btnOk, btnOk, btnClose);

            return buttonPane;
        }

        /**
         * One row per rule, a status icon plus the rule's translated text; rows start with the
         * unmet icon, except the blacklist row, which shows an info icon.
         */
        private class PwdEntryPanel extends JPanel {

            private final JLabel icon;

            PwdEntryPanel(PwdPolicyEntry entry) {
                super(new GridBagLayout());

                final GridBagConstraints c = new GridBagConstraints();
                c.insets = UIConstants.SMALL_INSETS;
                c.anchor = GridBagConstraints.LINE_START;
                c.fill = GridBagConstraints.NONE;
                icon = new JLabel(CCImageCache.getSingleton().getIcon(getIcon(entry)), SwingConstants.LEFT);
                add(icon, c);

                c.fill = GridBagConstraints.HORIZONTAL;
                c.weightx = 1;
                add(new JLabel(Translator.html(
                        PwdTranslator.translateIndicatorLabel(entry, policy))), c);
            }

            /**
             * Shows the green icon for a met rule and the unmet icon otherwise.
             */
            public void updateImage(boolean valid) {
                icon.setIcon(CCImageCache.getSingleton().getIcon(valid ? "resources/images/green.png" : "resources/images/dnc.png"));
            }

            private String getIcon(PwdPolicyEntry e) {
                return e == PwdPolicyEntry.PWD_BLACK_LISTED ? "resources/images/info.png" : "resources/images/dnc.png";
            }
        }

        /**
         * Marks each mapped rule as met unless verify listed it as failed; failed entries that
         * have no row in map are ignored.
         */
        private void update(Collection<PwdPolicyEntry> failed) {
            Set<Map.Entry<PwdPolicyEntry, PwdEntryPanel>> set = map.entrySet();
            for (Map.Entry<PwdPolicyEntry, PwdEntryPanel> entry : set) {
                entry.getValue().updateImage(!failed.contains(entry.getKey()));
            }
        }
    }

    /**
     * Display order of the rule rows, filled once by the static block below.
     */
    @VisibleForTesting
    static final List<PwdPolicyEntry> pwdEntriesOrdered = new ArrayList<>();

    static {
        pwdEntriesOrdered.add(PwdPolicyEntry.MIN_LENGTH);
        pwdEntriesOrdered.add(PwdPolicyEntry.CAPITAL_SMBL);
        pwdEntriesOrdered.add(PwdPolicyEntry.DIGIT);
        pwdEntriesOrdered.add(PwdPolicyEntry.SPECIAL_SMBL);
        pwdEntriesOrdered.add(PwdPolicyEntry.ALLOWEDSPECIALSMBLS);
        pwdEntriesOrdered.add(PwdPolicyEntry.CANTCONTAINUSERNAME);
    }

}
