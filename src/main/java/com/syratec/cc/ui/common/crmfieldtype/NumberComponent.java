/*
 * Edits a numeric field as right-aligned text and converts it to and from a Double. A custom
 * document drops any typed or pasted text that holds characters other than digits, signs, exponent
 * letters, commas and dots. Each caret move reports a value change. getValue parses the trimmed
 * text, and setValue writes the number formatted without trailing zeros.
 */
package com.syratec.cc.ui.common.crmfieldtype;

import com.syratec.cc.datatype.common.formatter.NumberFormatter;
import com.syratec.cc.datatype.common.validator.ValidatorFactory;
import com.syratec.cc.ui.i18n.common.Messages;
import com.syratec.cc.ui.i18n.common.nt.Strings;
import com.syratec.inf.interfaces.CRMFieldDataType;
import com.syratec.util.StrUtils;

import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

class NumberComponent extends BaseComponent<Double> {

    /**
     * Characters allowed besides digits; they admit forms such as "-1.5e3" but do not check the
     * order of characters, which is left to parsing in getValue.
     */
    final static List<Character> numberSimbols = Arrays.asList('+', '-', 'e', 'E',',','.');
    private final JTextField textField = new JTextField();

    public NumberComponent(int precision,
                           int scale,
                           Double min,
                           Double max,
                           boolean returnValueRequired,
                           CRMFieldDataType type,
                           String defaultValue) {

        super(ValidatorFactory.createNumberValidators(precision, scale, min, max, returnValueRequired),
                NumberFormatter.create(precision, scale, null, null));

        // Filtering happens per insertion: the whole inserted string is refused if any one
        // character fails, so pasting "12a" inserts nothing.
        this.textField.setDocument(new PlainDocument() {

            @Override
            public void insertString(int offs, String str, AttributeSet attributes) throws BadLocationException {
                if (isStringInvalid(str)) {
                    return;
                }
                super.insertString(offs, str, attributes);
            }
        });
        this.textField.setHorizontalAlignment(SwingConstants.RIGHT);
        // Makes the preferred width only one column wide, leaving the actual width to the
        // surrounding layout.
        this.textField.setColumns(1);
        // Caret events come with each edit as well as with plain cursor moves, so listeners may be
        // told of a change when the text has not changed.
        this.textField.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent e) {
                fireValueChanged();
            }
        });

        if (defaultValue != null) {
            // The default arrives as text and must parse with Double.valueOf; otherwise the
            // constructor throws NumberFormatException.
            textField.setText(NumberFormatter.formatWithoutZeros(Double.valueOf(defaultValue)));
        }
    }

    /**
     * Blank text means no value and gives null. Text that passed the input filter can still fail
     * to parse with this class's translateToNumber, e.g. "1-2" or "1,5", and that failure surfaces
     * as TypeException.
     */
    protected Double getValue() throws TypeException {
        if (StrUtils.isBlank(textField.getText())) {
            return null;
        } else {
            try {
                return Double.valueOf(translateToNumber(textField.getText()));
            } catch (NumberFormatException e) {
                throw new TypeException(Messages.WARN_NOT_NUMBER);
            }
        }
    }

    protected void setValue(Double value) throws TypeException {
        if (value == null) {
            textField.setText(Strings.TEXT_EMPTY_STRING);
        } else {
            textField.setText(NumberFormatter.formatWithoutZeros(value));
        }
    }

    protected boolean isStringInvalid(String str) {
        // null counts as invalid, so insertString ignores it.
        if (str == null) return true;
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i)) && !numberSimbols.contains(str.charAt(i))) {
                return true;//invalid
            }
        }
        return false;
    }

    /**
     * Protected hook applied before parsing; here it only trims surrounding whitespace.
     */
    protected String translateToNumber(String str) {
        return str.trim();
    }

    public void clear() {
        textField.setText(Strings.TEXT_EMPTY_STRING);
    }

    public JComponent getComponent() {
        return this.textField;
    }

    public void setEditable(boolean editable) {
        this.textField.setEditable(editable);
    }

}
