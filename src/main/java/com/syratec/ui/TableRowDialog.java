/*
 * Shows one row of a TableModel in a dialog, with one labelled text component per column. The
 * constructor builds a General tab with a header label, a separator and a label/field pair per
 * column, and adds one more tab per entry in seperateTabs. Along the way it fills two lookups:
 * textComponentHash maps a component key to its text component, and columnIndexHash maps a column
 * name to its model index. loadRow walks textComponentHash and copies a row's values in through
 * columnIndexHash, so the fields stay empty until it is called. setFieldEditable opens a single
 * field for typing with a length limit.
 */
package com.syratec.ui;

import com.syratec.constants.client.LogConstants;
import com.syratec.constants.client.nt.GenericConstants;
import com.syratec.ui.text.LimitedDocument;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.table.TableModel;
import javax.swing.text.JTextComponent;

public class TableRowDialog extends
    JDialog 
{

  /***********************************************************************************
   * CONSTRUCTORS
   **********************************************************************************/

  public TableRowDialog(
    Frame parent,
    TableModel tableModel)
  {
    // Column 0 becomes the header column, so its name and value go into the header label and it
    // gets no field of its own; no tabs or full-width rows are split out, and the default title is
    // used.
    this(
      parent,
      tableModel,
      null,
      0,
      null,
      null);

  }

  public TableRowDialog(
    Frame parent,
    TableModel tableModel,
    String dialogTitle,
    int headerColumn,
    ImageIcon headerIcon,
    Object[] seperateTabs)
  {
    // Delegates with no columns forced onto their own full-width rows.
    this(
      parent,
      tableModel,
      dialogTitle,
      headerColumn,
      headerIcon,
      seperateTabs,
      null);
  }

  public TableRowDialog(
    Frame parent,
    TableModel tableModel,
    String dialogTitle,
    int headerColumn,
    ImageIcon headerIcon,
    Object[] seperateTabs,
    Object[] seperateRows)
  {
    super(parent);

    // Fails fast, because every later step reads column counts and names from the model.
    if (tableModel == null)
      throw new NullPointerException(LogConstants.LOG_TABLE_MODEL_NULL);

    if (dialogTitle == null)
      dialogTitle = com.syratec.constants.client.UIConstants.DEFAULT_TITLE_TABLLEROWDIALOG;

    setTitle(dialogTitle);
    setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

    this.tableModel = tableModel;
    this.headerColumn = headerColumn;

    // -1 means no header column; headerColumnName then stays null and loadRow leaves the header
    // label's text alone.
    if (headerColumn != -1)
      this.headerColumnName = tableModel.getColumnName(headerColumn);

    // Create the text component lookup hash
    textComponentHash = new Hashtable(tableModel.getColumnCount());

    // Create the column index lookup hash
    columnIndexHash = new Hashtable(tableModel.getColumnCount());

    // Create the general panel
    JTabbedPane tabPane = new JTabbedPane();

    // Both the General panel and each separate tab register their components in textComponentHash,
    // so the hashes must exist before these calls.
    tabPane.addTab(
      com.syratec.constants.client.UIConstants.UI_GENERAL,
      createGeneralPanel(headerColumn, headerIcon, seperateTabs, seperateRows));

    // Add each seperate tab
    if (seperateTabs != null)
    {
      // Each entry's toString() becomes the tab title, and the entry itself becomes its key in
      // textComponentHash.
      for (int i=0; i<seperateTabs.length; i++)
        tabPane.addTab(seperateTabs[i].toString(), createPanelForColumn(seperateTabs[i]));
    }
    
    JPanel panel = new JPanel(new BorderLayout());
    panel.setBorder(UIUtils.createEmptyDialogBorder());
    panel.add(tabPane);
    
    panel.add(createButtonPanel(), BorderLayout.SOUTH);

    
    // Maps every column name to its index so loadRow can turn a key back into a model column; if
    // two columns share a name, the later index wins.
    for (int i = 0; i < tableModel.getColumnCount(); i++)
      columnIndexHash.put(tableModel.getColumnName(i), new Integer(i));

    getContentPane().add(panel);
    
    // Sizes the dialog from the preferred sizes of the 25-column fields and 5-row areas.
    pack();
  }

  /**
   * Lays out a two-column GridBag: row 0 holds the header label, row 1 a separator, then one row
   * per remaining column with the label in grid column 0 and a text field in grid column 1. A
   * column in seperateRows instead gets its label on one full-width row and a scrolling text area
   * on the next. The header column and columns in seperateTabs are skipped.
   */
  protected JPanel createGeneralPanel(
    int headerColumn,
    ImageIcon headerIcon,
    Object[] seperateTabs, 
    Object[] seperateRows)
  {
    GridBagLayout gridBag = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    JPanel generalPanel = new JPanel(gridBag);

    c.gridx = 0;
    c.gridy = 0;
    c.weightx = 1;
    c.gridwidth = 2;
    c.insets = UIConstants.INSETS;
    c.anchor = GridBagConstraints.WEST;
    c.fill = GridBagConstraints.NONE;

    headerLabel = new JLabel();
    headerLabel.setIcon(headerIcon);
    headerLabel.setIconTextGap(10);

    gridBag.setConstraints(headerLabel, c);
    generalPanel.add(headerLabel);

    // Make sure that the separator stretches the whole length
    c.fill = GridBagConstraints.HORIZONTAL;
    c.gridy++;

    JSeparator separator = new JSeparator();
    gridBag.setConstraints(separator, c);
    generalPanel.add(separator);

    // Field rows use smaller insets; the last general row switches to LAST_INSETS below.
    c.insets = UIConstants.SMALL_INSETS;

    // Add each column as a label/value pair to the panel
    for (int i = 0; i < tableModel.getColumnCount(); i++)
    {
      // Dont display the header column
      if (i == headerColumn)
        continue;

      String columnName = tableModel.getColumnName(i);
      
      // If the column is to be in a seperate tab, then it is not put on the 
      // general tab.
      if (seperateTabs != null && isColumnSeperate(columnName, seperateTabs))
        continue;

      // Known before placing the row, so the last one can get LAST_INSETS and, if it is a text
      // area, the spare vertical space; it is true when every later column is in seperateTabs.
      boolean lastColumn = isLastGeneralColumn(i, tableModel, seperateTabs);
      boolean seperateLine = isColumnSeperate(columnName, seperateRows);
      
      c.gridx = 0;
      c.gridy++;
      c.gridwidth = 1;
      c.fill = GridBagConstraints.HORIZONTAL;
      
      if (seperateLine)
        c.gridwidth = 2;
      else if (lastColumn)
        c.insets = UIConstants.LAST_INSETS;
      
      JLabel label = new JLabel(columnName + GenericConstants.CON_COLON_STRING);
      label.setPreferredSize(UIConstants.LABEL_DIMENSION);
      gridBag.setConstraints(label, c);
      generalPanel.add(label);

      // Trace with columns A, B, C, B in seperateRows and no header column: A's label and field
      // share gridy 2, B's label spans gridy 3, B's area spans gridy 4, and C's label and field
      // sit on gridy 5 with LAST_INSETS. A last full-width area also gets weighty 1, so it grows
      // with the dialog.
      if (seperateLine)
      {
        c.gridy++;
        
        c.fill = GridBagConstraints.BOTH;
        
        if (lastColumn)
        {
          c.weighty = 1;
          c.insets = UIConstants.LAST_INSETS;
        }
      }
      else
        c.gridx++;

      Component component = null;
      JTextComponent textComponent = null;

      if (seperateLine)
      {
        JTextArea area = new JTextArea();
        area.setRows(5);
        component = new JScrollPane(area);
        textComponent = area;
      }
      else
      {
        JTextField field = new JTextField();
        field.setColumns(25);
        component = field;
        textComponent = field;
      }

      // Every field starts read-only; setFieldEditable unlocks one by its key.
      textComponent.setEditable(false);
      textComponentHash.put(columnName, textComponent);
      
      // General fields get a LimitedDocument starting at UNLIMITED_MAX_LENGTH; setFieldEditable
      // later casts to it to set a maximum.
      textComponent.setDocument(new LimitedDocument(this, LimitedDocument.UNLIMITED_MAX_LENGTH));

      gridBag.setConstraints(component, c);
      generalPanel.add(component);
    }

    return generalPanel;
  }

  /**
   * Builds the tab for one column: the column's text as a heading on top and a read-only scrolling
   * text area filling the rest, registered under the column object itself.
   */
  protected JPanel createPanelForColumn(
    Object column)
  {
    final JPanel panel = new JPanel(new BorderLayout());
    panel.setBorder(UIUtils.createEmptyDialogBorder());

    final JPanel p = new JPanel(new FlowLayout(FlowLayout.LEADING));
    JLabel label = new JLabel(column.toString());
    p.add(label);
    panel.add(p, BorderLayout.NORTH);

    JTextArea area = UIUtils.createTextArea();
    area.setEditable(false);
    textComponentHash.put(column, area);

    JScrollPane scroll = new JScrollPane(area);
    panel.add(scroll);

    return panel;
  }

  /**
   * The single Close button only disposes the dialog; it is kept in defaultButton.
   */
  protected Component createButtonPanel()
  {
    JPanel panel = new JPanel(new FlowLayout(FlowLayout.TRAILING));

    defaultButton = new JButton(com.syratec.constants.client.UIConstants.UI_CLOSE);
    defaultButton.addActionListener(
      new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          dispose();
        }
      });
      
    panel.add(defaultButton);

    return panel;
  }

  /**
   * rowIndex goes straight to getValueAt as a model row. The header label gets the header column
   * name, CON_COLON_SPACE and the cell value. Each registered component then gets its column's
   * value as text, with null shown as CON_EMPTY_STRING. Hashtable order does not matter, since
   * each component is set on its own.
   */
  public void loadRow(
    int rowIndex)
  {
    // Set the header value
    if (headerColumn != -1)
    {
      headerLabel.setText(
        headerColumnName + GenericConstants.CON_COLON_SPACE + tableModel.getValueAt(rowIndex, headerColumn));
    }

    Enumeration e = textComponentHash.keys();

    // Go through all of the text components
    while (e.hasMoreElements())
    {
      String columnName = (String)e.nextElement();
      JTextComponent textComponent = (JTextComponent)textComponentHash.get(columnName);
      int column = ((Integer)columnIndexHash.get(columnName)).intValue();
      Object val = tableModel.getValueAt(rowIndex, column);
      textComponent.setText(val == null ? GenericConstants.CON_EMPTY_STRING : val.toString());
    }
  }
  
  /**
   * An unknown key does nothing. maxLength is applied only when enabling, so disabling keeps
   * whatever limit the document had.
   */
  public void setFieldEditable(
    String fieldName,
    boolean isEditable,
    int maxLength)
  {
    JTextComponent textComponent = (JTextComponent)textComponentHash.get(fieldName);
    
    if (textComponent != null)
    {
      textComponent.setEditable(isEditable);
      
      if (isEditable == true)
      {
        LimitedDocument doc = (LimitedDocument)textComponent.getDocument();
        doc.setMaxLength(maxLength);
      }
    }
  }

  /**
   * Compares with String.equals, so only String entries equal to the name match; a null array
   * means no column is separate.
   */
  static boolean isColumnSeperate(
    String column,
    Object[] seperate)
  {
    if (seperate == null)
      return(false);

    for (int i=0; i<seperate.length; i++)
    {
      if (column.equals(seperate[i]) == true)
        return(true);
    }

    return(false);
  }

  /**
   * Example with four columns where only column 3 is in seperateTabs: for column 2 the loop finds
   * column 3 separate and returns true; for column 1 it reaches column 2, which is not separate,
   * and returns false.
   */
  static boolean isLastGeneralColumn(
    int column,
    TableModel model,
    Object[] seperateTabs)
  {
    if (column == model.getColumnCount() - 1)
      return(true);

    for (int i=column+1; i<model.getColumnCount(); i++)
    {
      if (isColumnSeperate(model.getColumnName(i), seperateTabs) == false)
        return(false);
    }

    return(true);
  }

  protected JButton defaultButton = null;

  protected JLabel headerLabel = null;

  protected String headerColumnName = null;

  /**
   * -1 means no header column.
   */
  protected int headerColumn = -1;

  protected TableModel tableModel = null;

  protected JTable table = null;

  /**
   * Keys are column names for General fields and seperateTabs entries for separate tabs; values
   * are JTextComponents.
   */
  protected Hashtable textComponentHash = null;

  /**
   * Column name to Integer model index, read by loadRow.
   */
  protected Hashtable columnIndexHash = null;

}
