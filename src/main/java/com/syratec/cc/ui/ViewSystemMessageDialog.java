/*
 * Non-modal dialog that shows one campaign system message. The constructor builds a single
 * "General" tab with a header, the formatted message time and the read-only text, plus a Close
 * button. It then packs the dialog and places it relative to the owner. createButtonPanel stores
 * the Close button in defaultButton, which setVisible later makes the root pane's default button.
 * Closing the window or pressing Close disposes the dialog.
 */
package com.syratec.cc.ui;

import com.syratec.constants.client.UIConstants;
import com.syratec.constants.client.UserFormatConstants;
import com.syratec.inf.interfaces.UserFormat;
import com.syratec.ui.UIUtils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Class for viewing the system message
 */
public class ViewSystemMessageDialog extends JDialog {

    /**
     * Assigned in createButtonPanel during construction and read when the dialog is shown.
     */
    JButton defaultButton = null;

    public ViewSystemMessageDialog(Frame owner, ImageIcon headerImage, String campaignName, String sysMsg, Long sysMsgTime, UserFormat uf) {
        super(owner);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setModal(false);
        setTitle(UIConstants.TITLE_CAMPAIGN_SYSTEM_MESSAGE);
		/* Here we create our visual layout using our helper methods */
        JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(UIUtils.createEmptyDialogBorder());
        // Added without a constraint, the tabbed pane takes BorderLayout's center area.
        panel.add(createTabbedPane(uf, headerImage, campaignName, sysMsg, sysMsgTime));
        panel.add(createButtonPanel(), BorderLayout.SOUTH);

        getContentPane().add(panel);

        // pack runs after all content is added, so the size fits the preferred sizes. Placement
        // happens after pack so it uses that final size.
        pack();
        setLocationRelativeTo(owner);
    }

    @Override
    public void setVisible(final boolean b) {
        if (b) {
            // The default button is set on a later dispatch-thread turn, after super.setVisible,
            // and again each time the dialog is shown.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    getRootPane().setDefaultButton(defaultButton);
                }
            });
        }
        super.setVisible(b);
    }

    protected JPanel createButtonPanel() {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
        defaultButton = new JButton(UIConstants.BUTTON_CLOSE);
        defaultButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        panel.add(defaultButton);
        return panel;
    }

    /**
     * Protected factory methods that a subclass can override to change or add tabs.
     */
    protected JTabbedPane createTabbedPane(UserFormat uf, ImageIcon headerImage, String campaignName, String sysMsg, Long sysMsgTime) {
        JTabbedPane tabPane = new JTabbedPane();
        tabPane.addTab(UIConstants.TAB_GENERAL, createGeneralPanel(uf, headerImage, campaignName, sysMsg, sysMsgTime));
        return tabPane;
    }

    protected JPanel createGeneralPanel(UserFormat uf, ImageIcon headerImage, String campaignName, String sysMsg, Long sysMsgTime) {
        GridBagLayout gridBag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        JPanel panel = new JPanel(gridBag);

        c.gridx = 0;
        JLabel label;
        UIUtils.createDialogHeader(gridBag, c, panel, headerImage, campaignName);
        // Rows below the header are placed by incrementing gridy from the value the header helper
        // leaves.
        c.gridy++;
        c.gridx = 0;
        c.gridwidth = 1;
        c.insets = com.syratec.ui.UIConstants.SMALL_INSETS;

        label = new JLabel(UIConstants.LABEL_MESSAGE_TIME_COLON);
        label.setPreferredSize(com.syratec.ui.UIConstants.LABEL_DIMENSION);
        gridBag.setConstraints(label, c);
        panel.add(label);

        c.gridx++;
        // sysMsgTime is unboxed as epoch milliseconds, so a null time throws NullPointerException
        // here.
        JTextField field = new JTextField(uf.fmt(new Date(sysMsgTime.longValue()), UserFormatConstants.TIME_STRING));
        field.setEditable(false);
        field.setColumns(25);
        gridBag.setConstraints(field, c);
        panel.add(field);

        c.gridx = 0;
        c.gridy++;
        // The message label and text area span both columns.
        c.gridwidth = 2;
        label = new JLabel(UIConstants.LABEL_MESSAGE_COLON);
        label.setPreferredSize(com.syratec.ui.UIConstants.LABEL_DIMENSION);
        gridBag.setConstraints(label, c);
        panel.add(label);

        c.gridy++;
        // The last row uses the LAST_INSETS spacing.
        c.insets = com.syratec.ui.UIConstants.LAST_INSETS;
        JTextArea area = UIUtils.createTextArea();
        area.setText(sysMsg);
        // 5 rows by 40 columns sets the preferred size; longer text scrolls inside the pane.
        area.setRows(5);
        area.setColumns(40);
        area.setEditable(false);
        JScrollPane scroll = new JScrollPane(area);
        gridBag.setConstraints(scroll, c);
        panel.add(scroll);

        return panel;
    }
}
