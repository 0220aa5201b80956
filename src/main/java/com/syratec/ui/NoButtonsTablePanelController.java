package com.syratec.ui;

import javax.swing.JTable;

/**
 * TablePanelController that supports no buttons
 */
public class NoButtonsTablePanelController extends TablePanelController {

	protected NoButtonsTablePanelController(JTable table, String headerText) {
		super(table, headerText);
	}

	@Override
	protected void createActions() {
		// Nothing to create
	}

	@Override
	protected void updateActions() {
		// Nothing to update
	}

	/**
	 * Adding does nothing and always returns 0.
	 */
	@Override
	protected int add(int row) {
		return 0;
	}

	/**
	 * Removing rows does nothing.
	 */
	@Override
	protected void remove(int[] rows) {
		// Nothing to do
	}
}
