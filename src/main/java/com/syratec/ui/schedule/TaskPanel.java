/*
 * Shows tasks in an eight-column sortable table, with a click-to-edit "new task" field above it
 * and a right-click popup menu. Column widths are kept in Java Preferences under keys built from
 * the panel id, the column name and a fixed suffix. init restores these widths, using defaults
 * where none are stored, and registers a shutdown hook that writes them back. Panels created with
 * the same id therefore share widths. toggleHeader switches the field between read-only and
 * editable, and addTaskSema records which mode it is in, so a click enables editing only from
 * read-only. Task listeners are held in a synchronized set.
 */
package com.syratec.ui.schedule;

import com.syratec.constants.client.UIConstants;
import com.syratec.constants.client.nt.GenericConstants;
import com.syratec.constants.client.nt.LogConstants;
import com.syratec.ui.DefaultSortTableModel;
import com.syratec.ui.JSortTable;
import com.syratec.ui.schedule.event.TaskListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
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
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.TableColumn;

public class TaskPanel extends JPanel implements ActionListener, MouseListener, TableColumnModelListener {

	/** model column helpers */
	
	static final Object[] COL_ARR = {
		UIConstants.COLUMN_TYPE, 
		UIConstants.COLUMN_DONE,
		UIConstants.COLUMN_DUE_DATE,
		UIConstants.COLUMN_PRIORITY,
		UIConstants.COLUMN_START_DATE,
		UIConstants.COLUMN_COMPLETION_DATE,
		UIConstants.COLUMN_STATUS,
		UIConstants.COLUMN_NOTES
	};
	/**
	 * The list's order is the model's column order, and index i pairs with DEFAULT_COL_WIDTH[i],
	 * so both arrays must keep the same length and order.
	 */
	static final List COLUMNS = Arrays.asList(COL_ARR);
	
	/**
	 * A default of 0 hides a column; with no stored preference only type, done and notes are
	 * visible.
	 */
	static final int[] DEFAULT_COL_WIDTH = { 
		20,  // type
		20,  // check box 
		0,   // due date
		0,   // priority
		0,   // start date
		0,   //completion date
		0,   // status
		300  // notes
	};
	
	/**
	 * Suffix that ends every width key, e.g. panel id, dot, column name, then this suffix.
	 */
	static final String COL_WIDTH_PREF = GenericConstants.CON_COLUMN_WIDTH;
	
	/** popup menu actions */
	static final int TASK                 = 1;
	/**
	 * The popup items carry these values as decimal strings in their action commands, and
	 * actionPerformed parses them back.
	 */
	static final int CALLBACK             = 2;
	static final int OPEN                 = 3;
	static final int SAVE_AS              = 4;
	static final int ASSIGN               = 5;
	static final int FORWARD              = 6;
	static final int MARK_AS_COMPLETE     = 7;

	/** preferences node */
	protected Preferences prefs = Preferences.userNodeForPackage(TaskPanel.class);
	/** event listeners */
	protected Set taskListeners = Collections.synchronizedSet(new HashSet());
	/** panel id */
	protected Object id;
	/** popup menu */
	protected JPopupMenu popupMenu;
	/** task table */
	protected JSortTable table;
	/** table model */
	protected TaskModel model;
	/** 'new task' text field */
	protected JTextField addTaskField;
	/** listens for new task entries in addTaskField */
   	protected NewTaskListener newTaskListener;
   	/** semaphore indicating whether adding new tasks is allowed */
	protected volatile int addTaskSema = 0;
	
	/** table model */
	class TaskModel extends DefaultSortTableModel {
		
		public TaskModel() {
			// Adds one model column per COLUMNS entry, with the entry as the column identifier
			// that getColumn looks up later.
			init();
		}
		
		protected void init() {
			createColumns();
		}
		
		protected void createColumns() {
			Iterator i = COLUMNS.iterator();
			while (i.hasNext()) {
				addColumn(i.next());
			}
		}
		
		public Class getColumnClass(int column) {
			// Reporting the done column as Boolean makes the table render it as a check box; other
			// columns use the superclass's class.
			if (column == 1) return Boolean.class;
			return super.getColumnClass(column);
		}
		
	}
	
	public TaskPanel(Object id) {
		this.id = id;
		init();
	}
	
