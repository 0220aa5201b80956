/*
 * A cell editor built on a JFormattedTextField driven by a caller-supplied formatter. A document
 * listener reparses the text on every change and paints the border black or red. Enter commits
 * only valid text; otherwise it turns the border red and keeps the editor open. stopCellEditing
 * commits valid text or reverts to the last committed value, then ends the edit either way.
 */
package com.syratec.ui.tables;

import com.syratec.util.Logger;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.text.ParseException;

import javax.swing.AbstractAction;
import javax.swing.DefaultCellEditor;
import javax.swing.JFormattedTextField;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.DefaultFormatterFactory;

/**
 * Редактор ячейки на основе JFormattedTextField, использующий форматтер.
 */
public class FormatterCellEditor extends DefaultCellEditor {
	private static final Logger LOG = new Logger(FormatterCellEditor.class);
	private static final String COMMAND = "check";

	private final JFormattedTextField ftf;

	public FormatterCellEditor(final JFormattedTextField.AbstractFormatter formatter) {
		super(new JFormattedTextField());
		ftf = (JFormattedTextField)getComponent();
		ftf.setFormatterFactory(new DefaultFormatterFactory(formatter));
		ftf.setHorizontalAlignment(SwingConstants.TRAILING);
		// PERSIST leaves invalid text in place on focus loss, so the commit-or-revert decision
		// stays with stopCellEditing.
		ftf.setFocusLostBehavior(JFormattedTextField.PERSIST);
		// Enter is rebound to a custom action, so invalid text cannot end the edit through the
		// field's default action.
		ftf.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), COMMAND);
		ftf.getActionMap().put(COMMAND, new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				LOG.entering("actionPerformed");
				if (ftf.isEditValid()) {
					try {
						ftf.commitEdit();
						// Firing the field's action lets the listener that DefaultCellEditor
						// installs on the field stop editing with the committed value.
						ftf.postActionEvent();
						return;
					}
					catch (ParseException nfe) {
					}
				}
				// Reached when the text does not parse or the commit fails; the editor stays open.
				ftf.setBorder(new LineBorder(Color.RED));
			}
		});
		ftf.getDocument().addDocumentListener(new TextListener());
	}

    public Component getTableCellEditorComponent(JTable table, Object value,
            boolean isSelected,
            int row, int column) {

    	// The shared field may still have a red border from the previous edit, so it is reset for
    	// each new cell.
    	ftf.setBorder(new LineBorder(Color.BLACK));
        ftf.setFont(table.getFont());
        ftf.setValue(value);
        return ftf;
    }

    public boolean stopCellEditing() {
    	LOG.entering("stopCellEditing");
    	if (ftf.isEditValid()) {
    		try {
    			ftf.commitEdit();
    			return super.stopCellEditing();
            }
    		catch (ParseException nfe) {
            }
        }
        // Invalid text is discarded by setting the field back to its last committed value, and
        // editing still stops.
        ftf.setValue(ftf.getValue());
        return super.stopCellEditing();
    }

    public Object getCellEditorValue() {
		// Returns the committed value, not the raw text.
		return ftf.getValue();
	}

	private class TextListener implements DocumentListener {

		public void insertUpdate(DocumentEvent e) {
	    	LOG.entering("insertUpdate");
	        checkValue();
	     }

		public void removeUpdate(DocumentEvent e) {
	    	LOG.entering("removeUpdate");
	        checkValue();
	     }

		public void changedUpdate(DocumentEvent e) {
	    	LOG.entering("changedUpdate");
	        checkValue();
	     }

	    private void checkValue() {
	    	ftf.setBorder(new LineBorder(isTextValid()? Color.BLACK : Color.RED));
	    }

	    /**
	     * The text is parsed without committing; with no formatter, any text counts as valid.
	     */
	    private boolean isTextValid() {
	    	boolean result = true;
	    	JFormattedTextField.AbstractFormatter formatter = ftf.getFormatter();
	    	if (formatter != null) {
	    		try {
	    			formatter.stringToValue(ftf.getText());
	    		} catch (ParseException pe) {
	    			result = false;
	    		}
	    	}
	    	return result;
	    }

	}
}
