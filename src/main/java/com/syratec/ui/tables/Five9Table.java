package com.syratec.ui.tables;

import java.awt.Container;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/** Применяемые улучшения:
 * <ul>
 * <li>прекращаются редактирования по потере фокуса
 * <li>правый щелчок выделяет строку под курсором, щелчок вне строк снимает выделение
 * <li>прекращение редактирования ячейки при перемещении или изменении ширины колонок, чтобы избежать размещения редактора на неправильную область
 * </ul>
 */
public class Five9Table extends JTable {

	private MouseAdapter viewportMouseListener;
	private JViewport listenedViewport;

	public Five9Table() {
		init();
	}

	public Five9Table(int numRows, int numColumns) {
		super(numRows, numColumns);
		init();
	}

	public Five9Table(Object[][] rowData, Object[] columnNames) {
		super(rowData, columnNames);
		init();
	}

	public Five9Table(TableModel dm, TableColumnModel cm, ListSelectionModel sm) {
		super(dm, cm, sm);
		init();
	}

	public Five9Table(TableModel dm, TableColumnModel cm) {
		super(dm, cm);
		init();
	}

	public Five9Table(TableModel dm) {
		super(dm);
		init();
	}

	public Five9Table(Vector rowData, Vector columnNames) {
		super(rowData, columnNames);
		init();
	}
	
	protected void init() {
		// This standard JTable client property stops editing when focus leaves the table.
		this.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);

		addMouseListener(
			new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					onMouseClicked(e);
				}
			}
		);
	}

	protected void onMouseClicked(MouseEvent e) {
		if (!isEnabled()) return;

		// rowAtPoint gives -1 below the last row, so a click in empty space clears the selection.
		int row = rowAtPoint(e.getPoint());
		if (row < 0) {
			clearSelection();
		}
		else if (!isRowSelected(row) && SwingUtilities.isRightMouseButton(e)) {
			setRowSelectionInterval(row, row);
		}
	}

	public void columnMoved(TableColumnModelEvent e) {
		//Смещение колонок смещает все координаты ячеек, а поскольку редактор помещается в координатах ячеек,
		//редактор в текущий момент редактирования поедет в другое место.
		if (isEditing()) {
			// cellEditor is set whenever isEditing is true.
			cellEditor.stopCellEditing();
		}

		super.columnMoved(e);
	}

	public void columnMarginChanged(ChangeEvent e) {
		//Смещение колонок смещает все координаты ячеек, а поскольку редактор помещается в координатах ячеек,
		//редактор в текущий момент редактирования поедет в другое место. 
		if (isEditing()) {
			cellEditor.stopCellEditing();
		}
		
		super.columnMarginChanged(e);
	}
	
	/**
	 * Returns the viewport only when this table is the view of a JScrollPane's viewport; otherwise
	 * returns null.
	 */
	protected JViewport getEnclosingViewport() {
		Container parent = getParent();
		if (parent instanceof JViewport) {
			Container grandParent = parent.getParent();
			if (grandParent instanceof JScrollPane) {
				JScrollPane scrollPane = (JScrollPane)grandParent;
				JViewport viewport = scrollPane.getViewport();
				if (viewport != null && viewport.getView() == this) {
					return viewport;
				}
			}
		}
		return null;
	}
	
	@Override
	protected void configureEnclosingScrollPane() {
		super.configureEnclosingScrollPane();
		
		removeViewportMouseListener();
		JViewport viewport = getEnclosingViewport();
		if (viewport != null) {
			// Clicks in the empty area below the rows go to the viewport, not the table, so they
			// are handled here too.
			if (viewportMouseListener == null) {
				viewportMouseListener =
					new MouseAdapter() {
						public void mouseClicked(MouseEvent e) {
							onMouseClicked(e);
						}
					};
			}
			viewport.addMouseListener(viewportMouseListener);
			listenedViewport = viewport;
		}
	}

	@Override
	protected void unconfigureEnclosingScrollPane() {
		super.unconfigureEnclosingScrollPane();
		removeViewportMouseListener();
	}

	private void removeViewportMouseListener() {
		if (listenedViewport != null) {
			listenedViewport.removeMouseListener(viewportMouseListener);
			listenedViewport = null;
		}
	}

	@Override
	public void updateUI() {
		super.updateUI();
		
		JViewport viewport = getEnclosingViewport();
		if (viewport != null) {
			// The area below the last row gets the table's color, also after a look-and-feel
			// change.
			viewport.setBackground(getBackground());
		}
	}
}