	/** initializes the panel */
	protected void init() {
		
		setLayout(new BorderLayout());
		
		// The table is built first because setColumnSizes looks its columns up by identifier.
		initTable();
		initHeader();
		
		JScrollPane scroll = new JScrollPane(table);
		scroll.getViewport().setBackground(Color.WHITE);
		
		// addTaskField must already exist from initHeader before it is added here.
		add(addTaskField, BorderLayout.NORTH);
		add(scroll);
		createPopupMenu();
		initEventListeners();
	}
	
	/** initializes the table */
	protected void initTable() {
		model = new TaskModel();
		table = new JSortTable(model);
		table.setModel(model);
		setColumnSizes();
	}
	
	/** initializes the 'new task' text field */
	protected void initHeader() {
		addTaskField = new JTextField(UIConstants.HEADER);
		addTaskField.setForeground(Color.BLACK);
		addTaskField.addMouseListener(new HeaderListener());
		newTaskListener = new NewTaskListener();
		// Starts read-only, showing the header text with sema 0 and no key listener.
		toggleHeader(false);
	}
	
	/** toggles the 'new task' text field header to editable/non-editable */
	protected synchronized void toggleHeader(boolean on) {
		if (!on) {
			addTaskField.setText(UIConstants.HEADER);
			addTaskField.setEditable(false);
			addTaskField.setBackground(null);
			addTaskSema = 0;
			addTaskField.removeKeyListener(newTaskListener);
		} else {
			addTaskField.setText(null);
			addTaskField.setEditable(true);
			addTaskField.setBackground(Color.WHITE);
			addTaskSema = 1;
			addTaskField.addKeyListener(newTaskListener);
		}
	}

