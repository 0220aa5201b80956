/*
 * Edits a boolean as a single checkbox. Its validator accepts every value, and BooleanFormatter
 * handles the DB text. Each click fires a value change.
 */
package com.syratec.cc.ui.common.crmfieldtype;

import com.syratec.cc.datatype.common.formatter.BooleanFormatter;
import com.syratec.cc.datatype.common.validator.exceptions.ValidateException;
import com.syratec.helper.Validator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

class BooleanComponent extends BaseComponent<Boolean> {

    private final JCheckBox checkBox = new JCheckBox();

    public BooleanComponent(String defaultValue) {
        super(new Validator<Boolean, ValidateException>() {
            @Override
            public void validate(Boolean value) {
            }
        }, BooleanFormatter.INSTANCE);
        checkBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                fireValueChanged();
            }
        });
        // Boolean.parseBoolean returns true only for "true" in any letter case, so any other
        // default leaves the box unchecked.
        if (defaultValue != null) checkBox.setSelected(Boolean.parseBoolean(defaultValue));
    }

    @Override
    public JComponent getComponent() {
        return checkBox;
    }

    @Override
    public void setEditable(boolean b) {
        checkBox.setEnabled(b);
    }

    @Override
    protected Boolean getValue() {
        return checkBox.isSelected();
    }

    @Override
    protected void setValue(Boolean value) {
        if (value != null) checkBox.setSelected(value);
    }

    @Override
    public void clear() {
        checkBox.setSelected(false);
    }
}
