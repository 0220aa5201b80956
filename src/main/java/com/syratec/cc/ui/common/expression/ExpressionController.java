/*
 * Builds a Swing panel for choosing how numbered conditions are combined: a grouping combo and an
 * expression text field. Model notifications, combo selections and text edits all end in doSave,
 * which writes the field text and the selected grouping back to the model. ANY and ALL regenerate
 * the text as the 1-based condition numbers joined by the OR or AND text, while CUSTOM leaves the
 * text editable and only validates it. The widgets exist only after getPanel has run, and changed,
 * handle and both listeners read them.
 */
package com.syratec.cc.ui.common.expression;

import com.syratec.cc.ui.i18n.common.Strings;
import com.syratec.expression.ConditionGrouping;
import com.syratec.expression.ConditionParser;
import com.syratec.expression.ExpressionException;
import com.syratec.i18n.Translator;
import com.syratec.ui.SimpleDocumentAdapter;
import com.syratec.ui.UIUtils;
import com.syratec.ui.mvc.ExceptionHandler;
import com.syratec.ui.mvc.ModelListener;
import com.syratec.util.Logger;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;

import org.apache.commons.lang.StringUtils;

public class ExpressionController implements ModelListener, ExceptionHandler {

    private static final Logger LOG = new Logger(ExpressionController.class);
    private final ExpressionModel model;
    private JComboBox typeCombo;
    private JTextField tfCustomCondition;
    private JPanel panel;
    /**
     * Condition count seen at the last notification; changed compares against it to tell an added
     * condition from any other change.
     */
    private int size;

    public ExpressionController(final ExpressionModel model) {
        LOG.entering("<init>", model);
        this.model = model;
        this.size = model.getConditionSize();
        this.model.addListener(this);
    }

    /**
     * Claims an exception when it, or some Exception along its cause chain, is an
     * ExpressionException or a subclass; the recursion stops with false at a null cause or at one
     * that is not an Exception.
     */
    @Override
    public boolean doesHandle(final Exception e) {
        if (ExpressionException.class.isAssignableFrom(e.getClass())) {
            return true;
        }

        Throwable cause = e.getCause();

        return (cause instanceof Exception) ? doesHandle((Exception) cause) : false;
    }

    /**
     * Handling only moves focus to the expression field so the user can correct it.
     */
    @Override
    public void handle(final Exception e) {
        if (doesHandle(e)) {
            tfCustomCondition.requestFocusInWindow();
        }
    }

    protected ExpressionModel getModel() {
        return this.model;
    }

    @Override
    public void changed() {
        LOG.entering("changed");

        final int oldSize = size;

        size = model.getConditionSize();

        // Only a strictly larger count, such as 2 to 3, counts as an addition; a drop or an
        // unchanged count rebuilds the expression from the current grouping.
        if (oldSize < size) { // added
            onConditionAdded();
        } else { // removed
            constructExpression();
        }
    }

    /**
     * Appends the new number to the existing text rather than rebuilding it, so text the user
     * typed survives. With count 1 the text becomes "1"; with count 3 it becomes the old text,
     * then the wrapped OR text under ANY or the AND text under any other grouping, then "3".
     */
    private void onConditionAdded() {
        LOG.entering("onConditionAdded");

        final int size = model.getConditionSize();
        final String exp;

        if (size == 1) {
            exp = "1";
        } else {
            final String operator = (getGroupingType() == ConditionGrouping.ANY) ? Strings.TEXT_OR : Strings.TEXT_AND;
            exp = tfCustomCondition.getText() + Translator.spaceWrapped(operator) + String.valueOf(size);
        }

        tfCustomCondition.setText(exp);

        doSave();
    }

    private void doSave() {
        LOG.entering("doSave");

        model.setCustomCondition(tfCustomCondition.getText());
        model.setConditionGrouping((ConditionGrouping) typeCombo.getSelectedItem());
    }