	class NewTaskListener extends KeyAdapter {
		public void keyPressed(KeyEvent e) {
			// Enter returns the field to the read-only header.
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				addTaskField.getText();
				toggleHeader(false);
			}
		}
	}
	
	class HeaderListener extends MouseAdapter {
		public void mouseClicked(MouseEvent e) {
			// Only a click made while the sema is 0 gives 1 and enables editing. While editing,
			// the sema is 1 and further clicks raise it to 2, 3 and so on without toggling, until
			// toggleHeader(false) resets it.
			if (++addTaskSema == 1) {
				toggleHeader(true);
			}
		}
	}
	
	/** initializes event listeners */
	protected void initEventListeners() {
		table.addMouseListener(this);
		// The widths are saved only when the JVM shuts down, on this named hook thread.
		Runtime.getRuntime().addShutdownHook(new Thread(new ShutdownHook(), GenericConstants.CON_TASKPANELSHUT));
	}
	
	class ShutdownHook implements Runnable {
		public void run() {
			saveColumnSizes();
		}
	}
	
	/** saves the column widths to the preference node */
	protected void saveColumnSizes() {
		for (int i=0; i < COLUMNS.size(); i++) {
			Object columnName = COLUMNS.get(i);
			TableColumn column = table.getColumn(columnName);
			// Stores each column's current width. Hidden columns keep width 0, so they stay hidden
			// on the next start.
			prefs.putInt(id + GenericConstants.CON_DOT_STRING + columnName + COL_WIDTH_PREF, column.getWidth());
		}
		try {
			// On a flush failure the error is logged and the widths may not be saved.
			prefs.flush();
		} catch (Exception e) {
			System.out.println(LogConstants.LOG_ERROR_SHUTDOWN);
			e.printStackTrace();
		}
	}
	
	/** creates the popup menu */
	protected void createPopupMenu() {
		popupMenu = new JPopupMenu(UIConstants.UI_TASKS);
		
		JMenu menu = new JMenu(UIConstants.UI_NEW);
		popupMenu.add(menu);
		
		JMenuItem item1 = new JMenuItem(UIConstants.UI_TASK);
		item1.setActionCommand(Integer.toString(TASK));
		item1.addActionListener(this);
		menu.add(item1);
		
		item1 = new JMenuItem(UIConstants.UI_CALLBACK);
		item1.setActionCommand(Integer.toString(CALLBACK));
		item1.addActionListener(this);
		menu.add(item1);
		
		popupMenu.addSeparator();
		
		item1 = new JMenuItem(UIConstants.UI_OPEN);
		item1.setActionCommand(Integer.toString(OPEN));
		item1.addActionListener(this);
		popupMenu.add(item1);
		
		item1 = new JMenuItem(UIConstants.UI_SAVE_AS);
		item1.setActionCommand(Integer.toString(SAVE_AS));
		item1.addActionListener(this);
		popupMenu.add(item1);
		
		popupMenu.addSeparator();
		
		item1 = new JMenuItem(UIConstants.UI_ASSIGN);
		item1.setActionCommand(Integer.toString(ASSIGN));
		item1.addActionListener(this);
		popupMenu.add(item1);
		
		item1 = new JMenuItem(UIConstants.UI_FORWARD);
		item1.setActionCommand(Integer.toString(FORWARD));
		item1.addActionListener(this);
		popupMenu.add(item1);
		
		item1 = new JMenuItem(UIConstants.UI_MARK_AS_COMPLETE);
		item1.setActionCommand(Integer.toString(MARK_AS_COMPLETE));
		item1.addActionListener(this);
		popupMenu.add(item1);
		
	}
	
	/** restores the column sizes from the preference node */
	protected void setColumnSizes() {
		for (int i=0; i < COLUMNS.size(); i++) {
			Object columnName = COLUMNS.get(i);
			TableColumn column = table.getColumn(columnName);
			// Uses the stored width, or the default for that index if none is stored. For example,
			// notes with no stored value gets 300.
			int width = prefs.getInt(id + GenericConstants.CON_DOT_STRING + columnName + COL_WIDTH_PREF, DEFAULT_COL_WIDTH[i]);
			if (width == 0) {
				// Width 0 pins the column to zero and blocks resizing, which hides it.
				column.setMaxWidth(0);
				column.setMinWidth(0);
				column.setWidth(0);
				column.setResizable(false);
			}
			column.setPreferredWidth(width);
		}
	}

	/** ActionListener implementation */
	public void actionPerformed(ActionEvent e) {
		int cmd = 0;
		try {
			// A command that is not an integer returns without action.
			cmd = Integer.parseInt(e.getActionCommand());
		} catch (Exception ex) {
			return;
		}
		switch (cmd) {
			case TASK : break;
			case CALLBACK : break;
			case OPEN : break;
			case SAVE_AS : break;
			case ASSIGN : break;
			case FORWARD : break;
			case MARK_AS_COMPLETE :
			default :
		}        
	}
	
	// ---------------------------------------------------------------
	// MouseListener implementation
	// ---------------------------------------------------------------
	
	public void mouseClicked(MouseEvent e) {
		if (SwingUtilities.isRightMouseButton(e)) {
			// Only a single right click opens the popup, at the click point in the clicked
			// component's coordinates.
			if (e.getClickCount() == 1) {
				popupMenu.show(e.getComponent(), e.getX(), e.getY());
			}
		}
	}
	
	/** unsupported implementation */
	public void mousePressed(MouseEvent e) {}
	/** unsupported implementation */
	public void mouseReleased(MouseEvent e) {}
	/** unsupported implementation */
	public void mouseEntered(MouseEvent e) {}
	/** unsupported implementation */
	public void mouseExited(MouseEvent e) {}
	
	// ---------------------------------------------------------------
	// TableColumnModelListener implementation
	// ---------------------------------------------------------------
	
	/** unsupported impementation */
	public void columnAdded(TableColumnModelEvent e) {}
	/** unsupported impementation */
	public void columnRemoved(TableColumnModelEvent e) {}
	/** unsupported impementation */
	public void columnMoved(TableColumnModelEvent e) {}
	/** unsupported impementation */
	public void columnSelectionChanged(TableColumnModelEvent e) {}
	/** unsupported impementation */
	public void columnSelectionChanged(ListSelectionEvent e) {}
	/** unsupported impementation */
	public void columnMarginChanged(ChangeEvent e) {}
	
	// ----------------------------------------------------------
	// listener management methods
	// ----------------------------------------------------------
	
	public void addTaskListener(TaskListener listener) {
		// Locking the set itself matches the lock used by Collections.synchronizedSet, so code
		// that iterates the set under the same lock sees no concurrent change.
		synchronized (taskListeners) {
			taskListeners.add(listener);
		}
	}
	
	public void removeTaskListener(TaskListener listener) {
		synchronized (taskListeners) {
			taskListeners.remove(listener);
		}
	}
	
	public static void main(String args[]) {
		try {
			JFrame frame = new JFrame(UIConstants.UI_TASK_PANEL);
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			// Widths from this launch are saved under the UI_MAIN id.
			TaskPanel tt = new TaskPanel(UIConstants.UI_MAIN);
			frame.getContentPane().add(tt);
			frame.pack();
			frame.setLocationRelativeTo(null);
			frame.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
