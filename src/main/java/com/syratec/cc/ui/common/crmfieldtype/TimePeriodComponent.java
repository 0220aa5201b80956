/*
 * Edits a time period as masked text and returns it as a Long through TimePeriodFormatter.
 * setDisplayFormat derives the input mask from the period format, reshapes the single
 * MaskFormatter that the formatter factory always returns, and reinstalls that factory later on
 * the event thread. getValue commits the typed text through that formatter and converts the
 * committed value with getMiliseconds. A CardLayout panel shows either the live field or a blank
 * disabled field, and updateComponentView must run after every change of value, editability or
 * enablement to choose between them.
 */
package com.syratec.cc.ui.common.crmfieldtype;

import com.syratec.cc.datatype.common.formatter.TimePeriodFormatter;
import com.syratec.cc.datatype.common.validator.ValidatorFactory;
import com.syratec.cc.ui.i18n.common.Messages;
import com.syratec.util.StrUtils;

import java.awt.CardLayout;
import java.text.ParseException;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.MaskFormatter;

class TimePeriodComponent extends BaseComponent<Long> {

	/**
	 * Card names used by the panel's CardLayout.
	 */
	private static final String ENABLED  = "ENABLED";
	private static final String DISABLED = "DISABLED";

	private final JFormattedTextField textField;
	private JPanel panel;
	private String timePeriodFormat;

	private TimePeriodFormatter timeFormatter;
	private MaskFormatter maskFormatter;
	JFormattedTextField.AbstractFormatterFactory formatterFactory;

	public TimePeriodComponent(Long min, Long max, boolean returnValueRequired, String timePeriodFormat, String defaultValue) {
		super(ValidatorFactory.createTimePeriodValidators(min, max, returnValueRequired),
			  new TimePeriodFormatter(timePeriodFormat));

		/* Prepare the formatter factory to be used on textField.
		 * An empty mask is treated as no value.
		 */
        try {
        	// A mask whose digit slots all still hold placeholder spaces means nothing was typed;
        	// with a mask of ##:## the text "  :  " commits as null instead of failing. Only #
        	// slots are replaced, so masks with other slot characters are not matched this way.
        	maskFormatter = new MaskFormatter(TimePeriodFormatter.getMask(timePeriodFormat)) {
        		public Object stringToValue(String value) throws ParseException {
        			String mask = getMask();
        			if (mask.replaceAll("#", " ").equals(value)) {
        				return null;
        			}
        			return super.stringToValue(value);
        		}
        	};
			// The space placeholder is what lets untouched slots match the comparison in
			// stringToValue.
			maskFormatter.setPlaceholderCharacter(' ');
			formatterFactory = new JFormattedTextField.AbstractFormatterFactory() {
	        	@Override
	            public JFormattedTextField.AbstractFormatter getFormatter(JFormattedTextField tf) {
	        		return maskFormatter;
	            }
	        };
		} catch (ParseException e) {
			// A period format whose mask cannot be built is rejected at construction.
			throw new IllegalArgumentException("TimePeriodFormat is incorrect: " + timePeriodFormat);
		}
        // create the text field; the mask formatter is set in setDisplayFormat
        textField = new JFormattedTextField();
        
		setDisplayFormat(timePeriodFormat);
		
		/*
		 * Without setting focus lost behavior to commit, the
		 * value could remain in an inconsistent state while focus is
		 * lost from the text field.
		 */
		textField.setFocusLostBehavior(JFormattedTextField.COMMIT);

		textField.setColumns(1);
		
		textField.addCaretListener(new CaretListener() {
			public void caretUpdate(CaretEvent e) {
				fireValueChanged();
			}		
		});
		
		// initialize value
        if (defaultValue != null) {
        	// The default must be a decimal number string; other text fails in Long.valueOf.
        	textField.setValue(timeFormatter.formatToUI(Long.valueOf(defaultValue)));
        }
        
		// The panel must exist before updateComponentView, which switches its cards.
		createPanel();        
        updateComponentView();
	}

	@Override
	public void setDisplayFormat(DisplayFormatGetter displayFormat) {
		setDisplayFormat(displayFormat.getTimePeriodFormat());
	}

	private void setDisplayFormat(
			String timePeriodFormat) {
		if (StrUtils.equals(this.timePeriodFormat, timePeriodFormat)) {
			return;
		}
		this.timePeriodFormat = timePeriodFormat;
		timeFormatter = new TimePeriodFormatter(timePeriodFormat);

		try {
			// Changing the mask of this MaskFormatter also changes what formatterFactory hands
			// out, because the factory always returns this same instance.
			maskFormatter.setMask(TimePeriodFormatter.getMask(timePeriodFormat));
		} catch (ParseException e) {
			throw new IllegalArgumentException("TimePeriodFormat is incorrect: " + timePeriodFormat);
		}

		// re-apply the formatter factory later on the event dispatch thread
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				textField.setFormatterFactory(formatterFactory);
			}
		});
	}

    @Override
	protected Long getValue() throws TypeException {
    	if ("".equals(textField.getText()) && textField.getValue() != null) {
    		/** 
    		 * The text is empty but the field still holds its last committed
    		 * value, so that value is returned instead of committing the empty text.
    		 */
    		return TimePeriodFormatter.getMiliseconds(String.valueOf(textField.getValue()), timePeriodFormat);
    	}else {
    		try {
    			// Committing runs the mask formatter's stringToValue, so untouched masked text
    			// ends up as a null value below.
    			textField.commitEdit();
    		} catch (ParseException e) {
    			throw new TypeException(Messages.WAR_TIME_PERIOD_INVALID);
    		}
			Object value = textField.getValue();
			if (value == null) {
				return null;
			}			
    		return TimePeriodFormatter.getMiliseconds(String.valueOf(value), timePeriodFormat);
    	}
    }

	@Override
	protected void setValue(Long value) throws TypeException {
		// Refreshes the card choice because the value decides whether a non-editable field is
		// still shown.
		textField.setValue(timeFormatter.formatToUI(value));
		updateComponentView();
	}

	@Override
	public void clear() {
		textField.setValue(null);
		updateComponentView();
	}


	@Override
	public JComponent getComponent() {
		return panel;
	}


	@Override
	public void setEditable(boolean editable) {
		textField.setEditable(editable);
		updateComponentView();
	}
	
	private void createPanel(){

		panel = new JPanel() {
			// Enabling through the panel also updates the text field and the visible card.
			public void setEnabled(boolean enabled) {
				textField.setEnabled(enabled);
				updateComponentView();
				super.setEnabled(enabled);
			}
		};

		panel.setLayout(new CardLayout());
		
		panel.add(textField, ENABLED);

		// Shown in place of the text field when it cannot be edited and holds no value, so an
		// empty read-only period appears as a plain disabled field.
		JTextField diasabledField = new JTextField();
		diasabledField.setEnabled(false);

		panel.add(diasabledField, DISABLED);
	}

	/**
	 * For example, a non-editable field with a non-empty value stays on ENABLED, the same field
	 * after clear switches to DISABLED, and an editable, enabled field always shows ENABLED.
	 */
	private void updateComponentView(){

		//textField is editable and enabled OR it isn't but has a valid value, show the textField
		if( (textField.isEditable() && textField.isEnabled()) || ((textField.getValue() != null) && 
				(!(textField.getValue()).equals("")))){
			((CardLayout)panel.getLayout()).show(panel, ENABLED);
		} else {
			((CardLayout)panel.getLayout()).show(panel, DISABLED);
		}
		
	}

}
