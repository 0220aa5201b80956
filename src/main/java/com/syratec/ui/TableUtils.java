/*
 * Reads the cell in column 0 of a JTable's selected rows, cast unchecked to the caller's type; a
 * null table gives an empty list or null.
 */
package com.syratec.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JTable;

public final class TableUtils 
{

  /***********************************************************************************
   * STATIC METHODS
   **********************************************************************************/

  public static <T> List<T> getSelectedRows(
    final JTable table)
  {
    if (table == null)
      return(Collections.emptyList());

    // View row indices go to JTable.getValueAt, which also takes view coordinates, so a sorted
    // table reads the right rows.
    int[] selRows = table.getSelectedRows();
    List<T> result = new ArrayList<T>(selRows.length);
    
    for (int i : selRows)
      result.add((T) table.getValueAt(i, 0));
    
    return(result);
  }
  
  public static <T> T getSelectedRow(
    final JTable table)
  {
    // Uses the lead selection index, the row most recently clicked or moved to, not the first
    // selected row.
    int selRow = 
      table == null ? 
        -1 : 
        table.getSelectionModel().getLeadSelectionIndex();
        
    // A null table short-circuits on -1 before getRowCount; the range check covers a lead index
    // left past the last row.
    return (selRow == -1 || selRow >= table.getRowCount()) ?
      null : 
      (T) table.getValueAt(selRow, 0);
  }


}
