/*
 * Base column description whose subclass turns each row object into a Comparable value through
 * translate. That value drives sorting through compare and, unless a renderer is supplied, display
 * through a TranslatedValueRenderer built on this description.
 */
package com.syratec.ui.tables;

import com.syratec.ui.UIUtils;
import com.syratec.util.ValueTranslator;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public abstract class DefaultColumnDescription<T, S extends Comparable<S>> extends BaseColumnDescription<T> implements ValueTranslator<T, S> {
	private static final long serialVersionUID = 1L;
	private final TableCellRenderer renderer;

	public DefaultColumnDescription(String title) {
		this(title, (TableCellEditor)null);
	}

	public DefaultColumnDescription(String title, TableCellEditor editor) {
		this(title, null, editor);
	}
	
	public DefaultColumnDescription(String title, CellEditorChoiser<T> choiser) {
		this(title, null, choiser);
	}
	
	protected DefaultColumnDescription(String title, TableCellRenderer renderer, TableCellEditor editor) {
		super(title, renderer, editor);
		// The superclass gets the renderer as passed, possibly null, while this class keeps a
		// non-null fallback that getCellRenderer returns instead.
		this.renderer = renderer == null ? new TranslatedValueRenderer<T, S>(this) : renderer;
	}
	
	protected DefaultColumnDescription(String title, TableCellRenderer renderer, CellEditorChoiser<T> choiser) {
		super(title, renderer, choiser);
		// The same fallback rule applies when the column uses an editor choiser rather than a
		// fixed editor.
		this.renderer = renderer == null ? new TranslatedValueRenderer<T, S>(this) : renderer;
	}
	
	@Override
	public TableCellRenderer getCellRenderer() {
		return renderer;
	}

	public int compare(T o1, T o2) {
		// Both rows are translated first, so the order follows the translated values, not the row
		// objects.
		return UIUtils.compare(translate(o1), translate(o2));
	}
}
