/*
 * Ties a JTable to a panel of add and remove buttons and keeps the remove action enabled only
 * while the current selection may be removed. Subclasses supply the real insert and delete work
 * through add and remove, and may block removal per row with enabledRemove (which disables the
 * action) or checkRemove (which rejects a click with a message). The constructor first creates the
 * actions, then builds the panel from them, then listens to the table's selection and sets the
 * initial action state. Add inserts after the selected row and selects the row the subclass
 * returns; remove checks, asks for confirmation, then delegates.
 */
package com.syratec.ui;

import com.syratec.constants.client.MessageConstants;
import com.syratec.util.Log;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Logger;

public abstract class TablePanelController extends UIController
{ 
    private static final Logger LOG       = Logger.getLogger(TablePanelController.class);
    private static final String CLASSNAME = TablePanelController.class.getSimpleName();

    public static final String CMD_ADD = "commandAdd";
    public static final String CMD_REMOVE = "commandRemove";
    
    private final ActionableTablePanel panel;
    
    //~ Constructors **********************************************************
    protected TablePanelController(JTable table, String headerText)
    {
        Log.entering(LOG, CLASSNAME, "<init>");
        
        // The actions must exist before the panel is built, because the panel's buttons come from
        // getActions(); the action bodies read the panel field only when clicked, after it is
        // assigned.
        createActions();
 
        panel = new ActionableTablePanel(headerText, table, getActions().toArray(new Action[0]));
        
        getTable().getSelectionModel().addListSelectionListener(new TableSelectionListener());
        // Standard JTable client property: editing is stopped when the table loses focus, so a
        // pending cell edit is not left open when a button is pressed.
        getTable().putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        getTable().setTransferHandler(UIUtils.DUMMY_TRANSFER_HANDLER);
        // Sets the remove action's state for whatever selection the table already has, since the
        // listener only reacts to later changes.
        updateActions();
    }
    
    protected TablePanelController(JTable table)
    {
        this(table, null);
    }
    
    protected TablePanelController()
    {
        this(null);
    }
    
    protected void setHeader(String header)
    {
        panel.updateHeader(header);
    }


    //~ Methods ***************************************************************
    public JPanel getPanel()
    {
        return panel;
    }

    public JTable getTable()
    {
        return panel.getTable();
    }
    
    public JButton getButton(String command)
    {
        return panel.getButton(getAction(command));
    }

    /**
     * Receives the model row to insert at and returns the row to select afterwards, or -1 to leave
     * the selection alone.
     */
    abstract protected int add(int insertRow);    
    protected boolean enabledRemove(int row)
    {
        return true;
    }
    protected void checkRemove(int row) throws TablePanelControllerException
    {
        // nothing to do here
    }    
    abstract protected void remove(int[] rows);
    
    protected String getAddButtonCaption()
    {
        return com.syratec.constants.client.UIConstants.BUTTON_ADD;
    }
    
    protected String getRemoveButtonCaption()
    {
        return com.syratec.constants.client.UIConstants.BUTTON_REMOVE;
    }
    
    protected String getRemoveSelectedRowsMessage()
    {
        return MessageConstants.MSG_DELETE_SELECTED_ROW;
    }

    /**
     * Reads column 0 of the table model for the given row index.
     */
    protected Object findRowObject(int row)
    {
        return getTable().getModel().getValueAt(row, 0);
    }

    @Override
    protected void createActions()
    {
        Log.entering(LOG, CLASSNAME, "createActions");
        createAddAction();
        createRemoveAction();
    }

    public void createRemoveAction()
    {
        new UIControllerAction(CMD_REMOVE, getRemoveButtonCaption()) {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                int rows[] = getTable().getSelectedRows();
                // An empty selection does nothing, so no confirmation is shown.
                if (rows.length == 0) return;
                try
                {
                    // Each selected row is checked in turn; the first exception shows its message
                    // as a warning and cancels the whole removal.
                    checkRemove(rows);
                }
                catch (TablePanelControllerException exception)
                {
                    Five9OptionPane.showWarningDialog(panel, exception.getMessage(), true);
                    return;
                }
                
                // Anything but an explicit Yes, including closing the dialog, cancels the removal.
                if (JOptionPane.showConfirmDialog(panel, getRemoveSelectedRowsMessage(), 
                        com.syratec.constants.client.UIConstants.TITLE_CONFIRM, JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) return; 
            
                remove(rows);
            }
        };
    }

    public void createAddAction()
    {
        new UIControllerAction(CMD_ADD, getAddButtonCaption()) {
            @Override
            public void actionPerformed(ActionEvent e)
            {      
                int afterRow = getTable().getSelectedRow();
                
                int newRow;
                // Inserts directly below the selection, or appends when nothing is selected; for
                // example, selected row 2 gives 3, and no selection in a 5-row table gives 5.
                if(afterRow >= 0)
                {
                    newRow = afterRow + 1;
                }
                else
                {
                    newRow = getTable().getRowCount();
                }
                
                int selectedRow = add(newRow);
                if(selectedRow != -1)
                {
                    selectRows(selectedRow);
                }
            }
        };
    }
    
    protected void updateActions()
    {
        Log.entering(LOG, CLASSNAME, "updateActions");
        int[] rows = getTable().getSelectedRows();
        UIAction actionRemove = getAction(CMD_REMOVE);
        // Enabled only if at least one row is selected and every selected row passes
        // enabledRemove; the null check allows for a controller without a remove action.
        if (actionRemove != null) actionRemove.setEnabled(rows.length > 0 && enabledRemove(rows));
    }

    protected void selectRows(int... rows)
    {
        // Runs on the event thread after pending events, so the selection is applied after the
        // table has processed any model changes made by add.
        SwingUtilities.invokeLater(new Runnable() {
            public void run()
            {
                getTable().clearSelection();
                for (int row : rows)
                {
                    // Indices outside the current row range are skipped; for example, row 7 in a
                    // 5-row table is ignored.
                    if (row >= 0 && row < getTable().getRowCount())
                    {
                        getTable().addRowSelectionInterval(row, row);
                        getTable().scrollRectToVisible(getTable().getCellRect(row, 0, true));
                    }                
                }
            }
        });
    }
    
    private boolean enabledRemove(int[] rows)
    {
        for (int row : rows)
        {
            if (!enabledRemove(row)) return false;
        }
        
        return true;
    }
    
    private void checkRemove(int[] rows) throws TablePanelControllerException
    {
        for (int row : rows)
        {
            checkRemove(row);
        }
    }

    private class TableSelectionListener implements ListSelectionListener
    {
        public void valueChanged(ListSelectionEvent e)
        {
            // Skips intermediate events while a selection is still being dragged, so the actions
            // are updated once the selection settles.
            if (e.getValueIsAdjusting()) return;
  
            updateActions();
        }
    }
    
    public static class TablePanelControllerException extends Exception
    {
        public TablePanelControllerException(String message)
        {
            super(message);
        }
    }
}
