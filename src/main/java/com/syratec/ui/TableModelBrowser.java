package com.syratec.ui;

import com.syratec.constants.client.LogConstants;
import com.syratec.constants.client.nt.GenericConstants;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.table.TableModel;
import javax.swing.text.JTextComponent;

/**
 * Displays an instance of <code>TableModel</code> a record at a time.
 */
public class TableModelBrowser extends JFrame
{
    static final ImageIcon PREVIOUS_ICON = UIUtils.loadImageFromJar(TableModelBrowser.class.getClassLoader(), GenericConstants.CON_PREVIOUS_PNG);
    static final ImageIcon NEXT_ICON = UIUtils.loadImageFromJar(TableModelBrowser.class.getClassLoader(), GenericConstants.CON_NEXT_PNG);
    static final ImageIcon LAST_ICON = UIUtils.loadImageFromJar(TableModelBrowser.class.getClassLoader(), GenericConstants.CON_END_PNG);
    static final ImageIcon FIRST_ICON = UIUtils.loadImageFromJar(TableModelBrowser.class.getClassLoader(), GenericConstants.CON_START_PNG);
    
    // buttons
    protected JButton firstButton   = null;
    protected JButton lastButton    = null;
    protected JButton nextButton    = null;
    protected JButton previousButton = null;
    protected JButton closeButton    = null;
    protected JLabel  headerLabel    = null;
    
    // the header column name
    protected String headerColumnName = null;
    // the column number of the header
    protected int    headerColumn     = -1;
   
    // the table model that is being browsed
    protected  TableModel modelToBrowse  = null;
    // optional table to update for row select changes
    protected  JTable    tableToUpdate   = null;
    
    // hashtable to lookup all text components
    protected Hashtable<Object, JTextComponent> textComponentHash = null;
    
    // hashtable to store the index of columns
    protected Hashtable<String, Integer> columnIndexHash = null;
    
    // the index of the model being viewed
    protected volatile int index        = 0;
    
    /**
     * Creates an instance.
     * 
     * @param modelToBrowse the data model to browse
     */
    public TableModelBrowser(TableModel modelToBrowse)
    {
        // Passes column 0 as the header column, so column 0 is shown in the header label and gets
        // no field of its own.
        this(modelToBrowse, null, 0, null, null);
    }
    
    /**
     * Creates an instance.
     * 
     * @param modelToBrowse  the data model to browse
     * @param headerColumn   column that will provide the header information
     * @param headerIcon     icon to display in the header
     * @param seperateTabs   sperate columnnames to display in a seperate tab 
     */
    public TableModelBrowser(TableModel modelToBrowse, String title, int headerColumn, ImageIcon headerIcon, Object[] seperateTabs)
    {
        this(modelToBrowse, title, headerColumn, headerIcon, seperateTabs, null);
    }
    
    /**
     * Creates an instance.
     * 
     * @param modelToBrowse  the data model to browse
     * @param headerColumn   column that will provide the header information
     * @param headerIcon     icon to display in the header
     * @param seperateTabs   sperate columnnames to display in a seperate tab 
     * @param seperateRows   column names that will get their own row
     */
    public TableModelBrowser(TableModel modelToBrowse, String title, int headerColumn, ImageIcon headerIcon, Object[] seperateTabs, Object[] seperateRows)
    {
        // Checked before any use, since the title, column names and hash sizes below all read from
        // the model.
        if(modelToBrowse == null)
        {
            throw new NullPointerException(LogConstants.LOG_TABLE_MODEL_NULL);
        }
        setTitle(title == null ? com.syratec.constants.client.UIConstants.DEFAULT_TITLE : title);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        if(headerIcon != null)
        {
            setIconImage(headerIcon.getImage());
        }
        this.modelToBrowse = modelToBrowse;
        this.headerColumn  = headerColumn;

        // -1 means no header; any other value must be a valid column index of the model.
        if(headerColumn != -1)
        {
            headerColumnName = modelToBrowse.getColumnName(headerColumn);
        }
        
        textComponentHash = new Hashtable<Object, JTextComponent>(modelToBrowse.getColumnCount());
        columnIndexHash   = new Hashtable<String, Integer>(modelToBrowse.getColumnCount());
        
        JTabbedPane tabPane = new JTabbedPane();
        
        // The general panel is built first and registers a text component under each column name
        // it shows; the separate tabs then register theirs under the tab entry itself.
        tabPane.addTab(com.syratec.constants.client.UIConstants.UI_GENERAL, createGeneralPanel(headerColumn, headerIcon, seperateTabs, seperateRows));
        
        if(seperateTabs != null)
        {
            // Each entry must be a column name as a String: isColumnSeperate compares with
            // String.equals, and loadRow casts every key to String and looks it up in
            // columnIndexHash.
            for(int i = 0; i < seperateTabs.length; i++)
            {
                tabPane.addTab(seperateTabs[i].toString(), createPanelForColumn(seperateTabs[i]));
            }
        }
 
        JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(UIUtils.createEmptyDialogBorder());

        panel.add(tabPane);
        panel.add(createButtonPanel(),   BorderLayout.SOUTH);
        
        // Must be filled before loadRow runs. With duplicate column names the later index replaces
        // the earlier one.
        for(int i = 0; i < modelToBrowse.getColumnCount(); i++)
        {
            columnIndexHash.put(modelToBrowse.getColumnName(i), new Integer(i));
        }
        
        getContentPane().add(panel);
        // Sizes the frame to the preferred sizes of the panels added above.
        pack();
    }
    
