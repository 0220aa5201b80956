/*
 * Edits a phone number in a combo box, using an icon label and a text field inside a panel that
 * never takes focus, with a half-transparent hint label placed inside the field. Each document
 * change runs handleTextChange, which converts the text to E.164, refreshes the model's filter,
 * builds or chooses the selected item through the factory and then shows or hides the popup. The
 * combo box pushes values back through setItem. The setting flag makes the document events from
 * that write skip handleTextChange. The filtering flag makes setItem calls raised during filtering
 * update only the icon and hint.
 */
package com.syratec.ui.phonebox;

import com.syratec.ui.EditableComboBoxPopupController;
import com.syratec.ui.FilterableComboBoxModel;
import com.syratec.ui.TextSupplier;
import com.syratec.ui.UIUtils;
import com.syratec.ui.text.LimitedDocument;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxEditor;
import javax.swing.ComboBoxModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

import org.apache.commons.lang.StringUtils;

class PhoneBoxEditor implements ComboBoxEditor, TextSupplier {

	private static final long serialVersionUID = 1L;

	/**
	 * True only while handleTextChange runs; setItem checks it to leave the typed text alone.
	 */
	private volatile boolean filtering = false;
	/**
	 * True while setItem writes the field, so the resulting document events are ignored.
	 */
	private volatile boolean setting = false;
	private final JLabel icon;
	private final ImageIcon defaultIcon;
	/**
	 * Full hint text; updateHint shortens a copy to fit the free space.
	 */
	private String hintValue = "";
	private final JLabel hint;
	private final JTextField editor;
	private final JPanel panel;
	private final FilterableComboBoxModel<PhoneBoxValue> comboBoxModel;
	private final EditableComboBoxPopupController popupController;
	private final PhoneBoxValueFactory factory;
	/**
	 * Last item pushed in through setItem, whose icon and hint are shown.
	 */
	private PhoneBoxValue currentItem;
	private final PhoneNumberConverter converter;
	
	public PhoneBoxEditor(FilterableComboBoxModel<PhoneBoxValue> comboBoxModel, 
			EditableComboBoxPopupController popupController, PhoneBoxValueFactory factory, ImageIcon defaultIcon, int maxTextLen, PhoneBoxEditorHook editorHook, PhoneNumberConverter converter) {
		this.comboBoxModel = comboBoxModel;
		this.popupController = popupController;
		this.defaultIcon = defaultIcon;
		// The icon and field are built before the panel that holds them, and the hint after the
		// field because it is laid out inside the field.
		this.icon = createIconComponent(defaultIcon);
		this.editor = createEditorComponent(maxTextLen, editorHook);
		this.panel = createContainerComponent(icon, editor);
		this.hint = createHintComponent(editor);
		this.converter = converter;

		this.factory = factory;

		// With no default icon, the icon label takes no space.
		if (defaultIcon == null)
			icon.setVisible(false);
	}

