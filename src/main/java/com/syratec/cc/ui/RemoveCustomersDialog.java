/*
 * Asks the user to confirm removing customer records one at a time, with the per-record flow
 * supplied by the yes-to-all base dialog. createInfoPanel builds the message label beside a
 * customer icon. display then rewrites that label for each record, formatting it through
 * CRMRecordValueHelper with the nf given to the constructor. The class is abstract, so a subclass
 * completes it.
 */
package com.syratec.cc.ui;

import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.cc.ui.common.CRMRecordValueHelper;
import com.syratec.constants.client.MessageConstants;
import com.syratec.constants.client.UIConstants;
import com.syratec.inf.interfaces.CRMRecordValue;
import com.syratec.ui.UIUtils;
import com.syratec.ui.YesToAllDialog;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.text.MessageFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;

@SuppressWarnings("serial")
public abstract class RemoveCustomersDialog 
	extends YesToAllDialog<CRMRecordValue> {
	
	private JLabel customerLabel;
	private final PhoneUtils.NumberFormat nf;
	
	public RemoveCustomersDialog(Frame parent, PhoneUtils.NumberFormat nf) {
		super(parent);
		this.nf = nf;
		setTitle(UIConstants.TITLE_REMOVE_CUSTOMERS);
	}
	
	/**
	 * Relies on customerLabel from createInfoPanel, so the info panel must be built before any
	 * record is displayed.
	 */
	@Override
	protected void display(CRMRecordValue record) {
		customerLabel.setText(
				MessageFormat.format(MessageConstants.MSG_CONFIRM_REMOVE_CUSTOMER, 
					CRMRecordValueHelper.displayForRecord(record, nf)));
	}

	@Override
	protected JPanel createInfoPanel() {
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(UIUtils.createEmptyDialogBorder());

		// Generic question shown at first, replaced by the record-specific message once display
		// runs.
		customerLabel = new JLabel(UIConstants.LABEL_REALLY_REMOVE_THIS_CUSTOMER);

		panel.add(customerLabel);
		
		JPanel subPanel = new JPanel(new BorderLayout());
		subPanel.setBorder(UIUtils.createEmptyDialogBorder());
		subPanel.add(new JLabel(CCImageCache.getSingleton().getIcon("resources/images/customer.png")), BorderLayout.NORTH);

		// The icon sits at the top of the west side, with the message taking the centre.
		panel.add(subPanel, BorderLayout.WEST);
		
		return panel;
	}
}