    /**
     * Creates the panel for general tab.
     * 
     * @param headerColumn    column that will provide the header information
     * @param headerIcon      icon that will appear in the header
     * @param seperateColumns columns to be displayed in a seperate tabbed window
     * @param seperateRows    the columns that will get their own row
     * @return                the general tab panel
     */
    protected JPanel createGeneralPanel(int headerColumn, ImageIcon headerIcon, Object[] seperateColumns, Object[] seperateRows)
    {
        GridBagLayout gridBag =  new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        
        JPanel generalPanel = new JPanel(gridBag);
        
        // Row 0 holds the header label across both grid columns, row 1 the separator, and each
        // shown column takes the rows after that.
        c.gridx      = 0;
        c.gridy      = 0;
        c.weightx    = 1;
        c.gridwidth  = 2;
        c.insets     = UIConstants.INSETS;
        c.anchor     = GridBagConstraints.WEST;
        c.fill       = GridBagConstraints.NONE;
        
        headerLabel     = new JLabel();
        headerLabel.setIcon(headerIcon);
        headerLabel.setIconTextGap(10);
        gridBag.setConstraints(headerLabel, c);
        generalPanel.add(headerLabel);
        
        c.fill       = GridBagConstraints.HORIZONTAL;
        c.gridy++;
        
        JSeparator separator = new JSeparator();
        gridBag.setConstraints(separator, c);
        generalPanel.add(separator);
        
        // Every field row uses the smaller insets except the last one.
        c.insets     = UIConstants.SMALL_INSETS;
    
        for(int i = 0; i < modelToBrowse.getColumnCount(); i++)
        {
            if(i != headerColumn)
            {
                String columnName = modelToBrowse.getColumnName(i);
                // skip separate tabs
                if(seperateColumns != null && isColumnSeperate(columnName, seperateColumns))
                {
                    continue;
                }
                boolean last       = isLastGeneralColumn(i, modelToBrowse, seperateColumns);
                boolean seperateRow = isColumnSeperate(columnName, seperateRows);
                
                c.gridx      = 0;
                c.gridy++;
                c.gridwidth  = 1;
                // Only the field column takes extra width; labels keep a weight of 0.
                c.weightx    = 0;
                c.fill       = GridBagConstraints.NONE;
                
                // A separate-row column puts its label across both grid columns and its text area
                // on the next grid row. Other columns put the label and field side by side.
                if(seperateRow)
                {
                    c.gridwidth = 2;
                }
                else if(last)
                {
                    // Set before the label, so both the label and the field of the last
                    // side-by-side row use the last-row insets.
                    c.insets     = UIConstants.LAST_INSETS;
                }

                JLabel label = new JLabel(columnName + GenericConstants.CON_COLON_STRING);
                label.setPreferredSize(UIConstants.LABEL_DIMENSION);
                gridBag.setConstraints(label, c);
                generalPanel.add(label);
               
                if(seperateRow)
                {
                    c.gridy++;
                    c.fill       = GridBagConstraints.BOTH;
                    if(last)
                    {
                        // Only the last column, when it is a separate row, takes extra vertical
                        // space. Its text area then grows with the frame.
                        c.weighty = 1.0;
                        c.insets  = UIConstants.LAST_INSETS;                     
                    }
                }
                else
                {
                    // gridwidth is still 2 for a separate row, so its field spans both grid
                    // columns.
                    c.gridx++;
                }
                
                JComponent field = null;
                if(seperateRow)
                {
                    JTextArea area = UIUtils.createTextArea();
                    // Five visible lines; longer text scrolls.
                    area.setRows(5);
                    area.setEditable(false);
                    textComponentHash.put(columnName, area);
                    field = new JScrollPane(area);
                }
                else
                {
                    JTextField textField = new JTextField();
                    textField.setColumns(25);
                    textField.setEditable(false);
                    textComponentHash.put(columnName, textField);
                    field = textField;
                }
                
                c.weightx     = 1.0;
                c.fill        = seperateRow ? GridBagConstraints.BOTH : GridBagConstraints.HORIZONTAL;
                gridBag.setConstraints(field, c);
                generalPanel.add(field);
            }
        }
        
        return generalPanel;
    }
    
