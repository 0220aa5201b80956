/*
 * Row made of a label, an editable path field and a browse button that opens a file chooser. The
 * field is both input and output: its text seeds the chooser's selection, an approved choice
 * writes the absolute path back, and getFileName reads the field.
 */
package com.syratec.ui;

import com.syratec.constants.client.nt.GenericConstants;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class FileSelectionPanel extends JPanel {

	JTextField fileName = null;

	public FileSelectionPanel(String labelString, final String initialValue, final String approveButton, final JFileChooser fileChooser, final Component parent,
			final String[] filters, final String filterDescription) {

		setLayout(new BorderLayout());
		// A chooser passed in is reused, so its current directory and settings carry across uses;
		// null gets a private one.
		final JFileChooser ourFileChooser = fileChooser == null ? new JFileChooser() : fileChooser;

		JLabel label = new JLabel(labelString);
		fileName = new JTextField();
		if (initialValue != null) {
			fileName.setText(initialValue);
		}

		JButton button = new JButton(com.syratec.constants.client.UIConstants.BUTTON_THREE_DOT_STRING);

		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				// Only text that differs from GenericConstants.CON_EMPTY_STRING preselects a file;
				// otherwise the chooser opens with its own current state.
				if (fileName.getText() != null && !fileName.getText().equals(GenericConstants.CON_EMPTY_STRING)) {
					ourFileChooser.setSelectedFile(new File(fileName.getText()));
				}

				// Cancelling leaves the field unchanged; a null approveButton uses the UI_SELECT
				// caption.
				if (ourFileChooser.showDialog(parent, approveButton == null ? com.syratec.constants.client.UIConstants.UI_SELECT : approveButton) == JFileChooser.APPROVE_OPTION) {
					fileName.setText(ourFileChooser.getSelectedFile().getAbsolutePath());
				}
			}
		});

		add(label, BorderLayout.WEST);
		add(fileName, BorderLayout.CENTER);
		add(button, BorderLayout.EAST);
	}

	public String getFileName() {
		// Returns null rather than the text when the field equals
		// GenericConstants.CON_EMPTY_STRING.
		if (fileName.getText() != null && !fileName.getText().equals(GenericConstants.CON_EMPTY_STRING)) {
			return fileName.getText();
		}
		return null;
	}
}
