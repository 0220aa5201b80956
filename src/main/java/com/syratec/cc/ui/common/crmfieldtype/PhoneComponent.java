/*
 * Edits a phone-number field, keeping the value in E.164 form while showing it localized by the
 * given number format. When that format is E.164, the editor is a PhoneBox with a prefix map and
 * converter, stacked above a read-only text field, and setEditable switches which of the two is
 * visible. Otherwise the editor is a plain text field. In both modes typed text passes through
 * filterPstnSymbols and caret moves report value changes. getValue converts the text to E.164,
 * while setValue and the default are localized before display.
 */
package com.syratec.cc.ui.common.crmfieldtype;

import com.syratec.cc.datatype.common.formatter.Formatter;
import com.syratec.cc.datatype.common.formatter.PhoneFormatter;
import com.syratec.cc.datatype.common.validator.ValidatorFactory;
import com.syratec.cc.ui.common.PhoneUtils;
import com.syratec.cc.ui.i18n.common.nt.Strings;
import com.syratec.ui.phonebox.PhoneBox;
import com.syratec.ui.phonebox.PhoneBoxEditorHook;
import com.syratec.ui.phonebox.PhoneNumberConverter;
import com.syratec.util.StrUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class PhoneComponent extends BaseComponent<String> {

    /**
     * UI-side phone helper, a different class from com.syratec.cc.interfaces.PhoneUtils used for
     * the conversions; here it only supplies the prefix map.
     */
    private static final PhoneUtils uiPhoneUtils = PhoneUtils.getInstance();

    /**
     * The field whose text is the value: the PhoneBox editor's field in E.164 mode, the plain
     * field otherwise.
     */
    private final JTextField textField;
    /**
     * What getComponent returns; whether it is a JPanel is how setEditable tells E.164 mode apart.
     */
    private final JComponent component;
    /**
     * This and readonlyTextField are set only in E.164 mode and stay null otherwise, which is why
     * each use of readonlyTextField checks for null.
     */
    private PhoneBox phoneBoxComponent = null;
    private JTextField readonlyTextField = null;

    private com.syratec.cc.interfaces.PhoneUtils.NumberFormat selectedNumberFormat;

    public PhoneComponent(boolean returnValueRequired, String regExp, String defaultValue,
                          com.syratec.cc.interfaces.PhoneUtils.NumberFormat selectedNumberFormat) {
        super(ValidatorFactory.createPhoneValidators(regExp, returnValueRequired, selectedNumberFormat),
                createFormatters(selectedNumberFormat));
        this.selectedNumberFormat = selectedNumberFormat;
        if (selectedNumberFormat.isE164()) {
            // Both directions delegate to the Try conversions with the current number format, read
            // through the outer instance at call time.
            PhoneNumberConverter converter = new PhoneNumberConverter() {
                public String localizedToE164(String number) {
                    return com.syratec.cc.interfaces.PhoneUtils.localizedToE164Try(number,
                            PhoneComponent.this.selectedNumberFormat);
                }

                public String E164ToLocalized(String number) {
                    return com.syratec.cc.interfaces.PhoneUtils.e164ToLocalizedTry(number,
                            PhoneComponent.this.selectedNumberFormat);
                }
            };

            phoneBoxComponent = new PhoneBox(uiPhoneUtils.getPhonePrefixMap(), converter);
            // The editor's hook runs filterPstnSymbols on its text, matching the filter the plain
            // field applies in the other mode.
            PhoneBox.Editor phoneBoxEditor = new PhoneBox.Editor(phoneBoxComponent.getPhoneBoxModel(), phoneBoxComponent,
                    null, 250, new PhoneBoxEditorHook() {
                        private static final long serialVersionUID = 1L;

                        @Override
                        public String process(String str) {
                            return filterPstnSymbols(str);
                        }
                    }, converter);
            phoneBoxComponent.setEditor(phoneBoxEditor);
            // A preferred width of 1 keeps the box from demanding width, so the panel's horizontal
            // fill sizes it; the preferred height is kept.
            phoneBoxComponent.setPreferredSize(new Dimension(1, phoneBoxComponent.getPreferredSize().height));

            this.textField = phoneBoxEditor.getTextFieldComponent();
            this.readonlyTextField = new JTextField();
            this.readonlyTextField.setEditable(false);

            // One column: the PhoneBox in row 0 and the read-only field in row 1, both stretched
            // across the width.
            this.component = new JPanel(new GridBagLayout());
            GridBagConstraints c = new GridBagConstraints();
            c.gridx = 0;
            c.gridy = 0;
            c.weightx = 1;
            c.weighty = 1;
            c.fill = GridBagConstraints.HORIZONTAL;
            component.add(phoneBoxComponent, c);
            c.gridy++;
            component.add(readonlyTextField, c);
        } else {
            this.textField = new JTextField();
            this.textField.setDocument(new PlainDocument() {
                private static final long serialVersionUID = 1L;

                @Override
                public void insertString(int offs, String str, AttributeSet attributes) throws BadLocationException {
                    // Text is filtered rather than refused: e.g. pasting "+1 (555) abc-12" inserts
                    // "+1 (555) -12".
                    super.insertString(offs, filterPstnSymbols(str), attributes);
                }
            });
            this.textField.setPreferredSize(new Dimension(1, textField.getPreferredSize().height));
            this.component = this.textField;
        }

        this.textField.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent e) {
                fireValueChanged();
            }
        });

        // The same localized default goes into the read-only field so it shows the value while the
        // component is not editable.
        if (defaultValue != null) {
            textField.setText(localizeNumber(defaultValue));
            if (readonlyTextField != null) {
                this.readonlyTextField.setText(localizeNumber(defaultValue));
            }
        }

        // Puts E.164 mode into its editing state, with the PhoneBox shown and the read-only field
        // hidden; in the other mode the field is simply made editable.
        setEditable(true);
    }

    /**
     * Blank text gives null; otherwise the shown text is converted back to E.164 with the selected
     * format.
     */
    protected String getValue() {
        if (StrUtils.isBlank(textField.getText())) {
            return null;
        } else {
            return com.syratec.cc.interfaces.PhoneUtils.localizedToE164Try(textField.getText(), selectedNumberFormat);
        }
    }

    /**
     * Both fields are kept in step, so switching to read-only shows the same text.
     */
    protected void setValue(String value) throws TypeException {
        if (value == null) {
            textField.setText(Strings.TEXT_EMPTY_STRING);
            if (readonlyTextField != null) {
                readonlyTextField.setText(Strings.TEXT_EMPTY_STRING);
            }
        } else {
            String localizedValue = localizeNumber(value);
            textField.setText(localizedValue);
            if (readonlyTextField != null) {
                readonlyTextField.setText(localizedValue);
            }
        }
    }

    private String localizeNumber(String number) {
        return com.syratec.cc.interfaces.PhoneUtils.e164ToLocalizedTry(number, selectedNumberFormat);
    }

    public void clear() {
        textField.setText(Strings.TEXT_EMPTY_STRING);
        if (readonlyTextField != null) {
            this.readonlyTextField.setText(Strings.TEXT_EMPTY_STRING);
        }
    }

    public JComponent getComponent() {
        return component;
    }

    public void setEditable(boolean editable) {
        if (component instanceof JPanel) {
            if (editable) {
                this.readonlyTextField.setVisible(false);
                this.phoneBoxComponent.setVisible(true);
            } else {
                // Copied from the editor before switching, so the read-only view shows current
                // edits and not only the last setValue.
                this.readonlyTextField.setText(this.textField.getText());
                this.readonlyTextField.setVisible(true);
                this.phoneBoxComponent.setVisible(false);
            }
        } else {
            this.textField.setEditable(editable);
        }
    }

    private static Formatter<String> createFormatters(com.syratec.cc.interfaces.PhoneUtils.NumberFormat nf) {
        return new PhoneFormatter(nf);
    }

    /**
     * Removes each character except digits, '+', '#', space, '*', '.', '-', '(' and ')'; null
     * passes through as null.
     */
    private static String filterPstnSymbols(String str) {
        if (str == null) {
            return null;
        }

        return str.replaceAll("[^0-9+# *\\.\\-\\(\\)]", "");
    }
}
