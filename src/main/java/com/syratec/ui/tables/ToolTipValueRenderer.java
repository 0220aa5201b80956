/*
 * Adds a tooltip to the translated one-line cell text. The tooltip shows the full value as
 * HTML-escaped text with line breaks kept as <br>, inside a padded div. A null row or a null value
 * clears the tooltip.
 */
package com.syratec.ui.tables;

import com.syratec.util.StrUtils;
import com.syratec.util.ValueTranslator;

import org.apache.commons.lang.StringEscapeUtils;

public class ToolTipValueRenderer<T, S> extends TranslatedValueRenderer<T, S> {
    public ToolTipValueRenderer(ValueTranslator<T, S> translator) {
        super(translator);
    }

    @Override
    protected void doSetValue(T t) {
        super.doSetValue(t);
        // A null value yields no tooltip rather than the literal text "null".
        String text = translate(t) == null ? null : String.valueOf(translate(t));
        if (text == null)
            setToolTipText(null);
        else
            setToolTipText("<html><div style='padding: 3px;'>" + strToHTML(text) + "</div></html>");
    }

    private static String strToHTML(String text) {
        if (text == null)
            return null;
        // Escaping comes first so that markup characters in the value show literally. The <br>
        // tags are added afterwards so that they themselves are not escaped.
        String result = StringEscapeUtils.escapeHtml(text);
        return StrUtils.replaceLineTerminators(result, "<br>");
    }
}
