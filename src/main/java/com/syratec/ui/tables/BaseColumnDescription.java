package com.syratec.ui.tables;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * A column with a title, a renderer, and either one editor for all rows or a chooser that picks
 * one a row. Subclasses say how rows compare.
 */
public abstract class BaseColumnDescription<T> implements ColumnDescription<T> {
	private static final long serialVersionUID = 1L;

	private final String title;
	private final TableCellRenderer renderer;
	private final TableCellEditor editor;
	private final CellEditorChoiser<T> choiser;

	public BaseColumnDescription(String title, TableCellRenderer renderer) {
		this(title, renderer, (TableCellEditor) null);
	}

	public BaseColumnDescription(String title, TableCellRenderer renderer, TableCellEditor editor) {
		this.title = title;
		this.renderer = renderer;
		this.editor = editor;
		this.choiser = null;
	}

	public BaseColumnDescription(String title, TableCellRenderer renderer, CellEditorChoiser<T> choiser) {
		this.title = title;
		this.renderer = renderer;
		this.editor = null;
		this.choiser = choiser;
	}

	public String getTitle() {
		return title;
	}

	public TableCellRenderer getCellRenderer() {
		return renderer;
	}

	public TableCellEditor getCellEditor(T value) {
		return choiser != null ? choiser.getCellEditor(value) : editor;
	}

	public abstract int compare(T o1, T o2);
}
