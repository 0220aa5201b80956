/*
 * Shows a user's call recordings in a table and, on a double-click, in a separate browser window.
 * RecordingModel keeps the raw RecordingValue objects and rebuilds its row list of RecordingItem
 * objects after every change. It gives either one row per recording or, in grouped mode, one
 * session row per call-session id, followed by child rows when the session has more than one
 * recording. Every cell of a row holds the whole item, and each column renderer picks out and
 * formats its field while also acting as comparator and transformer. ModelAdapter wraps the model
 * with those transformers so the browser sees formatted values; it exists only after
 * initializeColumns has run.
 */
package com.syratec.cc.ui;

import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.cc.interfaces.RecordingAttributes;
import com.syratec.cc.interfaces.RecordingValue;
import com.syratec.cc.objects.ObjectStorage;
import com.syratec.cc.ui.i18n.common.Strings;
import com.syratec.cc.utils.StringComparator;
import com.syratec.constants.client.UIConstants;
import com.syratec.constants.client.UserFormatConstants;
import com.syratec.inf.interfaces.UserFormat;
import com.syratec.ui.NoHTMLTableCellRenderer;
import com.syratec.ui.TableModelBrowser;
import com.syratec.ui.UIUtils;
import com.syratec.ui.tables.Five9Table;
import com.syratec.upload.TransferStatus;
import com.syratec.util.FlagsUtil;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

@SuppressWarnings("serial")
public class RecordingTable extends Five9Table{
	private static final long serialVersionUID = -247660530724430055L;

	private static final ImageIcon BROWSER_ICON = 
		CCImageCache.getSingleton().getIcon("resources/images/recordings.png");
	
	/**
	 * Column headers. The same strings are the identifiers used to look columns up in
	 * initializeColumns and the names RecordingModel reports, and their order fixes which renderer
	 * each model column gets.
	 */
	private static final String [] COLS = new String [] {
		UIConstants.COLUMN_NUMBER,
		UIConstants.COLUMN_LENGTH,
		UIConstants.COLUMN_CAMPAIGN,
		UIConstants.COLUMN_CREATED,
		Strings.CAPTION_UPLOAD_STATUS
	};
	
	/**
	 * Preferred widths, matched to COLS by index. A width of 0 marks a column that
	 * initializeColumns drops from the view after its transformer is registered.
	 */
	private static final int [] COL_WIDTH = new int [] {100, 60, 150, 150, 100, 0};
	private static final String RECORDING_BROWSER_ID = "recording_browser";

	/**
	 * Holds the raw recordings and the derived rows; each public mutator of the table just
	 * forwards to it.
	 */
	private final RecordingModel recordingModel;
	private ModelAdapter modelAdapter = null;
	private String username = null;
	private UserFormat uf = null;
	private ObjectStorage<?> campaigns;
	/**
	 * The browser window currently open, or null. It is set in startBrowser and cleared when the
	 * window closes, so at most one browser exists per table.
	 */
	private volatile TableModelBrowser browser;
	
