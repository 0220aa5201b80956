/*
 * Base dialog for requesting a test call. It has a General tab with a number field that a checkbox
 * unlocks and a list of campaigns, plus Send and Cancel buttons. Subclasses implement ok(), which
 * runs on a new thread for each Send click and can read the public fields numberField and
 * listOfCampaigns. Cancel disposes the dialog on the event thread. Send becomes the default button
 * whenever the dialog is shown.
 */
package com.syratec.cc.ui;

import com.syratec.cc.objects.ObjectStorage;
import com.syratec.constants.client.UIConstants;
import com.syratec.ui.UIUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

@SuppressWarnings("serial")
public abstract class CreateTestCallDialog extends JDialog {

	/**
	 * Spacing of 7 pixels on every side of each cell in the general panel.
	 */
	static final Insets INSETS = new Insets(7, 7, 7, 7); 
	static final Insets SMALL_INSETS = new Insets(2, 7, 2, 7); 
	static final int TEXT_FIELD_COLS = 15; 

	static final int ICON_TEXT_GAP = 10; 

	/**
	 * Gives the checkbox a fixed preferred size of 130 by 20.
	 */
	static final Dimension CB_DIMENSION = new Dimension(130, 20); 

	public JButton ok = null;
	public JButton cancel = null;

	public JList listOfCampaigns = null;

	public JTextField numberField = null;

	private final ObjectStorage<?> campaignsStorage;
	
	public CreateTestCallDialog(Frame parent, Collection campaigns, ObjectStorage<?> campaignsStorage) {
		super(parent);

		setModal(false);
		// Closing the window disposes it, the same result as cancel().
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setTitle(UIConstants.TITLE_CREATE_TEST_CALL);
		
		// This must be set before createGeneralPanel runs, because the campaign list's renderer is
		// built there from this storage.
		this.campaignsStorage = campaignsStorage;

		JPanel panel = new JPanel(new BorderLayout());

		panel.setBorder(UIUtils.createEmptyDialogBorder());

		JTabbedPane tabPane = new JTabbedPane();
		tabPane.add(UIConstants.TAB_GENERAL, createGeneralPanel(campaigns));

		panel.add(tabPane);
		panel.add(createButtonPanel(), BorderLayout.SOUTH);

		getContentPane().add(panel);


		pack();
		setLocationRelativeTo(parent);
	}

	@Override
	public void setVisible(boolean b) {

		if (b) {
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					// Queued so that Enter triggers Send once the dialog is shown.
					getRootPane().setDefaultButton(ok);
				}
			});
		}

		super.setVisible(b);
	}

	protected JPanel createGeneralPanel(Collection campaigns) {

		GridBagLayout gridBag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		JPanel panel = new JPanel(gridBag);
		panel.setBorder(UIUtils.createEmptyDialogBorder());

		c.gridx = 0;
		c.gridy = 0;

		c.weightx = 1;
		c.gridwidth = 1;

		c.insets = INSETS;
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.HORIZONTAL;

		// The listener reads the numberField field, which is assigned below before any click can
		// happen. The field starts read-only and becomes editable only while the box is ticked.
		final JCheckBox numberCB = new JCheckBox(UIConstants.CHECKBOX_SPECIFY_NUMBER_FOR_TEST_CALL);

		numberCB.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				numberField.setEditable(numberCB.isSelected());
			}
		});
		numberCB.setPreferredSize(CB_DIMENSION);
		gridBag.setConstraints(numberCB, c);
		panel.add(numberCB);

		// Moves the text field into column 1 of the checkbox's row.
		c.gridx++;

		numberField = new JTextField();
		numberField.setEditable(false);
		numberField.setColumns(TEXT_FIELD_COLS);

		gridBag.setConstraints(numberField, c); 
		panel.add(numberField);

		// The second row spans both columns and fills both ways, and with weighty 1 the campaign
		// list takes any extra height.
		c.gridx = 0;
		c.gridy++;
		c.gridwidth = 2;
		c.fill = GridBagConstraints.BOTH;
		c.weighty = 1;
		
        DefaultListModel listModel = new DefaultListModel();
        listOfCampaigns = UIUtils.createList(listModel);
        listOfCampaigns.setCellRenderer(new Id2NameListCellRenderer(
        		campaignsStorage, 
        		CCImageCache.getSingleton().getIcon(
        				"resources/images/campaign.png"
        				)));
		// Campaigns are added as given, so an empty collection gives an empty list and a null one
		// throws NullPointerException. The renderer maps each entry to a name through the storage.
		Iterator i = campaigns.iterator();
		while (i.hasNext()) {
			listModel.addElement(i.next());
		}

		JScrollPane scrollPane = UIUtils.createScrollPane(listOfCampaigns);

		gridBag.setConstraints(scrollPane, c);
		panel.add(scrollPane);
		
		return panel;
	}

	protected JPanel createButtonPanel() {
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
		ok = new JButton(UIConstants.BUTTON_SEND_TEST_CALL);
		ok.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {

				// ok() runs off the event thread, and every click starts a separate thread, so
				// repeated clicks can overlap.
				new Thread(new OK()).start();
			}
		});
		panel.add(ok);

		cancel = new JButton(UIConstants.BUTTON_CANCEL);
		cancel.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Cancel is posted to the event queue and runs after the current event finishes.
				SwingUtilities.invokeLater(new Cancel());
			}
		});
		panel.add(cancel);

		return panel;
	}

	/**
	 * Subclasses perform the send here, on the thread started for each click.
	 */
	protected abstract void ok();

	protected void cancel() {
		dispose();
	}

	/**
	 * OK and Cancel adapt ok() and cancel() to Runnable for the thread and the event queue.
	 */
	class OK implements Runnable {
		@Override
		public void run() {
			ok();
		}
	}

	class Cancel implements Runnable {
		@Override
		public void run() {
			cancel();
		}
	}
}