	protected JPanel createContainerComponent(JLabel lblIcon, JTextField tfEditor) {
		JPanel result = new UnfocusableJPanel(new BorderLayout());
		// With Aqua and an icon, a matte border in the panel's own colour pads it. Otherwise there
		// is only 2 px of empty space on the left and right.
		if (UIUtils.isAQUA_LAF && defaultIcon != null) {
			result.setBorder(BorderFactory.createMatteBorder(3, 2, 2, 4, result.getBackground()));
		} else {
			result.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2));
		}
		result.setBackground(tfEditor.getBackground());
		result.add(lblIcon, BorderLayout.WEST);
		result.add(tfEditor, BorderLayout.CENTER);
		return result;
	}

	protected JLabel createIconComponent(Icon ico) {
		JLabel result = new JLabel(ico);
		result.setPreferredSize(new Dimension(18, 16));
		result.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 0));
		return result;
	}

	protected JTextField createEditorComponent(int maxTextLen, PhoneBoxEditorHook editorHook) {
		JTextField result = new JTextField("", 32);
		// The field has no parent yet, so the document receives a null parent component.
		result.setDocument(new TextFieldEditorDocument(result.getParent(), maxTextLen, editorHook));
		// The listener is added after setDocument so it is attached to the document that is kept,
		// not to the one that was replaced.
		result.getDocument().addDocumentListener(new TextFieldDocumentListener(this));
		result.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 0));
		// Enter pushes the selected item back into the field.
		result.addActionListener(new TextEditorActionListener(this, comboBoxModel));
		result.addFocusListener(new TextEditorFocusListener(popupController));
		result.addComponentListener(new TextEditorComponentListener());
		return result;
	}

	protected JLabel createHintComponent(JTextField tfEditor) {
		JLabel result = new JLabel("");
		// An alpha of 128 draws the hint at about half opacity.
		int alpha = 128;
		Color fg = result.getForeground();
		result.setForeground(new Color(fg.getRed(), fg.getGreen(), fg.getBlue(), alpha));

		// A GridBagLayout inside the field stretches the hint across it, with a 16 px right inset,
		// so trailing alignment puts it near the right edge.
		tfEditor.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1;
		c.insets = new Insets(0, 0, 0, 16);
		tfEditor.add(result, c);

		return result;
	}

	private void setHintTrailing(String value) {
		hintValue = value != null ? value : "";
		updateHint();
	}

	private void updateHint() {
		String value = hintValue;

		// shorten the hint to the space left after the entered text, or hide it
		Graphics graphics = editor.getGraphics();
		FontMetrics fontMetrics = graphics == null ? null : graphics.getFontMetrics();
		if (fontMetrics != null) {
			int textWidth = fontMetrics.stringWidth(editor.getText());
			// 24 px are reserved. For example, a 200 px field holding 100 px of text leaves 76 px;
			// if the shortened hint is still wider, it is hidden.
			int widthLeft = editor.getWidth() - textWidth - 24;
			value = UIUtils.adjustStringWidth(fontMetrics, hintValue, widthLeft);
			if (fontMetrics.stringWidth(value) > widthLeft)
				value = "";
		}
		if (graphics != null)
			graphics.dispose();

		hint.setText(value);
		hint.setHorizontalAlignment(SwingConstants.TRAILING);
	}

	private void clearHint() {
		hint.setText("");
	}

	public Component getEditorComponent() {
		return panel;
	}

	public JTextField getTextFieldComponent() {
		return editor;
	}

	public String getText() {
		return editor.getText();
	}

	public void setItem(Object value) {
		// With nothing current, a null value and blank text, the default icon returns and the hint
		// is cleared; the branches below still run.
		if (currentItem == null && value == null && StringUtils.isBlank(editor.getText())) {
			// set default state
			clearHint();
			icon.setIcon(defaultIcon);
		}
		// During filtering the document is still sending notifications, and Swing rejects changes
		// to it then, so only the icon and hint follow the model's selection.
		if (filtering) {
			PhoneBoxValue tItem = comboBoxModel.getSelectedItem();
			if (tItem != null) {
				icon.setIcon(tItem.getIcon());
				if (tItem.getHint() == null && (tItem.getText() == null || tItem.getText().isEmpty())) {
					clearHint();
				} else {
					setHintTrailing(tItem.getHint());
				}
			} else {
				clearHint();
				icon.setIcon(defaultIcon);
			}
		} else {

			setting = true;
			String newText = "";
			// A null item keeps the current text, and item text is shown in localized form. A
			// String value leaves newText empty and takes currentItem from the model.
			if (!(value instanceof String)) {
				PhoneBoxValue tItem = (PhoneBoxValue) value;
				newText = tItem == null ? editor.getText() : tItem.getText();
				newText = converter != null?converter.E164ToLocalized(newText):newText;
				currentItem = tItem;
			} else {
				PhoneBoxValue tItem = comboBoxModel.getSelectedItem();
				currentItem = tItem;
			}
			// setItem itself has set setting to true, so the events fired here do not run
			// handleTextChange.
			editor.setText(newText);
			// update hint and icon for current item
			if (currentItem != null) {
				icon.setIcon(currentItem.getIcon());
				setHintTrailing(currentItem.getHint());
			}
			setting = false;
		}
	}

	public Object getItem() {
		// Returns the model's selection, not the raw text, so typed text reaches callers only as
		// the factory-built item.
		return comboBoxModel.getSelectedItem();
	}

	public void selectAll() {
		editor.selectAll();
		editor.requestFocus();
	}

	public void addActionListener(ActionListener l) {
		editor.addActionListener(l);
	}

	public void removeActionListener(ActionListener l) {
		editor.removeActionListener(l);
	}

	protected void handleTextChange() {

		// Changes written by setItem are not treated as user input.
		if (this.setting) {
			return;
		}
		// Typed text is normalised to E.164 for filtering, matching and the factory.
		String enteredText = converter != null? converter.localizedToE164(editor.getText()):editor.getText();
		filtering = true;

		// Update filter
		if (comboBoxModel.getFilter() == null) {
			FilterableComboBoxModel.Filter<PhoneBoxValue> filter = null;
			if (enteredText.length() > 0) {
				filter = new DefaultFilter<PhoneBoxValue>(editor);
			}
			comboBoxModel.setFilter(filter);
		} else {
			comboBoxModel.updateFilteredItems();
		}

		// Update selected item
		String filteredNumberStr = PhoneBoxModelFilter.drainPunctChars(enteredText);
		// A non-null factory value wins. A null value, such as text the default factory fails to
		// parse, falls back to matching against the current selection.
		PhoneBoxValue factoryItem = factory.create(enteredText);
		if (factoryItem == null) {
			PhoneBoxValue selectedItem = comboBoxModel.getSelectedItem();
			boolean match;
			if (selectedItem != null) {
				String itemText = converter != null ? converter.localizedToE164(selectedItem.getText()) : selectedItem.getText();
				String localizedItemText = converter != null ? converter.E164ToLocalized(selectedItem.getText()) : selectedItem.getText();
				// Both the raw and the punctuation-free text are checked against both forms of the
				// item's text. For example, with no converter, typing "+49 30" while "+49" is
				// selected matches.
				match = StringUtils.startsWith(enteredText, itemText)
						|| StringUtils.startsWith(filteredNumberStr, itemText)
						|| StringUtils.startsWith(enteredText, localizedItemText)
						|| StringUtils.startsWith(filteredNumberStr, localizedItemText);
			} else {
				match = false;
			}
			// A matching suggestion keeps its hint with the new text; otherwise a plain item with
			// no hint is selected.
			if (selectedItem != null && selectedItem.isSuggestion() && match) {
				comboBoxModel.setSelectedItem(factory.create(selectedItem, enteredText));
			} else {
				comboBoxModel.setSelectedItem(factory.create(defaultIcon, enteredText, null));
			}
		} else {
			comboBoxModel.setSelectedItem(factoryItem);
		}

		// Update popup
		popupController.setPopupVisible(false);
		if (comboBoxModel.getSize() > 1 && !StringUtils.isBlank(filteredNumberStr)) {
			popupController.setPopupVisible(true);
		} else if (comboBoxModel.getSize() == 1) {
			// check number prefix in first item
			String textInSelectedItem = comboBoxModel.getElementAt(0).getText();
			popupController.setPopupVisible(!StringUtils.startsWith(filteredNumberStr, textInSelectedItem));
		}

		filtering = false;
	}

	private final class TextEditorComponentListener extends ComponentAdapter {
		public void componentResized(ComponentEvent e) {
			// A resize changes the free width, so the hint is fitted again.
			updateHint();
		}
	}

	private static final class TextFieldEditorDocument extends LimitedDocument {
		private static final long serialVersionUID = 1L;

		private final PhoneBoxEditorHook editorHook;

		public TextFieldEditorDocument(Component parentComponent, int maxLength, PhoneBoxEditorHook editorHook) {
			super(parentComponent, maxLength);
			this.editorHook = editorHook;
		}

		public void insertString(int offs, String str, AttributeSet attributes) throws BadLocationException {
			// The hook rewrites inserted text before it reaches LimitedDocument, so its output is
			// what gets stored.
			super.insertString(offs, editorHook != null ? editorHook.process(str) : str, attributes);
		}

	}

	private static final class UnfocusableJPanel extends JPanel {
		private static final long serialVersionUID = 1L;

		public UnfocusableJPanel(LayoutManager layout) {
			super(layout);
		}

		/**
		 * The panel never takes focus, and setFocusable does nothing, so focus always goes to the
		 * text field.
		 */
		public boolean isFocusable() {
			return false;
		}

		public void setFocusable(boolean focusable) {
		}

	}

	private static final class TextFieldDocumentListener implements DocumentListener {
		private final PhoneBoxEditor phoneEditor;

		public TextFieldDocumentListener(PhoneBoxEditor phoneEditor) {
			this.phoneEditor = phoneEditor;
		}

		public void removeUpdate(DocumentEvent e) {
			// Every kind of document change, including attribute changes, runs the same handler.
			phoneEditor.handleTextChange();
		}

		public void insertUpdate(DocumentEvent e) {
			phoneEditor.handleTextChange();
		}

		public void changedUpdate(DocumentEvent e) {
			phoneEditor.handleTextChange();
		}
	}

	private static final class TextEditorFocusListener implements FocusListener {
		private final EditableComboBoxPopupController popupController;

		public TextEditorFocusListener(EditableComboBoxPopupController popupController) {
			this.popupController = popupController;
		}

		public void focusLost(FocusEvent e) {
			// Losing focus closes the popup.
			popupController.setPopupVisible(false);
		}

		public void focusGained(FocusEvent e) {
		}
	}

	private static final class TextEditorActionListener implements ActionListener {
		private final ComboBoxEditor comboBoxEditor;
		private final ComboBoxModel comboBoxModel;

		public TextEditorActionListener(ComboBoxEditor comboBoxEditor, ComboBoxModel comboBoxModel) {
			this.comboBoxEditor = comboBoxEditor;
			this.comboBoxModel = comboBoxModel;
		}

		public void actionPerformed(ActionEvent e) {
			// setItem rewrites the field with the selected item's localized text and updates the
			// icon and hint.
			if (comboBoxModel.getSize() > 0 && comboBoxModel.getSelectedItem() != null) {
				comboBoxEditor.setItem(comboBoxModel.getSelectedItem());
			}
		}
	}

	private static class DefaultFilter<T> implements FilterableComboBoxModel.Filter<T> {
		private static final long serialVersionUID = 1L;

		private final JTextField textField;

		public DefaultFilter(JTextField textField) {
			this.textField = textField;
		}

		public boolean accept(List<T> list, T value) {
			// Matches value.toString() against the raw field text as a case-insensitive substring,
			// without E.164 conversion.
			return StringUtils.containsIgnoreCase(value.toString(), textField.getText());
		}
	}
	
}
