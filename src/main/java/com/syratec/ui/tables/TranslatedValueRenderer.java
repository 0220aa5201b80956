/*
 * Renders a row's cell as single-line text: the translator maps the row object to S,
 * StrUtils.valueOf turns that into a string, and line terminators become spaces. Constructors
 * choose between a fixed icon, a per-row icon and a per-row foreground colour. Subclasses reuse
 * translate to get the same value.
 */
package com.syratec.ui.tables;

import com.syratec.util.Getter;
import com.syratec.util.StrUtils;
import com.syratec.util.ValueTranslator;

import java.awt.Color;

import javax.swing.Icon;

public class TranslatedValueRenderer<T, S> extends BaseStringTableCellRenderer<T> {

    private final ValueTranslator<T, S> translator;

    public TranslatedValueRenderer(ValueTranslator<T, S> translator) {
        // The cast picks the icon-getter constructor, which here means no icon and no foreground
        // colour getter.
        this(translator, (Getter<T, Icon>) null);
    }

	public TranslatedValueRenderer(ValueTranslator<T, S> translator, Icon icon) {
		super(icon);
		this.translator = translator;
	}

    public TranslatedValueRenderer(ValueTranslator<T, S> translator, Getter<T, Icon> iconGetter) {
        super(iconGetter, null);
        this.translator = translator;
    }

    public TranslatedValueRenderer(ValueTranslator<T,S> translator, Getter<T, Icon> iconGetter, Getter<T, Color> foregroundColorGetter) {
        super(iconGetter, foregroundColorGetter);
        this.translator = translator;
    }

    @Override
    protected void doSetValue(T t) {
        String text = StrUtils.valueOf(translate(t));
		// A cell shows one line, so multi-line text is flattened. For example, "a\nb" is shown as
		// "a b".
		setText(StrUtils.replaceLineTerminators(text, " "));
    }

    protected S translate(final T t) {
        // A null row never reaches the translator and simply gives a null value.
        return t != null ? translator.translate(t) : null;
    }

}