    /**
     * Creates a panel for a column.
     * 
     * @param column the column to create the panel for
     * @return       the new panel
     */
    protected JPanel createPanelForColumn(Object column)
    {
        JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(UIUtils.createEmptyDialogBorder());
        

        JPanel headerPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
       
        JLabel label = new JLabel(column.toString()); 
        headerPanel.add(label);
        
        panel.add(headerPanel, BorderLayout.NORTH);

        JTextArea area = UIUtils.createTextArea();
        area.setEditable(false);
        // Keyed by the tab entry as given, not by a column name looked up from the model.
        textComponentHash.put(column, area);
        
        JScrollPane scroll = new JScrollPane(area);
        
        panel.add(scroll);
        
        return panel;

    }
    
    /**
     * Creates the button panel.
     * 
     * @return the button panel
     */
    protected Component createButtonPanel()
    {
        GridBagLayout gridBag =  new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        
        JPanel buttonPanel = new JPanel(gridBag);
        buttonPanel.setBorder(UIUtils.createEmptyDialogBorder());
        
        c.gridx  = 0;
        c.gridy  = 0;
        c.anchor = GridBagConstraints.WEST;
        c.fill   = GridBagConstraints.BOTH;
        
        // Each navigation handler queues its action with invokeLater, so the row change runs after
        // the current event has been handled.
        firstButton = new JButton(FIRST_ICON);
        firstButton.setToolTipText(com.syratec.constants.client.UIConstants.UI_GO_TO_FIRST_RECORD);
        firstButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                SwingUtilities.invokeLater(new FirstAction());
            }
        });
        
        gridBag.setConstraints(firstButton, c);
        buttonPanel.add(firstButton);
        c.gridx++;
        
        previousButton = new JButton(PREVIOUS_ICON);
        previousButton.setToolTipText(com.syratec.constants.client.UIConstants.UI_PREVIOUS_RECORD);
        previousButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                SwingUtilities.invokeLater(new PreviousAction());
            }
        });
        
        gridBag.setConstraints(previousButton, c);
        buttonPanel.add(previousButton);
        c.gridx++;
        

        nextButton = new JButton(NEXT_ICON);
        nextButton.setToolTipText(com.syratec.constants.client.UIConstants.UI_NEXT_RECORD);
        nextButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                SwingUtilities.invokeLater(new NextAction());
            }
        });

        gridBag.setConstraints(nextButton, c);
        buttonPanel.add(nextButton);
        c.gridx++;
        

        lastButton = new JButton(LAST_ICON);
        lastButton.setToolTipText(com.syratec.constants.client.UIConstants.UI_GO_TO_LAST_RECORD);
        lastButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                SwingUtilities.invokeLater(new LastAction());
            }
        });
        gridBag.setConstraints(lastButton, c);
        buttonPanel.add(lastButton);
        c.gridx++;
        
        // This empty label takes all extra width, which pushes the close button to the right edge.
        c.weightx = 1.0;
        JLabel label = new JLabel(GenericConstants.CON_EMPTY_STRING);
        gridBag.setConstraints(label, c);
        buttonPanel.add(label);
        c.gridx++;
        
        
        c.weightx = 0.0;
        closeButton = new JButton(com.syratec.constants.client.UIConstants.UI_CLOSE);
        closeButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Same result as closing the window, which the constructor sets to
                // DISPOSE_ON_CLOSE.
                setVisible(false);
                dispose();
            }
        });
        buttonPanel.add(closeButton);
        
        return buttonPanel;
    }
    
    /**
     * Load a row from the model into the UI.
     */
    @SuppressWarnings("unchecked")
    protected void loadRow()
    {
        // Shows "name" + separator + value. Index must be a valid model row.
        if(headerColumn != -1)
        {
            headerLabel.setText(headerColumnName + GenericConstants.CON_COLON_SPACE_STRING + modelToBrowse.getValueAt(index, headerColumn));
        }
        
        Enumeration e = textComponentHash.keys();
        
        while(e.hasMoreElements())
        {
            String columnName = (String)e.nextElement();
            JTextComponent textComponent = textComponentHash.get(columnName);
            int column = columnIndexHash.get(columnName).intValue();
            
            // A null cell shows as an empty string.
            Object val = modelToBrowse.getValueAt(index, column);
            
            textComponent.setText(val == null ? GenericConstants.CON_EMPTY_STRING : val.toString());
            // Moves the caret to the start so a long value shows its beginning and not its end.
            textComponent.setCaretPosition(0);
        }
        updateButtonState();
        updateTableState();
    }
    
    /**
     * Update the state of the <code>JTable</code> to select the appropriate
     * table row.
     */
    protected void updateTableState()
    {
        try
        {
            if(tableToUpdate != null)
            {
                // The model row index is used unchanged as the table row. Any exception is printed
                // and ignored, so navigation continues even if the table cannot select that row.
                tableToUpdate.setRowSelectionInterval(index, index);
                // Assumes every row has the same height. For example, a height of 16 and index 10
                // give y = 160.
                tableToUpdate.scrollRectToVisible(new Rectangle(0, tableToUpdate.getRowHeight() * index, 
                                                  tableToUpdate.getWidth(), tableToUpdate.getRowHeight())); 
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    
    /**
     * Update the state of all the buttons.
     */
    protected void updateButtonState()
    {
        // With 5 rows, index 0 disables first and previous, and index 4 disables next and last.
        firstButton.setEnabled(index > 0);
        previousButton.setEnabled(index > 0);
        lastButton.setEnabled(index != modelToBrowse.getRowCount() - 1); 
        nextButton.setEnabled(index < modelToBrowse.getRowCount() - 1);
    }
    
    /**
     * Sets the table to update as the user navigates. Pass <code>null</code> to
     * stop updating a table.
     * 
     * @param tableToUpdate <code>JTable</code> to update as the user navigates.
     *                      
     */
    public void setTableToUpdate(JTable tableToUpdate)
    {
        this.tableToUpdate = tableToUpdate;
    }
    
    /**
     * Sart browsing in the <code>TableModel</code> starting at the beginning.
     */
    public void start()
    {
        start(0);
    }
    
    /**
     * Sart browsing in the <code>TableModel</code> starting at the given row.
     * 
     * @param startingRow starting row for browsing.
     *  
     */
    public void start(int startingRow)
    {
        // Not range checked; loadRow reads this row directly. The row loads before the frame is
        // shown, so the frame first appears already filled.
        index = startingRow;
    
        loadRow();
        setVisible(true);
    }
    
    /**
     * Sets the current row to display.
     * 
     * @param row the row to display
     */
    public void setRow(int row)
    {
        // Not range checked; the caller must pass a valid model row.
        index = row;
        loadRow();
    }

    /**
     * Returns false for a null list. Column must be non-null, and only String entries can match.
     */
    static boolean isColumnSeperate(String column, Object[] seperate)
    {
        if(seperate == null)
        {
            return false;
        }
        for(int i = 0; i < seperate.length; i++)
        {
            if(column.equals(seperate[i]))
            {
                return true;
            } 
        }
        return false;
    }
    
    /**
     * Tells whether or not the column is the last to be displayed as a text field
     * in a tabbed pane. A column is the last if it the last one added to the model
     * 
     * @param column      the column to check
     * @param model       the model to check against
     * @param seperateTabs the columns that will be displayed as seperate tabs
     * 
     * @return <code>true</code> if the column is the last one to be added 
     * as a text field panel as opposed to a tab.
     */
    static boolean isLastGeneralColumn(int column, TableModel model, Object[] seperateTabs)
    {
        // True when no column after this one is shown on the general tab. For example, with
        // columns A, B, C, D and C and D as separate tabs, B is last.
        if(column == model.getColumnCount() - 1)
        {
            return true;
        }
        
        for(int i = column + 1; i < model.getColumnCount(); i++)
        {
            if(!isColumnSeperate(model.getColumnName(i), seperateTabs))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Handles the next button pressed state.
     */
    class NextAction implements Runnable
    {
        public void run()
        {
            // Checked again because the index may have changed between the click and this queued
            // run. At the end, the button is just disabled.
            if(index < modelToBrowse.getRowCount() - 1)
            {
                index++;
                loadRow();
            }
            else
            {
                nextButton.setEnabled(false);
            }
        }
        
    }
    /**
     * Handles the previous button pressed state.
     */
    class PreviousAction implements Runnable
    {
        public void run()
        {
            // Re-checked at run time. At row 0 the button is only disabled.
            if(index  > 0)
            {
                index--;
                loadRow();
            }
            else
            {
                previousButton.setEnabled(false);
            }
        }
        
    }
    /**
     * Handles the first button pressed state.
     */
    class FirstAction implements Runnable
    {
        public void run()
        {
            // When already on the first row, no reload happens.
            if(index != 0)
            {
                index = 0;
                loadRow();
            }
            else
            {
                firstButton.setEnabled(false);
            }
        }
        
    }
    /**
     * Handles the last button pressed state.
     */
    class LastAction implements Runnable
    {
        public void run()
        {
            // Jumps to the last row read at run time. When already there, the button is only
            // disabled.
            if(index != modelToBrowse.getRowCount() - 1)
            {
                index = modelToBrowse.getRowCount() - 1;
                loadRow();
            }
            else
            {
                lastButton.setEnabled(false);
            }
        }
    }
}