    public JPanel getPanel() {
        if (panel != null) {
            return panel;
        }

        panel = new JPanel();

        final GridBagConstraints c = new GridBagConstraints();
        final GridBagLayout gridBag = new GridBagLayout();
        panel.setLayout(gridBag);

        c.fill = GridBagConstraints.NONE;
        c.insets = new Insets(0, 0, 2, 2);
        c.gridx = GridBagConstraints.RELATIVE;
        c.anchor = GridBagConstraints.LINE_START;

        panel.add(new JLabel(Translator.label(Strings.TEXT_CONDITION_GROUPING)), c);

        c.insets = new Insets(0, 2, 2, 0);
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.weightx = 1.0;

        panel.add(typeCombo = ExpressionUtils.createGroupingCombo(), c);
        // Clearing the selection first makes the later selection of the model's grouping a real
        // change, so the item listener fires even when that grouping is the combo's default first
        // item.
        typeCombo.setSelectedItem(null);
        typeCombo.setEnabled(model.canChangeConditionGrouping());

        c.insets = new Insets(2, 0, 2, 0);
        c.fill = GridBagConstraints.NONE;
        c.gridwidth = GridBagConstraints.REMAINDER;

        panel.add(new JLabel(Translator.label(Strings.TEXT_EXPRESSION)), c);

        c.insets = new Insets(2, 0, 0, 0);
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1.0;

        // Filled before the listeners are attached, so this initial text triggers neither
        // validation nor a save.
        panel.add(tfCustomCondition = new JTextField(model.getCustomCondition()), c);

        init();

        // With listeners attached, this selection runs constructExpression, which sets
        // editability, regenerates or validates the text and saves.
        typeCombo.setSelectedItem(model.getConditionGrouping());

        return panel;
    }

    private void init() {
        typeCombo.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(final ItemEvent e) {
                // A selection change also delivers DESELECTED for the old item; reacting only to
                // SELECTED makes the rebuild run once.
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    constructExpression();
                }
            }
        });

        tfCustomCondition.getDocument().addDocumentListener(new SimpleDocumentAdapter() {

            @Override
            protected void update(final DocumentEvent e) {
                checkExpression();
                doSave();
            }
        });
    }

    /**
     * Any exception thrown while parsing counts as an invalid expression instead of propagating.
     */
    private void checkExpression() {
        LOG.entering("checkExpression");
        boolean valid = false;

        try {
            final String text = tfCustomCondition.getText();
            valid = ConditionParser.checkExpression(getGroupingType(), text, model.getConditionSize());
        } catch (final Exception e) {
            valid = false;
        }

        UIUtils.markTextFieldValidity(tfCustomCondition, valid);
    }

    /**
     * Needs a selected grouping, since switching on null throws NullPointerException. CUSTOM keeps
     * the user's text and only validates it.
     */
    private void constructExpression() {
        LOG.entering("constructExpression");
        final ConditionGrouping groupingType = getGroupingType();

        switch (groupingType) {
        case ANY:
            updateExpressionTextField(Strings.TEXT_OR);
            break;
        case ALL:
            updateExpressionTextField(Strings.TEXT_AND);
            break;
        case CUSTOM:
            checkExpression();
            break;
        default:
            throw new IllegalArgumentException();
        }

        // Only custom expressions can be typed; generated ones are read-only.
        tfCustomCondition.setEditable(groupingType == ConditionGrouping.CUSTOM);

        doSave();
    }

    /**
     * Skipping an identical setText avoids document events and the validation and save they
     * trigger.
     */
    private void updateExpressionTextField(final String delimiter) {
        final String prevText = tfCustomCondition.getText();
        final String text = joinConditions(delimiter);

        if (!text.equals(prevText)) {
            tfCustomCondition.setText(text);
        }
    }

    private ConditionGrouping getGroupingType() {
        return (ConditionGrouping) typeCombo.getSelectedItem();
    }

    /**
     * Count 3 yields "1", "2" and "3" joined by the wrapped delimiter; count 0 gives an empty
     * array and an empty string.
     */
    private String joinConditions(final String delimiter) {
        final int count = model.getConditionSize();
        return StringUtils.join(createArrayIndexes(count), Translator.spaceWrapped(delimiter));
    }

    private static String[] createArrayIndexes(final int count) {
        final String[] nums = new String[count];

        // The index uses i before the increment and the value uses i after it, so slot 0 holds "1"
        // and labels run from 1 to count.
        for (int i = 0; i < count;) {
            nums[i++] = String.valueOf(i);
        }

        return nums;
    }
}
