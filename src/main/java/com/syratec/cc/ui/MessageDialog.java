/*
 * Builds a non-modal dialog that shows one message as a read-only form on a single tab, with an OK
 * button that disposes it. The constructor takes the tab from createTabPane and the buttons from
 * createButtonPanel; the latter also stores the button that setVisible later makes the default, so
 * it must run before the dialog is shown. The form lays out label and field rows in a
 * GridBagLayout whose one constraints object is carried from row to row, so each row's settings
 * depend on what earlier rows left in it.
 */
package com.syratec.cc.ui;

import com.syratec.cc.ui.chat.ChatUIMessageDialog;
import com.syratec.constants.client.UIConstants;
import com.syratec.ui.UIUtils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.DefaultCaret;

/** MessageDialog is a class that pops up a dialog box to display a message.
 */
public class MessageDialog extends JDialog implements ChatUIMessageDialog {
    /**
     * Width in columns of every read-only field, which sets the form's preferred width.
     */
    static final int TEXT_FIELD_COLS = 32;
    private Frame owner = null;
    private JButton defaultButton = null;

    /**
     * Passes a null message type, which gives the first row the LABEL_TO_COLON label and drops the
     * message type row, so the name passed here is shown as the recipient.
     */
    public MessageDialog(Frame owner, String to, String msg, String sent) {
        this(owner, to, null, msg, sent);
    }

    public MessageDialog(Frame owner, String from, String messageType, String msg, String sent) {
        super(owner);
        setModal(false);
        setTitle(UIConstants.TITLE_INCOMING_MESSAGE);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        this.owner = owner;

        JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(UIUtils.createEmptyDialogBorder());
        panel.add(createTabPane(from, messageType, msg, sent));
        panel.add(createButtonPanel(), BorderLayout.SOUTH);
        getContentPane().add(panel);
        // Read from the content's preferred size before pack, so the dialog cannot be shrunk below
        // its laid-out size.
        setMinimumSize(getPreferredSize());

        pack();
        setLocationRelativeTo(owner);
    }

    public void setVisible(boolean b) {
        if (b) {
            // Deferred to the event queue so the default button is set and the owner, then this
            // dialog, are raised after the show request is handled; raising the owner first keeps
            // the dialog above it.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    getRootPane().setDefaultButton(defaultButton);
                    if (owner != null) {
                        owner.toFront();
                    }
                    MessageDialog.this.toFront();
                }
            });
        }
        super.setVisible(b);
    }

    protected JPanel createButtonPanel() {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
        // Kept in a field for setVisible, which makes it the root pane's default so Enter presses
        // it.
        JButton button = defaultButton = new JButton(UIConstants.BUTTON_SPACE_OK_SPACE);
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        panel.add(button);
        return panel;
    }

    protected JTabbedPane createTabPane(String from, String messageType, String msg, String sent) {
        JTabbedPane tabPane = new JTabbedPane();

        GridBagLayout gridBag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        JPanel panel = new JPanel(gridBag);

        JLabel label;
        JTextField field;
        JTextArea area;
        // One constraints object is reused: each row sets gridwidth 1 for its label and REMAINDER
        // for its field, so the field ends the row.
        c.insets = com.syratec.ui.UIConstants.FIRST_INSETS;
        c.anchor = GridBagConstraints.WEST;
        {
            // A null messageType selects the LABEL_TO_COLON label for the name field; any other
            // value selects LABEL_FROM_COLON.
            label = new JLabel(messageType == null ? UIConstants.LABEL_TO_COLON : UIConstants.LABEL_FROM_COLON);
            gridBag.setConstraints(label, c);
            panel.add(label);

            c.gridwidth = GridBagConstraints.REMAINDER;
            c.fill = GridBagConstraints.HORIZONTAL;
            field = new JTextField(from);
            field.setEditable(false);
            field.setColumns(TEXT_FIELD_COLS);
            gridBag.setConstraints(field, c);
            panel.add(field);
        }

        // This row appears only when a message type is given.
        if (messageType != null) {
            c.insets = com.syratec.ui.UIConstants.SMALL_INSETS;
            c.gridwidth = 1;
            c.fill = GridBagConstraints.NONE;
            label = new JLabel(UIConstants.LABEL_MESSAGE_TYPE_COLON);
            gridBag.setConstraints(label, c);
            panel.add(label);

            c.gridwidth = GridBagConstraints.REMAINDER;
            c.fill = GridBagConstraints.HORIZONTAL;
            field = new JTextField(messageType);
            field.setEditable(false);
            field.setColumns(TEXT_FIELD_COLS);
            gridBag.setConstraints(field, c);
            panel.add(field);
        }
        {
            c.insets = com.syratec.ui.UIConstants.LAST_INSETS;
            c.gridwidth = 1;
            c.fill = GridBagConstraints.NONE;
            label = new JLabel(UIConstants.LABEL_SENT_COLON);
            gridBag.setConstraints(label, c);
            panel.add(label);

            c.gridwidth = GridBagConstraints.REMAINDER;
            c.fill = GridBagConstraints.HORIZONTAL;
            field = new JTextField(sent);
            field.setEditable(false);
            field.setColumns(TEXT_FIELD_COLS);
            gridBag.setConstraints(field, c);
            panel.add(field);
        }
        {
            // gridwidth is still REMAINDER from the sent row, so the separator and the message
            // label each fill a full row; weightx 1 stays set for everything after.
            c.weightx = 1;
            c.anchor = GridBagConstraints.CENTER;
            c.insets = com.syratec.ui.UIConstants.SMALL_INSETS;
            // Adds 4 pixels to the separator's height for spacing; reset to 0 before the label.
            c.ipady = 4;

            JSeparator sep = new JSeparator();
            gridBag.setConstraints(sep, c);
            panel.add(sep);

            c.ipady = 0;
            c.anchor = GridBagConstraints.WEST;

            label = new JLabel(UIConstants.LABEL_MESSAGE_COLON);
            gridBag.setConstraints(label, c);
            panel.add(label);
        }
        {
            // Only the message area gets vertical weight, so any extra height goes to it.
            c.weighty = 1;
            c.fill = GridBagConstraints.BOTH;
            c.insets = com.syratec.ui.UIConstants.LAST_INSETS;
            area = UIUtils.createTextArea();
            DefaultCaret caret = (DefaultCaret) area.getCaret();
            // With NEVER_UPDATE, setText does not move the caret to the end of the text, so the
            // area stays scrolled to the start of a long message.
            caret.setUpdatePolicy(DefaultCaret.NEVER_UPDATE);
            area.setText(msg);
            // Six rows set the area's preferred height; longer text scrolls.
            area.setRows(6);
            area.setEditable(false);

            JScrollPane scroll = new JScrollPane(area);
            gridBag.setConstraints(scroll, c);
            panel.add(scroll);
        }

        tabPane.add(UIConstants.TAB_GENERAL, panel);

        return tabPane;
    }
}
