package com.syratec.cc.ui.common.crmfieldtype;

import com.syratec.cc.datatype.common.StringComponentType;
import com.syratec.cc.datatype.common.formatter.StringFormatter;
import com.syratec.cc.datatype.common.validator.ValidatorFactory;
import com.syratec.cc.ui.Utils;
import com.syratec.cc.ui.i18n.common.Messages;
import com.syratec.ui.UIUtils;
import com.syratec.ui.text.LimitedTextField;
import com.syratec.util.StrUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.text.MessageFormat;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.text.JTextComponent;

/**
 * Text input for string CRM fields, single-line or multiline, with an optional warning when
 * characters outside Latin-1 are typed.
 */
public class StringComponent extends BaseComponent<String>  {

	private static final String TEXT_EMPTY_STRING = "";

	/** The text component to work with. JTextField or JTextArea. */
	private final JTextComponent textComponent;
	
	/** The component that is added into the container. */
	private final JComponent component;
	private final int maxLength;
	private final JPanel panel;
	
	public StringComponent(boolean isUnicodeAllowed) {
		this(null, null, false, null, StringComponentType.TEXT, null, isUnicodeAllowed);
	}
	
	public StringComponent(Integer max, Integer min, boolean returnValueRequired, String regExp, 
	                       StringComponentType type, String defaultValue, boolean isUnicodeAllowed) {
		// Without an explicit limit the component-specific max length is 250.
		this(max, min, returnValueRequired, regExp, type, defaultValue, 250, isUnicodeAllowed);		
	}

	public StringComponent(Integer max, Integer min, boolean returnValueRequired, String regExp, 
            StringComponentType type, String defaultValue, int maxLength, boolean isUnicodeAllowed) {
		super(ValidatorFactory.createStringValidators(max, min, returnValueRequired, regExp, type),
			  StringFormatter.INSTANCE);
		
		this.maxLength = maxLength;
		
		// Only MULTILINE_TEXT gets a 4 by 35 text area in a scroll pane; every other type gets a
		// single-line field.
		switch (type) {
		case MULTILINE_TEXT:
			JTextArea textArea = UIUtils.createLimitedTextArea(null);
			textArea.setRows(4);
			textArea.setColumns(35);
			textComponent = textArea; 
			// Swing does not pass setEnabled on to children, so the inner text area is enabled and
			// disabled here along with the scroll pane.
			component = new JScrollPane(textComponent) {
				public void setEnabled(boolean enabled) {
				   textComponent.setEnabled(enabled);
				   super.setEnabled(enabled);
				}
			};

			/* Applies the same behavior as a StringField has
			 * in terms of its height: its height exactly fits the default font of the current locale 
			 */
			Dimension preferredSize = textArea.getPreferredSize();
			preferredSize = new Dimension(preferredSize.width, preferredSize.height + 2 + UIUtils.LAF_DEPENDENT_HEIGHT_GAP_SMALL);
			component.setPreferredSize(preferredSize);
			// Minimum equals preferred so the layout cannot squeeze the area below the height
			// computed above.
			component.setMinimumSize(preferredSize);
			break;
		default:
			// getComponent is called only when the field needs it and returns null until panel is
			// assigned further down.
			JTextField textField = new LimitedTextField(this::getComponent);

			/* Use 1 column so that the textField 
			 * occupies only the available space, except when the window 
			 * is shrinked a lot. 
			 */
			textField.setColumns(1);
			
			/* Adds a little extra height so that the textField
			 * lines up with the other components.
			 */
			preferredSize = textField.getPreferredSize();
			textField.setPreferredSize(new Dimension(preferredSize.width, preferredSize.height + 2));
			
			textComponent = textField;
			
			component = textComponent;
			break;
		}
		
		// Every caret move, including those from programmatic text changes, reports a value
		// change.
		textComponent.addCaretListener(new CaretListener() {
			public void caretUpdate(CaretEvent e) {
				fireValueChanged();
			}
		});

		// A null default leaves the field empty.
		if (defaultValue != null) {
			textComponent.setText(defaultValue); 
		}
			
		/* Prepare the component that will be returned. It will contain the
		 * created component and another component showing warning message
		 * if any unicode character is used.
		 */
		panel = new JPanel() {
			// Same propagation as the scroll pane above, because the panel is what callers enable
			// and disable.
			public void setEnabled(boolean enabled) {
			   textComponent.setEnabled(enabled);
			   super.setEnabled(enabled);
			}
		};
		panel.setLayout(new GridBagLayout());		
		GridBagConstraints c = new GridBagConstraints();
		// REMAINDER puts each added component on its own row: the text component on top, the
		// warning label under it.
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 1;
		panel.add(component, c);
		
		if (!isUnicodeAllowed) {
			// The warning label keeps its natural size and is not stretched across the row.
			c.fill = GridBagConstraints.NONE;
			c.weightx = 0;
			panel.add(createUnicodeWarningLabel(), c);
		}		
	}
	
	
	/**
	 * The label stays hidden while all text is Latin-1 and is recomputed on every document change.
	 */
	private JLabel createUnicodeWarningLabel() {
		JLabel label = Utils.createWarningLabel();
		label.setVisible(false);
		textComponent.getDocument().addDocumentListener(new StringComponentDocumentAdapter() {
			@Override
			protected void update(DocumentEvent e) {
				String unicodeChars = getNonLatin1Chars(textComponent.getText());
				if (unicodeChars.length() != 0) {
					label.setVisible(true);
					label.setText(MessageFormat.format(
							Messages.WARN_UNICODE_CHARACTERS_USED,
							unicodeChars));
				} else {
					label.setVisible(false);
				}
			}
		});
		
		return label;
	}


	/**
	 * checkTextLength with this component specific max length.
	 */
	@Override
	public void checkTextLength(String text, int maxLength) throws TypeException {
		// The caller's limit is ignored and this component's own maxLength always applies.
		super.checkTextLength(text, this.maxLength);
	}


	@Override
	protected String getValue() {
		return StrUtils.nullTrimStr(textComponent.getText());
	}


	@Override
	protected void setValue(String value) {		
		// Null is shown as an empty field rather than passed to setText.
		if (value == null) {
			textComponent.setText(TEXT_EMPTY_STRING);
		} else {
			textComponent.setText(value);
		}
	}


	@Override
	public void clear() {
		textComponent.setText(TEXT_EMPTY_STRING);
	}
	

	@Override
	public JComponent getComponent() {
		return panel;
	}
	

	@Override
	public void setEditable(boolean editable) {
		// Only editability changes here; the enabled state is left as it is.
		textComponent.setEditable(editable);
	}

}
