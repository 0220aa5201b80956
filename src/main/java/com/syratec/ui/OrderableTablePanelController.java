/*
 * Adds up and down actions to an editable table controller. Each action reads the selected rows
 * and passes a copy to the abstract up or down method. It then reselects the same rows shifted by
 * one, so the selection follows the moved rows. updateActions enables a direction only when every
 * selected row, and its neighbour in that direction, pass enabledMove.
 */
package com.syratec.ui;

import java.awt.event.ActionEvent;

import javax.swing.JTable;

/**
 * This controller provides additional functionality to allow user to move rows up/down in the table.
 */
public abstract class OrderableTablePanelController extends EditableTablePanelController {
	public static final String CMD_UP = "commandUp";
	public static final String CMD_DOWN = "commandDown";

	protected OrderableTablePanelController(JTable table, String headerText) {
		super(table, headerText);
	}

	protected OrderableTablePanelController(JTable table) {
		super(table);
	}

	protected OrderableTablePanelController() {
		super();
	}

	protected OrderableTablePanelController(boolean readOnly) {
		super(readOnly);
	}

	@Override
	protected void createActions() {
		super.createActions();
		new UIControllerAction(CMD_UP, com.syratec.constants.client.UIConstants.BUTTON_UP) {
			public void actionPerformed(ActionEvent e) {
				int[] rows = getTable().getSelectedRows();
				if (rows.length == 0) {
					return;
				}
				// A copy is passed so that up may change its array without disturbing the indices
				// shifted below. For example, selection {2, 5} is reselected as {1, 4}.
				up(rows.clone());
				for (int i = 0; i < rows.length; i++) {
					--rows[i];
				}
				selectRows(rows);
			}
		};

		new UIControllerAction(CMD_DOWN, com.syratec.constants.client.UIConstants.BUTTON_DOWN) {
			public void actionPerformed(ActionEvent e) {
				int[] rows = getTable().getSelectedRows();
				if (rows.length == 0) {
					return;
				}
				down(rows.clone());
				for (int i = 0; i < rows.length; i++) {
					++rows[i];
				}
				selectRows(rows);
			}
		};
	}

	@Override
	protected void updateActions() {
		super.updateActions();
		int[] rows = getTable().getSelectedRows();
		// The length test is needed because the array checks return true for an empty selection.
		getAction(CMD_UP).setEnabled(rows.length > 0 && enabledMoveUp(rows));
		getAction(CMD_DOWN).setEnabled(rows.length > 0 && enabledMoveDown(rows));
	}

	/**
	 * Subclasses override this to pin rows. A row moves only if both it and the neighbour it moves
	 * past return true.
	 */
	protected boolean enabledMove(int row) {
		return true;
	}

	protected abstract void up(int[] rows);

	protected abstract void down(int[] rows);

	/**
	 * Row 0 can never move up, and, in enabledMoveDown, row getRowCount() - 1 can never move down.
	 */
	private boolean enabledMoveUp(int row) {
		return row > 0
				&& enabledMove(row)
				&& enabledMove(row - 1);
	}

	private boolean enabledMoveDown(int row) {
		return row < getTable().getRowCount() - 1 &&
				enabledMove(row) &&
				enabledMove(row + 1);
	}

	private boolean enabledMoveUp(int[] rows) {
		for (int row : rows) {
			if (!enabledMoveUp(row)) {
				return false;
			}
		}
		return true;
	}

	private boolean enabledMoveDown(int[] rows) {
		for (int row : rows) {
			if (!enabledMoveDown(row)) {
				return false;
			}
		}
		return true;
	}
}
