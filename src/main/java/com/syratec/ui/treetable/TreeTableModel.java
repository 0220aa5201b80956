package com.syratec.ui.treetable;

import javax.swing.tree.TreeModel;

/**
 * TreeTableModel is the model used by a an implementation of JTreeTable. It
 * extends TreeModel to add methods for getting inforamtion about the set of
 * columns each node in the TreeTableModel may have. Each column, like a column
 * in a table, has a name and a type.
 *
 */
public interface TreeTableModel extends TreeModel
{
    /**
     * Returns the number of columns in the model. A JTreeTable uses this method
     * to determine how many columns it should create and display by default.
     *
     * @return the number of columns in the model
     */
    public int getColumnCount();

    /**
     * Returns the name for a particular column in the model
     *
     * @param column the column index (0 to getColumnCount() - 1)
     * @return the name of the column
     */
    public String getColumnName(int column);

    /**
     * Returns the type for a particular column in the model
     *
     * @param column the column index (0 to getColumnCount() - 1)
     * @return the type of the column
     */
    public Class getColumnClass(int column);

    /**
     * Returns the value to be displayed for node <code>node</code> at column
     * <code>column</code>.
     *
     * @param node the tree node whose value is being queried
     * @param column the column number whose value is being queried
     * @return the value of the given node ol the given column number
     */
    public Object getValueAt(Object node, int column);

    /**
     * Returns true if a ceel is editable.
     *
     * @param node the tree node to be tested
     * @param column the column to be tested
     * @return true if the cell is editable
     */
    public boolean isCellEditable(Object node, int column);

    /**
     * Sets the vaue for node <code>node</code>, at column number
     * <code>column</code>.
     *
     * @param aValue the value to set, expected to be of the same type as
     * returned by getColumnClass
     * @param node the tree node whose value is to be set
     * @param column the column whose value is to be set
     */
    public void setValueAt(Object aValue, Object node, int column);
}
