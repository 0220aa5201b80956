/*
 * Edits a table cell holding a file path, shown as a text field beside a browse button and a
 * remove button. A path is accepted when it is empty or names an existing file that the optional
 * filter accepts; while the user types, invalid text gives the panel a red border. Browsing opens
 * a lazily created JFileChooser in the last used directory and copies the chosen path into the
 * field, and removing clears the field. currentFile is the value returned by getCellEditorValue,
 * and only text that passes the check is stored into it.
 */
package com.syratec.cc.ui.tables;

import com.syratec.cc.ui.CCImageCache;
import com.syratec.util.Logger;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.TableCellEditor;

public class FileCellEditor extends AbstractCellEditor implements ActionListener,
		TableCellEditor, DocumentListener {
    private static final Logger LOG = new Logger(FileCellEditor.class);
    /**
     * Narrow padding on the left and right of each button.
     */
    private static final Border BUTTON_BORDER = BorderFactory.createEmptyBorder(0, 2, 0, 2);
    private static final Border VALID_BORDER = BorderFactory.createEmptyBorder();
    /**
     * Red line drawn around the editor while the text is not a valid file name.
     */
    private static final Border INVALID_BORDER = new LineBorder(Color.red);
	private JFileChooser fileChooser;
	private final JTextField textField;
	private final JButton editButton;
	private final JButton removeButton;
	
	private final JPanel editorPane;
	/**
	 * Directory where the chooser opens; it is updated after each approved choice so the next
	 * browse starts there.
	 */
	private File currentDir;
	private String currentFile;
	private final FileFilter fileFilter;
	
	/**
	 * Number of clicks a mouse event needs to start editing; setClickCountToStart keeps it at 1 or
	 * more.
	 */
	private int clickCountToStart = 1;
	
	public FileCellEditor(File dataloc, FileFilter filter, String[] tooltips) {
		editorPane = new JPanel();
		editorPane.setLayout(new BoxLayout(editorPane, BoxLayout.LINE_AXIS));
		textField = new JTextField();
		// Enter in the field arrives as an action event handled in actionPerformed, while the
		// document listener rechecks the border on every edit.
		textField.addActionListener(this);
		textField.getDocument().addDocumentListener(this);
		editButton = createButton("...", null);
		removeButton = createButton(null, CCImageCache.getSingleton().getIcon("resources/images/remove.png"));
        final JButton[] buttons = {editButton, removeButton};
        // Tooltips are applied in order to the edit button and then the remove button; extra
        // entries are ignored. Example: a single tooltip sets only the edit button's text.
        for (int i = 0; i < tooltips.length && i < buttons.length; i++)
            buttons[i].setToolTipText(tooltips[i]);
        editorPane.add(textField);
		editorPane.add(editButton);
		editorPane.add(removeButton);
		
		currentDir = dataloc;
		currentFile = "";
		fileFilter = filter;
	}

	public String getCurrentDir() {
		// Returns an empty string when no directory was given.
		return currentDir == null ? "" : currentDir.getAbsolutePath();
	}

	/**
	 * Handles events from the edit and remove buttons and from
	 * the text field.
	 */
	public void actionPerformed(ActionEvent action) {
        LOG.entering("actionPerformed", action);
		if (action.getSource() == editButton) {
			getFileChooser().setCurrentDirectory(currentDir);
			// Pop up the dialog.
			int returnVal = getFileChooser().showOpenDialog(editButton);
			if (returnVal == JFileChooser.APPROVE_OPTION) {
				try {
					currentDir = getFileChooser().getCurrentDirectory();
					// setText fires document events, so checkUI updates the border;
					// checkEnteredText then stores the path in currentFile if it is valid.
					textField.setText(getFileChooser().getSelectedFile().getPath());
                    checkEnteredText();
				}
				catch(Exception ex) {
					System.err.println (ex);
					ex.printStackTrace();
				}
			}
		} else if (action.getSource() == removeButton) {
            // An empty field always passes the check, so removing sets currentFile to an empty
            // string.
            textField.setText("");
            checkEnteredText();
		} else if (action.getSource() == textField && checkEnteredText()) {
			fireEditingStopped(); //Make the renderer reappear.
		}
	}

	// Created lazily, starting in the current directory
	private JFileChooser getFileChooser() {
		if (fileChooser == null) {
			fileChooser = new JFileChooser(currentDir);
			if (fileFilter != null)
				fileChooser.setFileFilter(fileFilter);
		}
		return fileChooser;
	}

	@Override
    public boolean isCellEditable(EventObject anEvent) {
    	if(anEvent instanceof MouseEvent) {
    		// Example: with a count of 2 a single click returns false; events that are not mouse
    		// events, such as key presses, always start editing.
    		return ((MouseEvent)anEvent).getClickCount() >= clickCountToStart;
    	}
    	return true;
    }

	/**
	 * Gets the number of clicks when starting the editing.
	 * The default is 1 and the minimum value is 1.
	 * With 1 it is possible to start editing a file with one click
	 * @return the number of clicks when starting the editing.
	 */
	public int getClickCountToStart() {
		return clickCountToStart;
	}

	/**
	 * Sets the number of clicks when starting the editing.
	 * The default is 1 and the minimum value is 1.
	 * With 1 it is possible to start editing a file with one click
	 */
	public void setClickCountToStart(int count) {
		count = (count < 1 ? 1 : count);
		clickCountToStart = count;
	}

        /** {@inheritDoc} */
	public Component getTableCellEditorComponent(JTable table,
						     Object value,
						     boolean isSelected,
						     int row,
						     int column) {
		// The cast requires the column to hold path strings; the field and border are reset for
		// this cell before the panel is returned.
		currentFile = (String)value;
		textField.setText(currentFile);
        checkUI();
		return editorPane;
	}
	
	//
	// This method is called when editing is completed.
	// It must return the new value to be stored in the cell.
	//
        /** {@inheritDoc} */
	public Object getCellEditorValue() {
		return currentFile;
	}

        /** {@inheritDoc} */
    public boolean stopCellEditing() {
        LOG.entering("stopCellEditing");
        // An invalid name still ends editing but leaves currentFile unchanged, so the cell keeps
        // its earlier value.
        if (!isFileNameValid(textField.getText())) {
            editorPane.setBorder(new LineBorder(Color.red));
            fireEditingStopped();
            return true;
        }
        // The valid text is stored before super.stopCellEditing notifies listeners, which then
        // read it through getCellEditorValue.
        currentFile = textField.getText();
        return super.stopCellEditing();
    }

        /** {@inheritDoc} */
    public void insertUpdate(DocumentEvent e) {
        LOG.entering("insertUpdate", e);
        checkUI();
    }

    /** {@inheritDoc} */
    public void removeUpdate(DocumentEvent e) {
        LOG.entering("insertUpdate", e);
        checkUI();
    }

    /** {@inheritDoc} */
    public void changedUpdate(DocumentEvent e) {
        LOG.entering("insertUpdate", e);
        checkUI();
    }

    private boolean checkEnteredText() {
        String text = textField.getText();
        boolean result;
        // result holds the validity, and currentFile changes only when it is true.
        if(result = isFileNameValid(text))
            currentFile = text;
        return result;
    }

    private boolean isFileNameValid(String fileName) {
        // Null or empty counts as valid, meaning no file; otherwise the path must exist and, if a
        // filter is set, be accepted by it. Example: an existing "a.txt" that the filter rejects
        // is invalid.
        return (fileName == null || fileName.length() <= 0) || (new File(fileName).exists() && (fileFilter == null || fileFilter.accept(new File(fileName))));
    }

    private void checkUI() {
        String text = textField.getText();
        editorPane.setBorder(isFileNameValid(text) ? VALID_BORDER : INVALID_BORDER);
        // The remove button is shown only while there is text to clear.
        removeButton.setVisible(text != null && text.length() > 0);
    }

    private JButton createButton(String title, Icon icon) {
        final JButton button = new JButton();
        if (title != null)
            button.setText(title);
        if (icon != null)
            button.setIcon(icon);
        button.setBorder(BUTTON_BORDER);
        // Every button reports to this editor, and actionPerformed tells them apart by event
        // source.
        button.addActionListener(this);
        return button;
    }
}
