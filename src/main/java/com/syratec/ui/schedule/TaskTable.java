/*
 * Shows tasks in a sortable table with a fixed set of columns and a right-click popup menu, and
 * keeps column widths across runs in per-user preferences. The constructor's init installs
 * TaskModel, restores the stored or default widths, turns off auto-resize, registers the table as
 * its own mouse listener, builds the popup and adds a shutdown hook that writes the widths back.
 * Both setColumnSizes and saveColumnSizes walk COLUMNS by index, so COLUMNS and DEFAULT_COL_WIDTH
 * must stay in the same order and length. Menu items carry their numeric ids as action command
 * strings, which actionPerformed parses back.
 */
package com.syratec.ui.schedule;

import com.syratec.constants.client.UIConstants;
import com.syratec.constants.client.nt.GenericConstants;
import com.syratec.constants.client.nt.LogConstants;
import com.syratec.ui.DefaultSortTableModel;
import com.syratec.ui.JSortTable;
import com.syratec.ui.UIUtils;
import com.syratec.ui.schedule.event.TaskListener;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.prefs.Preferences;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.TableColumn;

/**
 * this is the tasklist table, basically it's a jtable with a different look 
 * an a few more menus
 */
public class TaskTable extends JSortTable
	implements ActionListener, MouseListener, TableColumnModelListener 
{
	/**
	 * The order here fixes the model column indices; index 1 is the done column that TaskModel
	 * reports as Boolean, so reordering must update getColumnClass too.
	 */
	static final Object[] COL_ARR = { UIConstants.COLUMN_TYPE, UIConstants.COLUMN_DONE, UIConstants.COLUMN_DUE_DATE, UIConstants.COLUMN_PRIORITY,
									  UIConstants.COLUMN_START_DATE, UIConstants.COLUMN_COMPLETION_DATE, UIConstants.COLUMN_STATUS, UIConstants.COLUMN_NOTES };

	static final List COLUMNS = Arrays.asList( COL_ARR );

	// default widths for all columns
	static final int[] DEFAULT_COL_WIDTH =	new int[] { 20, 20, 0, 0, 0, 0, 0, 300 };

	/**
	 * Each preference key is the column name with this suffix appended, one key per column.
	 */
	static final String COL_WIDTH_PREF = GenericConstants.CON_COLUMN_WIDTH;


	/**
	 * The node is derived from this class's package, so every TaskTable instance reads and writes
	 * the same stored widths.
	 */
	protected Preferences prefs = Preferences.userNodeForPackage( TaskTable.class );

	// tasklist listeners
	protected Set taskListeners = Collections.synchronizedSet( new HashSet() );

	/**
	 * Built once by createPopupMenu during init and shown by mouseClicked.
	 */
	protected JPopupMenu popupMenu;

	// menu items ------------------------------------
	static final int TASK		= 1;
	static final int CALLBACK	= 2;
	static final int OPEN		= 3;
	static final int SAVE_AS 	= 4;
	static final int ASSIGN 	= 5;
	static final int FORWARD 	= 6;
	static final int MARK_AS_COMPLETE = 7;
	// ----------------------------------------------

	/**
	 * tasklist table model
	 */
	class TaskModel extends DefaultSortTableModel {
		public TaskModel() {
			init();
		}

		protected void init() {
			createColumns();
		}

		/**
		 * Columns are added in COLUMNS order with their names as identifiers, which is what lets
		 * getColumn(name) find them later.
		 */
		protected void createColumns() {
			for ( Iterator i = COLUMNS.iterator(); i.hasNext(); ) {
				addColumn( i.next() );
			}
		}

		/**
		 * return the class of the column value.  this is used by the 
		 * renderer to decide which renderer to use
		 */
		public Class getColumnClass(int column) {
			// Returning Boolean for column 1 makes the table pick a checkbox renderer for the done
			// column; every other column uses the superclass's class.
			if (column == 1)
				return Boolean.class;
			else
				return super.getColumnClass(column);
		}
	}

	public TaskTable() {
		init();
	}

	protected void init() {
		// The model must be set first, because setColumnSizes looks columns up by name and they
		// only exist once TaskModel has created them.
		setModel( new TaskModel() );

		setColumnSizes();

		// With auto-resize off, restored widths are kept as stored instead of being spread to fit
		// the viewport.
		setAutoResizeMode( JTable.AUTO_RESIZE_OFF );

		addMouseListener( this );

		createPopupMenu();

		// install shutdown hook to save column widths
		Runtime.getRuntime().addShutdownHook( new Thread( new ShutdownHook(), GenericConstants.CON_TASKPANELSHUT ) );
	}

	// this guy simply saves the column widths on program termination
	class ShutdownHook implements Runnable {
		public void run() {
			saveColumnSizes();
		}
	}
	/**
	 * A hidden column is saved with width 0, so it is hidden again on the next run.
	 */
	protected void saveColumnSizes() {
		for (int i=0; i< COLUMNS.size(); i++) {
			Object columnName = COLUMNS.get( i );
			TableColumn column = getColumn( columnName );
			prefs.putInt( columnName + COL_WIDTH_PREF, column.getWidth() );
		}

		try {
			// A failed flush is only printed, and the widths may then be lost.
			prefs.flush();
		} catch (Exception e) {
			System.out.println( LogConstants.LOG_ERROR_SHUTDOWN );
			e.printStackTrace();
		}
	}


	protected void createPopupMenu() {
		popupMenu = new JPopupMenu( UIConstants.UI_TASKS );
		JMenu menu = new JMenu( UIConstants.UI_NEW );
		popupMenu.add( menu );
		JMenuItem item = new JMenuItem( UIConstants.UI_TASK );
		// The id is stored as a string so actionPerformed can tell items apart with a single parse
		// and switch.
		item.setActionCommand( Integer.toString(TASK) );
		item.addActionListener( this );
		menu.add( item );
		item = new JMenuItem( UIConstants.UI_CALLBACK );
		item.setActionCommand( Integer.toString(CALLBACK) );
		item.addActionListener( this );
		menu.add( item );

		popupMenu.addSeparator();

		item = new JMenuItem( UIConstants.UI_OPEN );
		item.setActionCommand( Integer.toString(OPEN) );
		item.addActionListener( this );
		popupMenu.add( item );
		item = new JMenuItem( UIConstants.UI_SAVE_AS );
		item.setActionCommand( Integer.toString(SAVE_AS) );
		item.addActionListener( this );
		popupMenu.add( item );

		popupMenu.addSeparator();

		item = new JMenuItem( UIConstants.UI_ASSIGN );
		item.setActionCommand( Integer.toString(ASSIGN) );
		item.addActionListener( this );
		popupMenu.add( item );
		item = new JMenuItem( UIConstants.UI_FORWARD );
		item.setActionCommand( Integer.toString(FORWARD) );
		item.addActionListener( this );
		popupMenu.add( item );
		item = new JMenuItem( UIConstants.UI_MARK_AS_COMPLETE );
		item.setActionCommand( Integer.toString(MARK_AS_COMPLETE) );
		item.addActionListener( this );
		popupMenu.add( item );
	}


	protected void setColumnSizes() {
		for (int i=0; i< COLUMNS.size(); i++) {
			Object columnName = COLUMNS.get( i );
			TableColumn column = getColumn( columnName );

			// Example: with no stored key for the notes column (index 7), the default 300 is used
			// and becomes its preferred width.
			int width = prefs.getInt( columnName + COL_WIDTH_PREF, DEFAULT_COL_WIDTH[i] );

			// Zero hides a column by pinning its min and max width to 0 and disabling resizing;
			// columns 2 to 6 default to 0, so they stay hidden unless a nonzero width was stored.
			if (width == 0) {
				column.setMaxWidth( 0 );
				column.setMinWidth( 0 );
				column.setWidth( 0 );
				column.setResizable( false );
			} 

			column.setPreferredWidth( width );
		}
	}


	public void actionPerformed( ActionEvent e ) {
		int cmd = 0;
		try {
			// A command that is not a number ends the method without doing anything.
			cmd = Integer.parseInt( e.getActionCommand() );
		} catch (Exception ex) {
			return;
		}

		switch (cmd) {
		case TASK:
			break;
		case CALLBACK:
			break;
		case OPEN:
			break;
		case SAVE_AS:
			break;
		case ASSIGN:
			break;
		case FORWARD:
			break;
		case MARK_AS_COMPLETE:
			break;
		}
	}


	public void mousePressed( MouseEvent e ) { }
	public void mouseReleased( MouseEvent e ) { }
	public void mouseEntered( MouseEvent e ) { }
	public void mouseExited( MouseEvent e ) { }
	public void mouseClicked( MouseEvent e ) { 
		// Only a single right-click opens the popup, placed at the click point in the clicked
		// component's coordinates.
		if ( !( SwingUtilities.isLeftMouseButton( e ) && e.getClickCount() == 2 )
				&& SwingUtilities.isRightMouseButton( e ) && e.getClickCount() == 1 ) {
			popupMenu.show( e.getComponent(), e.getX(), e.getY() );
		}
	}


	public void columnAdded( TableColumnModelEvent e ) { }
	public void columnRemoved( TableColumnModelEvent e ) { }
	public void columnMoved( TableColumnModelEvent e ) { }
	public void columnSelectionChanged( TableColumnModelEvent e ) { }
	public void columnMarginChanged( ChangeEvent e ) { }


	public void addTaskListener( TaskListener listener ) {
		// Locking the set itself uses the same monitor as its synchronized wrapper; since it is a
		// set, adding the same listener twice keeps one entry.
		synchronized( taskListeners ) {
			taskListeners.add( listener );
		}
	}

	public void removeTaskListener( TaskListener listener ) {
		synchronized( taskListeners ) {
			taskListeners.remove( listener );
		}
	}

	public static void main( String[] args ) {
		try {
			JFrame frame = new JFrame( UIConstants.UI_TASK_TABLE );
			// EXIT_ON_CLOSE ends the JVM, which runs the shutdown hook and saves the widths set in
			// this demo frame.
			frame.setDefaultCloseOperation( WindowConstants.EXIT_ON_CLOSE );
			TaskTable tt = new TaskTable();
			JScrollPane scroll = new JScrollPane( tt );
			scroll.setBorder( UIUtils.createBorder() );
			scroll.getViewport().setBackground( Color.WHITE );
			frame.getContentPane().add( scroll );
			frame.pack();
			frame.setLocationRelativeTo( null );
			frame.setVisible( true );
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
