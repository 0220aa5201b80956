/*
 * Column showing a Comparable value through a ToolTipValueRenderer, so the cell text and its
 * tooltip come from the same translator as the column value.
 */
package com.syratec.ui.tables;

import com.syratec.util.Getter;
import com.syratec.util.GetterTranslator;
import com.syratec.util.ValueTranslator;

public class ToolTipColumnDescription<T, S extends Comparable<S>> extends SimpleColumnDescription<T, S> {

    public static <T, S extends Comparable<S>> ToolTipColumnDescription<T, S> create(String title, Getter<T, S> getter) {
        return new ToolTipColumnDescription<T, S>(title, GetterTranslator.create(getter));
    }

	protected ToolTipColumnDescription(String title, ValueTranslator<T, S> translator) {
        // The null cast selects the CellEditorChoiser overload, so no editor chooser is passed.
        super(title, translator, new ToolTipValueRenderer<T, S>(translator), (CellEditorChoiser) null);
    }
}
