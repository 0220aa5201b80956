/*
 * Edits a choice from a fixed list of items, with one toggle button per item. Single-select
 * required fields use radio buttons in a ButtonGroup; otherwise checkboxes are used, and in
 * single-select mode the action deselects the other buttons by hand, so at most one stays checked
 * and the user can uncheck it. The value is the selected item keys in TreeMap order, or null when
 * none is selected. The base class gets a SetFormatter built over the items, while this class's
 * own formatter only builds button labels.
 */
package com.syratec.cc.ui.common.crmfieldtype;

import com.syratec.cc.datatype.common.formatter.Formatter;
import com.syratec.cc.datatype.common.formatter.SetFormatter;
import com.syratec.cc.datatype.common.formatter.SetItem;
import com.syratec.cc.datatype.common.validator.ValidatorFactory;
import com.syratec.cc.datatype.common.validator.exceptions.ValidateException;
import com.syratec.cc.ui.i18n.common.Messages;
import com.syratec.ui.UIConstants;
import com.syratec.util.Logger;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.AbstractAction;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JToggleButton;

final class ButtonsGroupComponent<T> extends BaseComponent<Collection<String>> {

    private static final Logger LOG = new Logger(ButtonsGroupComponent.class);

    /**
     * Keyed by item, sorted by key; a duplicate item keeps only the last button created for it.
     */
    private final Map<String, JToggleButton> buttons = new TreeMap<>();
    private final ButtonGroup group = new ButtonGroup();
    private final JPanel panel;
    private final Formatter<T> formatter;

    public ButtonsGroupComponent(
            final List<String> items, boolean returnValueRequired, Formatter<T> formatter, Collection<String> defaultValue, boolean multi) {
        super(
                multi
                        ? ValidatorFactory.createMultiValidators(items, returnValueRequired)
                        : ValidatorFactory.createSetValidators(items, returnValueRequired),
                new SetFormatter<>(formatter, items));
        // This must be assigned before the loop, because getButtonName uses it.
        this.formatter = formatter;
        for (String v : items) {
            // The one-element array lets the button's own action refer to it.
            final JToggleButton[] button = new JToggleButton[]{null};
            // A ButtonGroup does not let the user deselect every button, which fits a required
            // single choice.
            if (!multi && returnValueRequired) {
                button[0] = new JRadioButton();
                group.add(button[0]);
            } else {
                button[0] = new JCheckBox();
            }
            button[0].setAction(new AbstractAction(getButtonName(v)) {
                @Override
                public void actionPerformed(ActionEvent e) {
                    if (!multi && button[0].isSelected()) {
                        for (JToggleButton c : buttons.values()) {
                            if (!c.equals(button[0])) {
                                if (c.isSelected()) c.setSelected(false);
                            }
                        }
                    }
                    fireValueChanged();
                }
            });
            buttons.put(v, button[0]);
        }
        selectDefaultValues(defaultValue, items);
        // Enabling or disabling the panel is routed to setEditable, which switches every button.
        panel = new JPanel() {
            @Override
            public void setEnabled(boolean b) {
                setEditable(b);
            }
        };
        initPanel(items);
    }

    @Override
    protected Collection<String> getValue() {
        Collection<String> result = new ArrayList<>();
        for (String item : buttons.keySet()) {
            if (buttons.get(item).isSelected()) {
                result.add(item);
            }
        }
        return result.isEmpty() ? null : result;
    }

    @Override
    protected void setValue(Collection<String> value) throws TypeException {
        clear();
        if (value == null) {
            return;
        }
        for (String v : value) {
            if (buttons.containsKey(v)) {
                buttons.get(v).setSelected(true);
            } else {
                throw new TypeException(MessageFormat.format(Messages.WARN_NOT_FROM_LIST, v));
            }
        }
    }

    @Override
    public void clear() {
        for (JToggleButton checkBox : buttons.values()) {
            checkBox.setSelected(false);
        }
        // Needed for radio buttons: setSelected(false) on the selected member of a ButtonGroup has
        // no effect.
        group.clearSelection();
    }

    @Override
    public JComponent getComponent() {
        return panel;
    }

    @Override
    public void setEditable(boolean b) {
        for (JToggleButton checkBox : buttons.values()) {
            checkBox.setEnabled(b);
        }
    }

    /**
     * Every button sits in column 0, so they stack vertically in list order. The shared insets are
     * cloned before the left inset is zeroed.
     */
    private void initPanel(List<String> items) {
        GridBagConstraints c = new GridBagConstraints();
        panel.setLayout(new GridBagLayout());
        c.gridx = 0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.FIRST_LINE_START;
        c.weightx = 1;
        Insets insets = (Insets) UIConstants.BLOCK_MEMBER_INSETS.clone();
        insets.left = 0;
        c.insets = insets;
        for (String name : items) {
            panel.add(buttons.get(name), c);
        }
    }

    /**
     * The label is the UI form of the item's converted value. If conversion fails, the raw item
     * text is used.
     */
    private String getButtonName(String value) {
        LOG.entering("getButtonName", value);
        try {
            return formatter.formatToUI(formatter.convertFromDB(SetItem.createFromDB(value).getValue()));
        } catch (ValidateException e) {
            LOG.warn("Couldn't convert value", e);
            return String.valueOf(value);
        }
    }

    /**
     * Each default must be one of the items, because it is looked up among the buttons by item
     * key.
     */
    private void selectDefaultValues(Collection<String> defaultValue, List<String> items) {
        if (defaultValue == null || defaultValue.isEmpty()) return;
        for (String v : defaultValue) {
            buttons.get(v).setSelected(true);
        }
    }
}
