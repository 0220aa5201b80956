package com.syratec.ui;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collection;

import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * This Controller extends {@link TablePanelController} and provides editing support.
 * Features:<br/>
 * 1. Double click over a row in the table starts editing the record
 *
 */
public abstract class EditableTablePanelController extends TablePanelController {

    /**
     * Key under which the edit action is looked up through getAction.
     */
    public static final String CMD_EDIT = "commandEdit";
    
    /**
     * A "magic" key for an action attribute for inserting a separator in the context menu before this action
     */
    public static final String PREPENDED_BY_SEPARATOR = "Separator";
    
    private final boolean readOnly;
    /**
     * Create table panel controller with one column
     * @param table table to associate the controller with (db support. Allows updating the table).
     * @param headerText - table caption.
     * @param readOnly if true, this means the table is readonly (buttons panel is hidden, mouse editing is not supported)
     */
    protected EditableTablePanelController(final JTable table, final String headerText, final boolean readOnly) {
        super(table, headerText);
        this.readOnly = readOnly;
        // Read-only tables hide the buttons panel and get no mouse listener, so double-click
        // editing and the context menu are off. The cast assumes getPanel() is an
        // ActionablePanelBase.
        if (readOnly) {
            ((ActionablePanelBase) getPanel()).getButtonsPanel().setVisible(false);
        }
        else {
            getTable().addMouseListener(new MouseAdapter() {
                public void mouseReleased(final MouseEvent e) {
                    // Deferred until after the current event is handled, so the table's row
                    // selection is already updated when onMouseReleased runs.
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            onMouseReleased(e);
                        }
                    });
                }
            });
        }
    }
    
    protected EditableTablePanelController(final JTable table, final String headerText) {
        this(table, headerText, false);
    }
    
    protected EditableTablePanelController(final JTable table) {
        this(table, null);
    }
    
    protected EditableTablePanelController() {
        this(null);
    }

    protected EditableTablePanelController(boolean readOnly) {
        this(null, null, readOnly);
    }

    @Override
    protected void createActions() {
        super.createActions();
        createEditAction();
    }
    
    public void createEditAction() {
        // The instance is not kept here; updateActions looks the edit action up by CMD_EDIT.
        new UIController.UIControllerAction(CMD_EDIT, getEditButtonCaption()) {
            public void actionPerformed(ActionEvent e) {
                int row = getTable().getSelectedRow(); 
                // No selection gives -1, and nothing happens.
                if (row < 0) {
                    return;
                }
                requestEdit(row);
            }
        };
    }

    @Override
    protected void updateActions() {
        super.updateActions();
        int rows[] = getTable().getSelectedRows();
        UIAction actionEdit = getAction(CMD_EDIT);
        // Enabled only when exactly one row is selected; zero or several rows disable it.
        if (actionEdit != null) actionEdit.setEnabled(rows.length == 1 && enabledEdit(rows[0]));
    }
    
    /**
     * Subclasses may narrow this per row; the base only checks readOnly.
     */
    protected boolean enabledEdit(int row) {
        return !readOnly;
    }

    /**
     * throws TablePanelControllerException if access denied
     * @param row row that editing is checked for
     * @throws TablePanelController.TablePanelControllerException
     */
    protected void checkEdit(int row) throws TablePanelController.TablePanelControllerException {
    }

    /**
     * Edits the record at the given row.
     * @return row number to select. if -1, nothing is selected
     */
    protected abstract int edit(int row);

    /**
     * Order: access check first, with a warning dialog on denial, then enabledEdit, then edit. A
     * result of -1 leaves the selection as edit left it.
     */
    private void requestEdit(int row) {
        try {
            checkEdit(row);
        } catch (TablePanelController.TablePanelControllerException exception) {
            Five9OptionPane.showWarningDialog(getPanel(), exception.getMessage(), true);
            return;
        }
        if (!enabledEdit(row)) {
            return;
        }
        final int selectedRow = edit(row);
        if (selectedRow != -1) {
            selectRows(selectedRow);
        }
    }

    /**
     * Lists every action in getActions() order, disabled ones included.
     */
    protected void requestPopupMenu(int row, MouseEvent e) {
        JPopupMenu popupMenu = new JPopupMenu();
        Collection<UIAction> actions = getActions();
        for (UIAction uiAction : actions) {
            // The attribute is read as a String; "true" in any case adds a separator before the
            // action.
            if (Boolean.parseBoolean((String) uiAction.getValue(PREPENDED_BY_SEPARATOR))) {
                popupMenu.addSeparator();
            }
            popupMenu.add(uiAction);
        }
        popupMenu.show(e.getComponent(), e.getX(), e.getY());
    }

    protected String getEditButtonCaption() { return com.syratec.constants.client.UIConstants.BUTTON_EDIT; }

    protected void onMouseReleased(MouseEvent e) {
        if (!getTable().isEnabled()) {
            return;
        }
        // -1 when released outside any row, for example below the last row.
        int row = getTable().rowAtPoint(e.getPoint());
        if (row < 0) return;
        if (e.getClickCount() == 1 && SwingUtilities.isRightMouseButton(e)) {
            requestPopupMenu(row, e);
        }
        else if (e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e)) {
            // The clicked row is selected first, so the selection matches the row being edited.
            getTable().setRowSelectionInterval(row, row);
            requestEdit(row);
        }
    }

}
