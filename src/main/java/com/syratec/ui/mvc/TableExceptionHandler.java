/*
 * Focuses a table and selects the row and column that a TableException reports.
 */
package com.syratec.ui.mvc;

import javax.swing.JTable;

public class TableExceptionHandler extends SimpleExceptionHandler {

  private final JTable table;

  public TableExceptionHandler(final Class<? extends TableException> cls, final JTable table) {
    super(cls, table);
    this.table = table;
  }

  @Override
  public void handle(final Exception e) {
    super.handle(e);

    int row = ((TableException) e).getRow();
    // A negative row or column leaves that part of the selection unchanged, so row 3 with column
    // -1 selects only row 3.
    if (row >= 0) {
      table.setRowSelectionInterval(row, row);
    }

    int column = ((TableException) e).getColumn();
    if (column >= 0) {
      table.setColumnSelectionInterval(column, column);
    }
  }

}
