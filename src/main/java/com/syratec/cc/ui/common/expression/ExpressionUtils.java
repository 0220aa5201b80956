/*
 * Static helpers for the expression UI: a combo listing every ConditionGrouping value under its
 * translated name, and a substitution that turns an expression of 1-based condition numbers into
 * text built from the items.
 */
package com.syratec.cc.ui.common.expression;

import com.syratec.expression.ConditionGrouping;
import com.syratec.ui.UIUtils;
import com.syratec.util.Getter;
import com.syratec.util.StrUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JComboBox;

public class ExpressionUtils {

    public static JComboBox createGroupingCombo() {
        final JComboBox comboBox = new JComboBox(ConditionGrouping.values());

        UIUtils.setComboBoxDisplayStringGetter(comboBox, new Getter<ConditionGrouping, String>() {

            @Override
            public String get(final ConditionGrouping value) {
                return ExpressionTranslator.translateType(value);
            }
        });

        return comboBox;
    }

    /**
     * Each run of digits n is replaced by items[n-1]. A number with no matching item, such as 0,
     * one above the list size, or one too large for an int, is left as written; for example "1 OR
     * 3" with items [a, b] gives "a OR 3".
     */
    public static String getExpressionString(final String customCondition, final ArrayList<String> items) {
        final Pattern p = Pattern.compile("\\d+"); // match any number (sequence of 1 or more digit)
        final Matcher m = p.matcher(customCondition);
        final StringBuffer sb = new StringBuffer();

        while(m.find()) {
            final String strIdx = m.group();

            try {
                int idx = Integer.parseInt(strIdx);
                idx--;
                final String string = items.get(idx);
                // Escaping '$' keeps appendReplacement from reading the item text as a group
                // reference.
                m.appendReplacement(sb, StrUtils.escapeMetaSymbol(string, '$'));
            } catch (final IndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (final NumberFormatException e) {
                e.printStackTrace();
            }
        }

        m.appendTail(sb);

        return sb.toString();
    }

    private ExpressionUtils() {
    }
}
