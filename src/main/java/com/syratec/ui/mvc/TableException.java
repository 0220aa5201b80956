package com.syratec.ui.mvc;

/**
 * A value error located at a cell of a table; a negative row or column means the whole column or
 * row.
 */
public class TableException extends Exception {

  private final int row;
  private final int column;

  public TableException(final String message, final int row, final int column) {
    super(message);
    this.row = row;
    this.column = column;
  }

  public int getRow() {
    return row;
  }

  public int getColumn() {
    return column;
  }

}
