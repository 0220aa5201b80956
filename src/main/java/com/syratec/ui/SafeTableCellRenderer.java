package com.syratec.ui;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.plaf.TableHeaderUI;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/**
	Cell renderer delegating to the table header's default Swing renderer, which is re-obtained whenever the header UI changes.

	@see javax.swing.table.DefaultTableCellRenderer.UIResource
*/
public class SafeTableCellRenderer implements TableCellRenderer {
	private static final TableCellRenderer DUMMY_RENDERER = new DefaultTableCellRenderer.UIResource();

	private TableCellRenderer brokenRenderer;
	private TableHeaderUI headerUI;

	/**
		@param brokenRenderer
			initial delegate renderer
	*/
	public SafeTableCellRenderer(TableCellRenderer brokenRenderer) {
		this.brokenRenderer = brokenRenderer;
	}

	/* TableCellRenderer Implementation */

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		checkAndFix(table);
		// The delegate is refreshed before every render, in case the header UI was swapped.
		return brokenRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	}

	/**
		@return
			current delegate renderer
	*/
	public TableCellRenderer getBrokenRenderer() {
		return brokenRenderer;
	}

	/* Private */

	/**
		Re-obtains the delegate renderer from the header's UI when the header UI has changed,
		keeping the header's own default renderer unchanged.
	*/
	private void checkAndFix(JTable table) {
		JTableHeader header = table.getTableHeader();

		// Identity check: a re-fetch happens only when the header holds a different UI object than
		// last time.
		if (headerUI == null || headerUI != header.getUI()) {
			TableCellRenderer saved = header.getDefaultRenderer();
			// A UIResource placeholder marks the renderer as replaceable by the UI, so one the UI
			// installs during updateUI can be told apart.
			header.setDefaultRenderer(DUMMY_RENDERER);
			header.updateUI();
			headerUI = header.getUI();

			brokenRenderer = header.getDefaultRenderer();
			// If the UI supplied no renderer of its own, a fresh header's default is used instead.
			if (brokenRenderer == null || brokenRenderer == saved || brokenRenderer == DUMMY_RENDERER) {
				// UI did not supply its own renderer: take the one of a fresh header
				brokenRenderer = new JTableHeader().getDefaultRenderer();
			}

			// The header's original renderer is always restored, so the header itself is left as
			// found.
			header.setDefaultRenderer(saved);
		}
	}
}
