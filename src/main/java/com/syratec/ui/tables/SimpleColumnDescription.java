/*
 * A concrete column description that delegates translate to a supplied ValueTranslator, whose
 * value is used for sorting. Factory methods and constructors layer options on top: a fixed icon
 * or a per-row icon getter, a separate string getter for display with an optional foreground
 * colour, and either a fixed editor or a CellEditorChoiser. Every public path ends in one of the
 * two protected constructors, which pass the renderer and the editor or choiser to
 * DefaultColumnDescription. When no custom renderer is given, the renderer is built from the same
 * translator, so display and sort agree.
 */
package com.syratec.ui.tables;

import com.syratec.util.Getter;
import com.syratec.util.GetterTranslator;
import com.syratec.util.ValueTranslator;

import java.awt.Color;

import javax.swing.Icon;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class SimpleColumnDescription<T, S extends Comparable<S>> extends DefaultColumnDescription<T, S> {
	private static final long serialVersionUID = 1L;
	private final ValueTranslator<T, S> translator;
	
	/**
	 * The translator serves both sorting and display, with no icon and no editor.
	 */
	public static <T, S extends Comparable<S>> SimpleColumnDescription<T, S> create(String title, ValueTranslator<T, S> translator) {
		return new SimpleColumnDescription<T, S>(title, translator);
	}

	/** Подходит для заказных строковых поясниловочных представлений строк */
	public static <T, S extends Comparable<S>> SimpleColumnDescription<T, S> create(String title, Getter<T, S> modelValueGetter, Getter<T, String> renderValueGetter) {
		// Display text comes from the string getter while sorting uses the model getter, so a
		// column can, for instance, sort by a number while showing a label.
		TableCellRenderer renderer = new TranslatedValueRenderer<T, String>(GetterTranslator.create(renderValueGetter), (Icon)null);
		// A null choiser leaves the column without an editor.
		return new SimpleColumnDescription<T, S>(title, GetterTranslator.create(modelValueGetter), renderer, (CellEditorChoiser<T>)null);
	}

	/** Подходит для заказных строковых поясниловочных представлений строк */
	public static <T, S extends Comparable<S>> SimpleColumnDescription<T, S> create(String title, Getter<T, S> modelValueGetter, Getter<T, String> renderValueGetter, Getter<T, Color> foregroundColorGetter) {
		// As the previous factory, with a foreground colour chosen per row and no icon.
		TableCellRenderer renderer = new TranslatedValueRenderer<T, String>(GetterTranslator.create(renderValueGetter), (Getter<T, Icon>)null, foregroundColorGetter);
		return new SimpleColumnDescription<T, S>(title, GetterTranslator.create(modelValueGetter), renderer, (CellEditorChoiser<T>)null);
	}

	/** 
	 * Подходит:
	 * 		для заказных отрисовывающих объектов
	 * 		для редакторов
	 */
	public static <T, S extends Comparable<S>> SimpleColumnDescription<T, S> create(String title, Getter<T, S> modelValueGetter, TableCellRenderer renderer, TableCellEditor editor) {
		// If the renderer is null, DefaultColumnDescription falls back to a
		// TranslatedValueRenderer over this description, which translates through the model
		// getter.
		return new SimpleColumnDescription<T, S>(title, GetterTranslator.create(modelValueGetter), renderer, editor);
	}
	
	public SimpleColumnDescription(String title, ValueTranslator<T, S> translator) {
		// The null icon getter routes this through the choiser path with no editor.
		this(title, translator, (Getter<T, Icon>)null);
	}
	
	public SimpleColumnDescription(String title, ValueTranslator<T, S> translator, Icon icon) {
		// The same fixed icon is used for every row.
		this(title, translator, (CellEditorChoiser<T>)null, icon);
	}

	public SimpleColumnDescription(String title, ValueTranslator<T, S> translator, Getter<T, Icon> iconGetter) {
		this(title, translator, (CellEditorChoiser<T>)null, iconGetter);
	}

	public SimpleColumnDescription(String title, ValueTranslator<T, S> translator, TableCellEditor editor) {
		this(title, translator, editor, (Getter<T, Icon>)null);
	}

	public SimpleColumnDescription(String title, ValueTranslator<T, S> translator, TableCellEditor editor, Icon icon) {
		// The renderer is built from the same translator, so the shown value matches the sort key.
		this(title, translator, new TranslatedValueRenderer<T, S>(translator, icon), editor);
	}

	public SimpleColumnDescription(String title, ValueTranslator<T, S> translator, TableCellEditor editor, Getter<T, Icon> iconGetter) {
		this(title, translator, new TranslatedValueRenderer<T, S>(translator, iconGetter), editor);
	}

	public SimpleColumnDescription(String title, ValueTranslator<T, S> translator, CellEditorChoiser<T> choiser) {
		this(title, translator, choiser, (Getter<T, Icon>)null);
	}
	
	public SimpleColumnDescription(String title, ValueTranslator<T, S> translator, CellEditorChoiser<T> choiser, Icon icon) {
		this(title, translator, new TranslatedValueRenderer<T, S>(translator, icon), choiser);
	}
	
	public SimpleColumnDescription(String title, ValueTranslator<T, S> translator, CellEditorChoiser<T> choiser, Getter<T, Icon> iconGetter) {
		// The icon is looked up per row through the getter.
		this(title, translator, new TranslatedValueRenderer<T, S>(translator, iconGetter), choiser);
	}
	
	protected SimpleColumnDescription(String title, ValueTranslator<T, S> translator, TableCellRenderer renderer, TableCellEditor editor) {
		super(title, renderer, editor);
		this.translator = translator;
	}
	
	protected SimpleColumnDescription(String title, ValueTranslator<T, S> translator, TableCellRenderer renderer, CellEditorChoiser<T> choiser) {
		super(title, renderer, choiser);
		this.translator = translator;
	}
	
	/**
	 * Sorting and the fallback renderer both reach the translator through this method.
	 */
	public S translate(T value) {
		return translator.translate(value);
	}
}