	public RecordingTable(String username, UserFormat uf, ObjectStorage<?> campaigns, PhoneUtils.NumberFormat nf) {
		super();
		this.browser = null;
		this.recordingModel = new RecordingModel();
		this.username = username;
		this.uf = uf;
		this.campaigns = campaigns;

		// The model must be set before createDefaultColumnsFromModel so that the default columns
		// come from COLS.
		setModel(recordingModel);

		setTransferHandler(UIUtils.DUMMY_TRANSFER_HANDLER);
		setShowGrid(false);
		createDefaultColumnsFromModel();
		initializeColumns(nf);
		
		addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if(e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e)) {
					// Queued with invokeLater so the click finishes processing before the browser
					// opens; startBrowser then uses whichever row is selected at that point.
					SwingUtilities.invokeLater(new StartBrowser());
				}
			}
		});
	}

	/**
	 * Looks columns up by header name, so it relies on the column identifiers being the COLS
	 * strings taken from the model. The transformer loop runs before any column is removed, so
	 * hidden columns still get a transformer in the adapter, keyed by model index.
	 */
	protected void initializeColumns (PhoneUtils.NumberFormat nf) {
		for(int i = 0; i < COLS.length; i++) {
			TableColumn col = getColumn(COLS[i]);
			col.setPreferredWidth(COL_WIDTH[i]);
		}

		TableColumnModel cm = getColumnModel();
		cm.getColumn(0).setCellRenderer(new NumberCellRenderer(nf));
		cm.getColumn(1).setCellRenderer(new LengthCellRenderer());
		cm.getColumn(2).setCellRenderer(new CampaignCellRenderer());
		cm.getColumn(3).setCellRenderer(new CreatedCellRenderer());
		cm.getColumn(4).setCellRenderer(new UploadedCellRenderer());
		
		modelAdapter = new ModelAdapter(getModel());
		for(int i = 0; i < cm.getColumnCount(); i++) {
			TableColumn col = cm.getColumn(i);
			// The cast holds because each renderer set above extends BaseCellRenderer, which
			// implements Transformer.
			modelAdapter.setTransformer(col.getModelIndex(), (Transformer) (col.getCellRenderer()));
		}
		
		int i = COLS.length;
		// Walks from the last index down so that removing a column does not shift the indices
		// still to be checked.
		while(i --> 0) {
			if(COL_WIDTH[i] == 0) {
				cm.removeColumn(cm.getColumn(i));
			}
		}
	}
	
	public void setRecordings(Collection<RecordingValue> value){
		recordingModel.setRecordings(value);
	}
	
	public void updateRecording(RecordingValue value) {
		recordingModel.updateRecording(value);
	}
	
	public void removeRecording(Long recId) {
		recordingModel.removeRecording(recId);
	}
	
	public void clearNewFlag(Long id) {
		recordingModel.clearNewFlag(id);
	}
	
	/**
	 * The column index does not matter, because every cell in a row returns the same
	 * RecordingItem.
	 */
	private RecordingItem getRecording(int row) {
		return (RecordingItem) getModel().getValueAt(row, 0);
	}
	
	/**
	 * A null id returns false without reaching findItem. The search runs over the raw recordings,
	 * so it finds recordings shown as child rows too, not only session rows.
	 */
	public boolean contains(Long id) {
		return id != null && recordingModel.findItem(id) >= 0;
	}
	
	/**
	 * Each selected row adds its recordings through addItems. A grouped session row with children
	 * contributes all its child recordings, while a childless row contributes itself.
	 */
	public List<RecordingItem> getSelectedRecordings() {
		List<RecordingItem> result = new ArrayList<RecordingItem>();
		int [] rows = getSelectedRows();
		for(int row : rows) {
			RecordingItem item = getRecording(row);
			item.addItems(result);
		}
		
		return result;
	}
	
	/**
	 * Read-only view of another table model that passes each cell through the Transformer
	 * registered for its column; with no transformer the raw item is returned. The browser uses it
	 * as its model so it gets display values rather than RecordingItem objects.
	 */
	private static class ModelAdapter extends AbstractTableModel {
		private static final long serialVersionUID = 2785663642741158929L;
		private final TableModel model;
		
		public ModelAdapter(TableModel model) {
			this.model = model;
		}
		
		public void setTransformer(int index, Transformer t) {
			trans.put(index, t);
		}
		
		@Override
		public int getColumnCount() {
			return model.getColumnCount();
		}
		
		@Override
		public String getColumnName(int index) {
			return model.getColumnName(index);
		}
		
		@Override
		public int getRowCount() {
			return model.getRowCount();
		}

		@Override
		public Object getValueAt(int rowIndex, int columnIndex) {
			Object src = model.getValueAt(rowIndex, columnIndex);
			Transformer t = trans.get(columnIndex);
			return t == null? src : t.getValue(src);
		}
		
		/**
		 * Keyed by model column index.
		 */
		private final Map<Integer, Transformer> trans = new HashMap<Integer, Transformer>();
	}
	
	/**
	 * Does nothing if a browser is already open or no row is selected. The window listener resets
	 * the field on close so the next double-click can open a new browser, and WindowPersistence
	 * gets the fixed id so the window's placement is kept under that key.
	 */
	public void startBrowser() {
		if(browser != null) return;
		
		int row = getSelectedRow();
		if(row == -1) return;
		
		browser = new TableModelBrowser(
				modelAdapter, 
				MessageFormat.format(UIConstants.TITLE_RECORDING_BROWSER_DASH, username), 
				1, 
				BROWSER_ICON,
				null);
		
		browser.setTableToUpdate(this);
		browser.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent e) {
				browser = null;
			}
		});

		browser.setLocationRelativeTo(SwingUtilities.windowForComponent(this));
		browser.setMinimumSize(browser.getPreferredSize());
		new WindowPersistence<TableModelBrowser>(browser, RECORDING_BROWSER_ID);
		
		browser.start(row);
	}

	/**
	 * Runnable wrapper so that startBrowser can be queued on the event thread from the mouse
	 * listener.
	 */
	class StartBrowser implements Runnable {
		@Override
		public void run() {
			startBrowser();
		}
	}
	
	/**
	 * A row for a call session. With no children it stands for its own single recording; once
	 * children are added it becomes a summary row whose new flag and length come from the children
	 * in updateValues.
	 */
	private static class SessionItem extends RecordingItem 
		implements Iterable<SingleRecording> {
		
		private List<SingleRecording> childs = null;
		
		public SessionItem(RecordingValue value) {
			super(value);
		}

		/**
		 * Returns 0 when the list was never created, which the grouping code uses to tell that the
		 * first child still has to be made.
		 */
		public int countChilds(){
			return childs == null ? 0 : childs.size();
		}
		
		public void addChild(SingleRecording recording) {
			if(childs == null) {
				childs = new ArrayList<SingleRecording>();
			}
			childs.add(recording);
		}
		
		/**
		 * Acts only when there are children. The row is new if any child is new, and its length is
		 * the sum of theirs: children of 30 and 45 give 75. The description is cleared. Without
		 * children the item's own values stay.
		 */
		public void updateValues() {
			if(childs != null) {
				isNew = false;
				length = 0L;
				for(SingleRecording child : this) {
					isNew |= child.isNew();
					length += child.length;
				}
				description = null;
			}
		}
		
		@Override
		public Iterator<SingleRecording> iterator() {
			// Without children the iterator is empty, so loops over a session never see null.
			return childs != null ? childs.iterator() : new Iterator<SingleRecording>() {
				@Override
				public boolean hasNext() {
					return false;
				}

				@Override
				public SingleRecording next() {
					return null;
				}

				@Override
				public void remove() {
				}
			};
		}
		
		@Override
		public void addItems(List<RecordingItem> collection) {
			if(childs != null) {
				collection.addAll(childs);
			} else {
				collection.add(this);
			}
		}
	}
	
	/**
	 * A child row under a session. init blanks the number and sets the campaign id to -1, which
	 * CampaignCellRenderer shows as no campaign.
	 */
	private static class SingleRecording extends RecordingItem {
		private SessionItem parent;
		
		/**
		 * Builds a child from the session item itself, so the session's first recording also gets
		 * its own child row.
		 */
		public SingleRecording(SessionItem parent) {
			super(parent);
			init(parent);
		}
		
		public SingleRecording(RecordingValue value, SessionItem parent) {
			super(value);
			init(parent);
		}
		
		public SessionItem getParent() {
			return parent;
		}
		
		private void init(SessionItem parent) {
			number = null;
			campaignId = -1L;
			this.parent = parent;
		}

		@Override
		public void addItems(List<RecordingItem> collection) {
			collection.add(this);
		}
	}
	
	/**
	 * Keeps rawItems in the order given and rebuilds items from scratch in updateItems; each
	 * mutator changes rawItems and then calls updateItems, which fires a full data-changed event.
	 * Grouping is on by default.
	 */
	private static class RecordingModel extends AbstractTableModel {
		private static final long serialVersionUID = 5371520592258177143L;
		
		private final List<RecordingValue> rawItems = new ArrayList<RecordingValue>();
		private List<RecordingItem> items = new ArrayList<RecordingItem>();
		private boolean grouped = true;
		
		public void setGroupMode(boolean value) {
			grouped = value;
			updateItems();
		}
		
		/**
		 * Linear search by id value that returns the index in rawItems, not a row index, or -1
		 * when absent; callers do nothing on -1.
		 */
		private int findItem(Long id) {
			for(int i = 0;i < rawItems.size(); i++) {
				if(rawItems.get(i).getId().longValue() == id.longValue()) {
					return i;
				}
			}
			return -1;
		}
		
		public void clearNewFlag(Long id) {
			int index = findItem(id);
			if(index != -1) {
				rawItems.get(index).clearFlag(RecordingAttributes.NEW_FLAG);
				updateItems();
			}
		}
		
		/**
		 * Replaces the stored value only when one with the same id already exists; unknown ids are
		 * ignored rather than added.
		 */
		public void updateRecording(RecordingValue value) {
			int index = findItem(value.getId());
			if(index != -1) {
				rawItems.set(index, value);
				updateItems();
			}
		}
		
		public void removeRecording(Long recId) {
			int index = findItem(recId);
			if(index != -1) {
				rawItems.remove(index);
				updateItems();
			}
		}
		
		/**
		 * LinkedHashMap keeps sessions in the order their first recording appears. The first
		 * recording of a session becomes the session item; when a second one arrives, a child copy
		 * of the session is added first, then the new recording. Example: raw A1 (s1), B (s2), A2
		 * (s1) give the rows s1, child A1, child A2, B.
		 */
		private void updateGrouped() {
			Map<String, SessionItem> map = new LinkedHashMap<String, SessionItem>();
			SessionItem parent;
			for(RecordingValue value : rawItems) {
				parent = map.get(value.getCallSessionId());
				if(parent != null) {
					if(parent.countChilds() == 0) {
						parent.addChild(new SingleRecording(parent));
					}
					parent.addChild(new SingleRecording(value, parent));
				} else {
					map.put(value.getCallSessionId(), new SessionItem(value));
				}
			}
			
			for(SessionItem item : map.values()) {
				item.updateValues();
				items.add(item);
				for(SingleRecording child : item) {
					items.add(child);
				}
			}
		}
		
		/**
		 * Every recording becomes a childless session item, so each row stands for one recording.
		 */
		private void updatePlain() {
			for(RecordingValue value : rawItems) {
				items.add(new SessionItem(value));
			}
		}
		
		private void updateItems() {
			// Builds a new list instead of clearing the old one.
			items = new ArrayList<RecordingItem>();
			if(grouped) {
				updateGrouped();
			} else {
				updatePlain();
			}
			fireTableDataChanged();
		}
		
		/**
		 * A null collection just empties the table.
		 */
		public void setRecordings(Collection<RecordingValue> recording){
			rawItems.clear();
			if(recording != null) {
				rawItems.addAll(recording);
			}
			updateItems();
		}

		@Override
		public int getColumnCount() {
			return COLS.length;
		}

		@Override
		public String getColumnName(int index) {
			return COLS[index];
		}

		@Override
		public int getRowCount() {
			return items.size();
		}

		@Override
		public Object getValueAt(int rowIndex, int columnIndex) {				
			// The whole item is the value for every column; renderers and transformers pick out
			// the field.
			return items.get(rowIndex);
		}		
	}
	
	/**
	 * Null-safe ordering that puts nulls after any value: (null, 5) gives 1, (5, null) gives -1,
	 * and two nulls compare equal.
	 */
	private static int compareLongs(Long lid, Long rid) {
		return lid == null ? (rid != null ? 1 : 0) :
							 (rid == null ? -1 : (lid < rid ? -1 : (lid > rid ? 1 : 0)));
	}
	
	private static int compareStrings(String lhs, String rhs) {
		return StringComparator.comparator().compare(lhs, rhs);
	}
	
	/**
	 * Base for each column: the same object renders the cell, transforms the value for
	 * ModelAdapter and compares rows. Subclasses only extract the field and compare two session
	 * items.
	 */
	private static abstract class BaseCellRenderer<T> extends NoHTMLTableCellRenderer<Object> 
		implements Comparator<Object>, Transformer {
		
		private static final long serialVersionUID = 5467259998499036478L;

		@Override
		protected void setValue(Object value) {
			// The text is the transformed value's toString, or null when the transformer gives
			// null.
			value = getValue(value);
			setText(value == null ? null : value.toString());
		}
		
		@Override
		public Object getValue(Object value) {
			return doGetValue((RecordingItem) value);
		}
		
		/**
		 * Orders rows by their session so children stay under their parent. It compares the column
		 * value of the two sessions first, then the session ids; within one session the session
		 * row comes first, then its children by their own id. Example: a child of session 7
		 * against session 7 itself gives 1.
		 */
		@Override
		public int compare(Object lhs, Object rhs) {
			SessionItem l = getSessionItem(lhs);
			SessionItem r = getSessionItem(rhs);
			int result = doCompare(l, r);
			if(result != 0) {
				return result;
			}
			result = compareLongs(l.getId(), r.getId());
			if(result != 0) {
				return result;
			}
			if(l == lhs) {
				return -1;
			}
			if(r == rhs) {
				return 1;
			}
			return compareLongs(((RecordingItem) lhs).getId(), ((RecordingItem) rhs).getId());
		}
		
		/**
		 * Anything that is not a SessionItem is taken to be a SingleRecording; any other object
		 * causes a ClassCastException.
		 */
		private SessionItem getSessionItem(Object obj) {
			if(obj instanceof SessionItem) {
				return (SessionItem) obj;
			}
			return ((SingleRecording) obj).getParent();
		}
		
		protected abstract Object doGetValue(RecordingItem item);
		protected abstract int doCompare(SessionItem lhs, SessionItem rhs);
	}
	
	private static class NumberCellRenderer extends BaseCellRenderer<Object> {
		private static final long serialVersionUID = 8200477647257694946L;
		private final PhoneUtils.NumberFormat nf;
		
		public NumberCellRenderer(PhoneUtils.NumberFormat nf) {
			this.nf = nf;
		}
		
		@Override
		protected Object doGetValue(RecordingItem item) {
			return PhoneUtils.e164ToLocalizedTry(item.getNumber(), nf);
		}

		/**
		 * Sorting uses the raw number strings, not the localized text shown in the cell.
		 */
		@Override
		protected int doCompare(SessionItem lhs, SessionItem rhs) {
			return compareStrings(lhs.getNumber(), rhs.getNumber());
		}
	}
	
	/**
	 * An inner class rather than a static one because it reads the table's uf field; the same
	 * holds for the renderers below that use uf or campaigns.
	 */
	private class LengthCellRenderer extends BaseCellRenderer<Object> {
		private static final long serialVersionUID = -6767209613891264L;
		
		@Override
		protected Object doGetValue(RecordingItem item) {
			return uf.fmt(item.getLength(), UserFormatConstants.CALL_LENGTH_STRING);
		}

		@Override
		protected int doCompare(SessionItem lhs, SessionItem rhs) {
			return compareLongs(lhs.getLength(), rhs.getLength());
		}
	}
	
	private class CampaignCellRenderer extends BaseCellRenderer<Object> {
		private static final long serialVersionUID = 5065841193452191881L;
		
		@Override
		protected Object doGetValue(RecordingItem item) {
			return getName(item);
		}

		private String getName(RecordingItem item) {
			// -1 is the marker set on child rows and gives no name without asking campaigns; a
			// null id is still passed to campaigns.getName.
			Long id = item.getCampaignId();
			if(id != null && id == -1) {
				return null;
			}
			return campaigns.getName(id);
		}
		
		@Override
		protected int doCompare(SessionItem lhs, SessionItem rhs) {
			return compareStrings(getName(lhs), getName(rhs));
		}
	}

	private class CreatedCellRenderer extends BaseCellRenderer<Object> {
		private static final long serialVersionUID = 5024482454461762576L;
		
		@Override
		protected Object doGetValue(RecordingItem item) {
			return uf.fmt(item.getCreated(), UserFormatConstants.MED_TIME_STRING);
		}

		@Override
		protected int doCompare(SessionItem lhs, SessionItem rhs) {
			// Compares the created values directly, with no null handling here.
			return lhs.getCreated().compareTo(rhs.getCreated());
		}
	}
	
	private class UploadedCellRenderer extends BaseCellRenderer<Object> {
		private static final long serialVersionUID = 2993525831786325466L;
		
		@Override
		protected String doGetValue(RecordingItem item) {
			long flags = item.getRawItem().getFlags();
			return FlagsUtil.isSet(flags, TransferStatus.OK.getBit()) ? Strings.TEXT_UPLOADED : getFailedStastus(flags);
		}
		
		@Override
		protected int doCompare(SessionItem lhs, SessionItem rhs) {
			// Sorts by the displayed status text.
			return doGetValue(lhs).compareTo(doGetValue(rhs));
		}
		
		/**
		 * Appends one text per set failure bit in a fixed order, joined by ", ". Three bits
		 * (missing file, local IO error, general fail) share the single internal-error text, which
		 * is added once. Example: EXPIRED and CANT_LOGIN set give the expired text, a comma, then
		 * the can't-login text. With no bits set the result is empty.
		 */
		private String getFailedStastus(long flags) {
			StringBuilder sb = new StringBuilder("");
			if(FlagsUtil.isSet(flags, TransferStatus.EXPIRED.getBit()))
				sb.append(Strings.TEXT_EXPAIRED);
			if(FlagsUtil.isSet(flags, TransferStatus.CANT_LOGIN.getBit()))
				appendTextWithComma(sb, Strings.TEXT_CANT_LOGIN);
			if(FlagsUtil.isSet(flags, TransferStatus.REMOTE_FILE_IOERROR.getBit()))
				appendTextWithComma(sb, Strings.TEXT_CONNECTION_FAIL);
			if(FlagsUtil.isSet(flags, TransferStatus.UNABLE_TO_CREATE_DIR.getBit()))
				appendTextWithComma(sb, Strings.TEXT_UNABLE_TO_CREATE_DIR);
			if(FlagsUtil.isSet(flags, TransferStatus.UNABLE_TO_CHANGE_DIR.getBit()))
				appendTextWithComma(sb, Strings.TEXT_UNABLE_TO_CHANGE_DIR);
			if(FlagsUtil.isSet(flags, TransferStatus.SERVER_DOESNT_SUPPORT_OP.getBit()))
				appendTextWithComma(sb, Strings.TEXT_SERVER_DOESNT_SUPPORT);
			if(FlagsUtil.isSet(flags, TransferStatus.UNSUPPORTED_FTP_COMMAND.getBit()))
				appendTextWithComma(sb, Strings.TEXT_UNSUPPORTED_FTP_COMMAND);
			if(FlagsUtil.isSet(flags, TransferStatus.FILE_DOES_NOT_EXIST.getBit())
					|| FlagsUtil.isSet(flags, TransferStatus.LOCAL_FILE_IOERROR.getBit())
					|| FlagsUtil.isSet(flags, TransferStatus.FAIL.getBit()))
				appendTextWithComma(sb, Strings.TEXT_INTERNAL_ERROR);

			return sb.toString();
		}
		
		private void appendTextWithComma(StringBuilder sb, String text){
			// Adds the separator only after existing text, so the first entry has no leading
			// comma.
			sb.append((sb.length() > 0) ? ", " : "");
			sb.append(text);
		}
	}
	
	/**
	 * Maps a raw model cell, here a RecordingItem, to the value that ModelAdapter exposes.
	 */
	private static interface Transformer {
		Object getValue(Object value);
	}

	/**
	 * Counts rows, not recordings: in grouped mode a multi-recording session adds its summary row
	 * and each child row.
	 */
	public int getTotalCount() {
		return recordingModel.getRowCount();
	}

	/**
	 * Also counts rows, so in grouped mode a new child and its summary row, which is then new too,
	 * both count.
	 */
	public int getNewCount() {
		int count = 0;
		for (int i = 0; i < recordingModel.getRowCount(); i++) {
			RecordingItem item = (RecordingItem) recordingModel.getValueAt(i, 0);
			if(item != null && item.isNew())
				count++;
		}
		return count;
	}
	
	public void setGroupMode(boolean b) {
		recordingModel.setGroupMode(b);
	}

	/**
	 * Null until initializeColumns has run.
	 */
	public TableModel getModelAdapter() {
		return modelAdapter;
	}
}
