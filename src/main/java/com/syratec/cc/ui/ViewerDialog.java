/*
 * Shows a read-only table of values in a dialog whose only action closes it. The constructors just
 * store the values, column descriptions and widths. When the base dialog asks for its contents, a
 * table model built from them is given a new table, and the table is wrapped in a scroll pane. The
 * button controller supplies an OK action that disposes the dialog.
 */
package com.syratec.cc.ui;

import com.syratec.constants.client.UIConstants;
import com.syratec.ui.Five9Dialog2;
import com.syratec.ui.UIController;
import com.syratec.ui.UIUtils;
import com.syratec.ui.tables.BaseListTableModelData;
import com.syratec.ui.tables.BaseTable;
import com.syratec.ui.tables.ColumnDescription;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.Collection;

import javax.swing.JScrollPane;
import javax.swing.JTable;

public class ViewerDialog<T> extends Five9Dialog2
{
   private ColumnDescription<T>[] columns;
   private int[] columnWidth;
   private Collection<T> values;

   public ViewerDialog( Collection<T> values, ColumnDescription<T>[] columns, int[] columnWidth, Dialog parent, String title )
   {
      super( parent, title );
      init( values, columns, columnWidth );
   }

   public ViewerDialog( Collection<T> values, ColumnDescription<T>[] columns, int[] columnWidth, Frame parent, String title )
   {
      super( parent, title );
      init( values, columns, columnWidth );
   }

   public ViewerDialog( Collection<T> values, ColumnDescription<T>[] columns, int[] columnWidth, String title )
   {
      super( title );
      init( values, columns, columnWidth );
   }

   /**
    * Only keeps references to the arguments; the table and its model are built from them later, in
    * createContentsComponent.
    */
   private void init( Collection<T> values, ColumnDescription<T>[] columns, int[] columnWidth )
   {
      this.values = values;
      this.columns = columns;
      this.columnWidth = columnWidth;
   }

   @Override
   protected Component createContentsComponent()
   {
      BaseTable<T> table = new BaseTable<T>();
      // The model is not kept in a variable, because its constructor hands the table to setup and
      // loads the values itself.
      new ViewerTableModelData<T>( values, columns, columnWidth, table );
      // No horizontal scrollbar is ever shown, so wide content is not scrolled sideways.
      JScrollPane scroll = new JScrollPane( table, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER );
      UIUtils.setScrollPaneDefaultBackground( scroll );
      return scroll;
   }

   @Override
   protected UIController getButtonController()
   {
      return new ViewWorksheetDialogController();
   }

   private class ViewWorksheetDialogController extends UIController
   {
      public ViewWorksheetDialogController()
      {
         super();
         // Actions are registered right after the base controller is constructed.
         createActions();
      }

      @Override
      protected void createActions()
      {
         // The only action defined here is bound to the "CommandOK" command with the OK label
         // constant, and it closes the dialog by disposing it.
         new UIControllerAction( "CommandOK", UIConstants.UI_OK )
         {
            @Override
            public void actionPerformed( ActionEvent e )
            {
               ViewerDialog.this.dispose();
            }
         };
      }
   }

   /**
    * Table model whose columns come straight from the given array: column i is columns[i], and the
    * column count is the array's length.
    */
   private static class ViewerTableModelData<T> extends BaseListTableModelData<T>
   {
      private final ColumnDescription<T>[] columns;

      public ViewerTableModelData( Collection<T> values, ColumnDescription<T>[] columns, int[] columnWidth, JTable table )
      {
         this.columns = columns;
         setup( table, columnWidth );
         // The values are loaded only after setup has been given the table and the column widths.
         updateValues( values );
      }

      @Override
      public ColumnDescription<T> createColumnDescription( int i )
      {
         return columns[ i ];
      }

      @Override
      public int getColumnCount()
      {
         return columns.length;
      }
   }
}
