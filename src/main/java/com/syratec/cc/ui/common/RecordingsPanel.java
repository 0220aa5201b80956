/*
 * Shows one page of call recordings in a table, with Previous, Next, Refresh, Play and Delete
 * buttons, a status line, sort options and a grouping checkbox. Paging is keyset based: the
 * Selector built from the sort options moves forward from the sort-field value and id of the last
 * row shown, or back from those of the first row, and pageNumber is counted locally alongside it.
 * refresh loads the total count and the page through the Callback on a SwingWorker. On the event
 * thread it then replaces the rows, stores the new first and last anchors, and re-derives the
 * status text and button states. Changing the page size, sort field or direction rebuilds the
 * selector and starts again at page zero.
 */
package com.syratec.cc.ui.common;

import com.syratec.cc.interfaces.RecordingValue;
import com.syratec.cc.rec.RecordingField;
import com.syratec.cc.ui.IPersistentItem;
import com.syratec.cc.ui.MultiPreferences;
import com.syratec.cc.ui.Persistency;
import com.syratec.cc.ui.RecordingItem;
import com.syratec.cc.ui.RecordingTable;
import com.syratec.cc.ui.i18n.common.Messages;
import com.syratec.cc.ui.i18n.common.Strings;
import com.syratec.cc.vm.common.Selector;
import com.syratec.db.DatabaseException;
import com.syratec.ui.UIConstants;
import com.syratec.ui.UIUtils;
import com.syratec.util.Getter;
import com.syratec.util.Logger;
import com.syratec.util.Pair;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.prefs.Preferences;

import javax.ejb.ObjectNotFoundException;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class RecordingsPanel extends JPanel {
	private static final Logger LOG = new Logger(RecordingsPanel.class);

	private static final String PREFERENCES_RECORDINGS="recordings_panel";

	/**
	 * Key under which init loads the grouping checkbox state from the combined preferences and
	 * saves it back on every click.
	 */
	private static final String PREFERENCES_GROUP_RECORDINGS="group_recordings";

	private final RecordingsController recController;

	private final Callback callback;

	private final RecordingTable recTable;

	private SortOptionsPanel<RecordingField> sortOptionsPanel;

	private JButton btnPrev;

	private JButton btnNext;

	private JButton btnRefresh;

	private JButton btnPlay;

	private JButton btnDelete;

	private JTextField statusTextField;

	/**
	 * Rows of the current page; the list is final and is only cleared and refilled, so it is never
	 * null.
	 */
	private final List<RecordingValue> recordings=new ArrayList<RecordingValue>();

	// pagination
	private Selector<RecordingField> selector;

	/**
	 * Total count across all pages as reported by the last successful refresh; it drives the Next
	 * button and the status line.
	 */
	private long totalNumber;

	/**
	 * Zero-based index of the page shown, kept in step by next and previous; it is reset to zero
	 * whenever the selector is rebuilt or the count comes back zero.
	 */
	private int pageNumber;

	/**
	 * First row of the last non-empty page; previous uses its sort value and id as the anchor for
	 * the page before. It is cleared only when the total count is zero.
	 */
	private RecordingValue firstRecording;

	/**
	 * Last row of the last non-empty page; next uses its sort value and id as the anchor for the
	 * page after. It is cleared only when the total count is zero.
	 */
	private RecordingValue lastRecording;

	private final String applicationId;

	public RecordingsPanel(RecordingTable recTable, RecordingsController recController, Callback callback, String applicationId) {
		this.recTable=recTable;
		this.recController=recController;
		this.callback=callback;
		this.applicationId=applicationId;
		// Every selection change re-derives the status line and buttons, so Play and Delete follow
		// whether any row is selected.
		recTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

			@Override
			public void valueChanged(ListSelectionEvent e) {
				updateUIState();
			}
		});
		init();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void init() {
		setBorder(new EmptyBorder(UIConstants.INSETS));
		setLayout(new GridBagLayout());

		GridBagConstraints c=new GridBagConstraints();
		
		JScrollPane recTableSrcollPane=new JScrollPane(recTable);
		recTableSrcollPane.getViewport().setBackground(recTable.getBackground());

		// A tiny preferred size keeps the table from dictating the panel size; with both weights
		// at 1 and fill BOTH, the scroll pane takes whatever space is left.
		recTableSrcollPane.setPreferredSize(new Dimension(16, 16));
		c.gridwidth=GridBagConstraints.REMAINDER;
		c.weightx=1d;
		c.weighty=1d;
		c.fill=GridBagConstraints.BOTH;
		add(recTableSrcollPane, c);

		// The status line and the sort options each span a full row beneath the table and do not
		// grow vertically.
		c.insets=new Insets(7, 0, 0, 0);
		c.weighty=0;
		add(getStatusTextField(), c);
		add(getSortOptionsPanel(), c);

		c.gridwidth=1;
		c.weightx=0d;
		c.weighty=0d;
		c.fill=GridBagConstraints.NONE;

		c.insets=new Insets(9, 3, 2, 3);
		add(getPreviousButton(), c);
		add(getNextButton(), c);
		add(getRefreshButton(), c);
		// Play gets the only horizontal weight in the button row, which pushes Play, Delete and
		// the grouping checkbox to the east and leaves the paging buttons on the west.
		c.weightx=1.0;
		c.anchor=GridBagConstraints.EAST;
		add(getPlayButton(), c);
		c.weightx=0d;
		add(getDeleteButton(), c);

		UIUtils.justifyComponentsDimensions(getPreviousButton(), getNextButton(), getRefreshButton(), getDeleteButton(), getPlayButton());

		// Group recordings
		final JCheckBox groupRecordings=new JCheckBox(Strings.CHECK_GROUP_RECORDINGS);
		// The checkbox state is read from and written to one MultiPreferences view built over the
		// application's node, this package's node and the admin package's node.
		Preferences prefs=MultiPreferences.create(MultiPreferences.userNodeForPackage(applicationId), Preferences.userNodeForPackage(RecordingsPanel.class), MultiPreferences
				.userNodeForPackage("com.syratec.cc.ui.admin"));
		final IPersistentItem<JCheckBox> piGroupRecordings=Persistency.createPersistentItem(groupRecordings, PREFERENCES_GROUP_RECORDINGS);
		piGroupRecordings.load(prefs);
		groupRecordings.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				recTable.setGroupMode(groupRecordings.isSelected());
				piGroupRecordings.save(prefs);
			}
		});
		// The loaded state is applied once here because the listener fires only on later clicks;
		// the first row is then selected if the table already has any.
		recTable.setGroupMode(groupRecordings.isSelected());
		if (recTable.getRowCount() != 0) {
			recTable.getSelectionModel().setSelectionInterval(0, 0);
		}

		add(groupRecordings, c);
	}

	public void refresh() {
		refresh(null);
	}

	/**
	 * The optional run is called from done() before the new first/last recordings are saved, so it
	 * still sees the anchors from the earlier load.
	 */
	public void refresh(final Runnable run) {
		// The paging controls are disabled while a load is in flight, so a second next or refresh
		// cannot start from stale anchors; done re-enables Refresh and lets updateUIState decide
		// Previous and Next.
		getNextButton().setEnabled(false);
		getPreviousButton().setEnabled(false);
		getRefreshButton().setEnabled(false);

		this.setCursor(new Cursor(Cursor.WAIT_CURSOR));

		// Both inputs are read on the event thread before the worker starts; getSelector may
		// rebuild the selector here and reset pageNumber to zero if the sort options changed.
		final boolean showUploadStatus=getSortOptionsPanel().showUploadStatus();
		final Selector<RecordingField> sel=getSelector();

		new SwingWorker<List<RecordingValue>, Void>() {

			private long count;

			@Override
			protected List<RecordingValue> doInBackground() throws Exception {
				// The count is fetched first and kept in the worker until done copies it; a zero
				// count skips the page query.
				count=callback.getCallRecordingsCount(showUploadStatus);
				List<RecordingValue> result=new ArrayList<RecordingValue>();

				if (count == 0) {
					// no data, do nothing
				} else {
					// some data present
					result.addAll(callback.getCallRecordings(sel, showUploadStatus));
				}
				return result;
			}

			@Override
			protected void done() {
				// get rethrows a failure from doInBackground as ExecutionException, whose cause is
				// shown to the user; in that case totalNumber, the rows and the table keep their
				// earlier values and run is not called.
				try {
					List<RecordingValue> loaded=get();
					totalNumber=count;
					recordings.clear();
					if (totalNumber == 0) {
						pageNumber=0;
					} else if (loaded != null) {
						recordings.addAll(loaded);
					}
					recTable.setRecordings(recordings);
					if (run != null) {
						run.run();
					}
				} catch (InterruptedException e) {
					LOG.error(e);
				} catch (ExecutionException e) {
					LOG.error(e);
					UIUtils.displayError(RecordingsPanel.this, Messages.ERROR_LOADVOICEMAIL, e.getCause(), false);
				}
				// These steps run after a failure too, so the cursor and the Refresh button are
				// always restored.
				saveFirstAndLastValues();
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				getRefreshButton().setEnabled(true);
				updateUIState();
			}
		}.execute();
	}

	public RecordingTable getRecordingTable() {
		return recTable;
	}

	/**
	 * This method initializes btnPrev
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getPreviousButton() {
		if (btnPrev == null) {
			btnPrev=new JButton(Strings.ACTION_PREVIOUS);
			btnPrev.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					previous();
				}
			});
		}
		return btnPrev;
	}

	/**
	 * This method initializes btnNext
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getNextButton() {
		if (btnNext == null) {
			btnNext=new JButton(Strings.ACTION_NEXT);
			btnNext.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					next();
				}
			});
		}
		return btnNext;
	}

	/**
	 * This method initializes btnRefresh
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getRefreshButton() {
		if (btnRefresh == null) {
			btnRefresh=new JButton(Strings.ACTION_REFRESH);
			btnRefresh.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					refresh();
				}
			});
		}
		return btnRefresh;
	}

	/**
	 * This method initializes btnPlay
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getPlayButton() {
		if (btnPlay == null) {
			btnPlay=new JButton(Strings.ACTION_PLAY);
			btnPlay.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					recController.playRecording();
				}
			});
		}
		return btnPlay;
	}

	/**
	 * This method initializes btnDelete
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getDeleteButton() {
		if (btnDelete == null) {
			btnDelete=new JButton(Strings.ACTION_DELETE);
			btnDelete.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					recController.deleteRecordings();
					// After deleting, the current page is reloaded; if it comes back empty, the
					// panel moves to the next page when rows remain beyond it, otherwise back one
					// page. The old anchors are still set when this runs. Example: with page size
					// 50, pageNumber 1 and a total of 120, 2*50 = 100 < 120, so next is called.
					refresh(new Runnable() {

						@Override
						public void run() {
							if (recordings == null || recordings.size() == 0) {
								if ((pageNumber + 1) * getSelector().getPageSize() < totalNumber) {
									next();
								} else {
									previous();
								}
							}
						}
					});
				}
			});
		}
		return btnDelete;
	}

	private JTextField getStatusTextField() {
		if (statusTextField == null) {
			statusTextField=new JTextField();
			statusTextField.setEditable(false);
			UIUtils.setComponentDefaultBackground(statusTextField);
		}
		return statusTextField;
	}

	private SortOptionsPanel<RecordingField> getSortOptionsPanel() {
		if (sortOptionsPanel == null) {
			// Created on first use, with CREATED as the initial sort field.
			sortOptionsPanel=new SortOptionsPanel<RecordingField>(300, new SortOptionDescriberImpl(), RecordingField.CREATED, true, PREFERENCES_RECORDINGS, applicationId);
		}
		return sortOptionsPanel;
	}

	private boolean isSelectorChanged() {
		SortOptionsPanel<RecordingField> sop=getSortOptionsPanel();
		// The selector is stale when none exists yet or when the page size, sort field or
		// direction differ from the panel; RecordingField is an enum, so reference comparison is
		// enough.
		return selector == null || sop.getPageSize() != selector.getPageSize() || sop.getSelectedSortField() != selector.getSortByField() || sop.isAscending() != selector.isAscending();
	}

	private Selector<RecordingField> getSelector() {
		if (isSelectorChanged()) {
			LOG.debug("resetting selector");
			// A rebuilt selector starts at the first page, so pageNumber is reset with it; the old
			// anchors stay until the next load replaces them.
			selector=Selector.newInstance(getSortOptionsPanel().getPageSize(), getSortOptionsPanel().getSelectedSortField(), getSortOptionsPanel().isAscending());
			pageNumber=0;
		}
		return selector;
	}

	private void updateUIState() {
		updateStatus();
		updateButtonsState();
	}

	private void updateButtonsState() {
		Collection<RecordingItem> c=recTable.getSelectedRecordings();
		getPlayButton().setEnabled(!c.isEmpty());
		getDeleteButton().setEnabled(!c.isEmpty());
		getPreviousButton().setEnabled(pageNumber > 0);
		// Next stays enabled while rows remain past this page. Example: with page size 50 and a
		// total of 120, pages 0 and 1 give 50 and 100, both below 120; page 2 gives 150, so Next
		// is off.
		getNextButton().setEnabled((pageNumber + 1) * getSelector().getPageSize() < totalNumber);
	}

	private void updateStatus() {
		Selector<RecordingField> s=getSelector();
		if (recordings == null || recordings.size() < 1) {
			getStatusTextField().setText(""); // nothing to show
		} else {
			// Shows a one-based range and the total. Example: page size 50, pageNumber 2 and 20
			// rows with a total of 120 give 101, 120 and 120.
			getStatusTextField().setText(
					MessageFormat.format(Strings.TEXT_RECORDINGS_STATUS_LINE, pageNumber * s.getPageSize() + 1, pageNumber * s.getPageSize() + recordings.size(), totalNumber));
		}
	}

	private void saveFirstAndLastValues() {
		// An empty page with a nonzero total keeps the earlier anchors, so next or previous still
		// has a position to move from; only a zero total clears them.
		if (recordings != null && recordings.size() != 0) {
			firstRecording=recordings.get(0);
			lastRecording=recordings.get(recordings.size() - 1);
		} else {
			if (totalNumber == 0) {
				firstRecording=null;
				lastRecording=null;
			}
		}
	}

	private void next() {
		// Before the first non-empty load there is no anchor to page from.
		if (lastRecording == null)
			return;
		// The anchor is the last row's sort-field value as text, plus its id; the refresh that
		// follows re-checks the sort options through getSelector.
		selector=selector.nextPage(getValueInSortingField(lastRecording).toString(), lastRecording.getId());
		pageNumber+=1;
		refresh();
	}

	private void previous() {
		if (firstRecording == null)
			return;
		selector=selector.prevPage(getValueInSortingField(firstRecording).toString(), firstRecording.getId());
		pageNumber-=1;
		refresh();
	}

	private Object getValueInSortingField(RecordingValue voicemail) {
		// The value comes from the getter table below for the sort field currently chosen; a field
		// without an entry gives null.
		return SortOptionDescriberImpl.get(getSortOptionsPanel().getSelectedSortField(), voicemail);
	}

	/**
	 * Internal interface which has to be implemented by parent package to correctly build selector
	 */
	public interface Callback {
		/**
		 * Total number of recordings to page through; when it returns zero, refresh skips
		 * getCallRecordings.
		 */
		public long getCallRecordingsCount(boolean showUploadStatus) throws RemoteException, ObjectNotFoundException, DatabaseException;

		/**
		 * Returns the rows of the page described by the selector.
		 */
		public List<RecordingValue> getCallRecordings(Selector<RecordingField> selector, boolean showUploadStatus) throws DatabaseException, IllegalArgumentException, RemoteException;
	}

	/**
	 * Maps each of the four sortable fields to a display label and to a getter that reads that
	 * field from a recording; get() returns exactly those four fields.
	 */
	private static class SortOptionDescriberImpl implements SortOptionsPanel.SortOptionDescriber<RecordingField> {
		private static final Map<RecordingField, Pair<String, Getter<RecordingValue, Object>>> MAP=new EnumMap<RecordingField, Pair<String, Getter<RecordingValue, Object>>>(RecordingField.class);

		@Override
		public Collection<RecordingField> get() {
			return MAP.keySet();
		}

		@Override
		public String get(RecordingField obj) throws RuntimeException {
			Pair<String, Getter<RecordingValue, Object>> pair=MAP.get(obj);
			// A field with no entry is labeled by its own toString.
			return pair == null ? obj.toString() : pair.first;
		}

		public static Object get(RecordingField field, RecordingValue value) {
			Pair<String, Getter<RecordingValue, Object>> pair=MAP.get(field);
			return pair == null ? null : pair.second.get(value);
		}

		static {
			MAP.put(RecordingField.NUMBER, new Pair<String, Getter<RecordingValue, Object>>(com.syratec.constants.client.UIConstants.COLUMN_NUMBER, new Getter<RecordingValue, Object>() {

				@Override
				public Object get(RecordingValue obj) throws RuntimeException {
					return obj.getNumber();
				}
			}));
			MAP.put(RecordingField.LENGTH, new Pair<String, Getter<RecordingValue, Object>>(com.syratec.constants.client.UIConstants.COLUMN_LENGTH, new Getter<RecordingValue, Object>() {

				@Override
				public Object get(RecordingValue obj) throws RuntimeException {
					return obj.getLength();
				}
			}));
			MAP.put(RecordingField.PD_CAMPAIGN_FK, new Pair<String, Getter<RecordingValue, Object>>(Strings.TEXT_CAMPAIGN, new Getter<RecordingValue, Object>() {

				@Override
				public Object get(RecordingValue obj) throws RuntimeException {
					return obj.getCampaignId();
				}
			}));
			MAP.put(RecordingField.CREATED, new Pair<String, Getter<RecordingValue, Object>>(com.syratec.constants.client.UIConstants.COLUMN_CREATED, new Getter<RecordingValue, Object>() {

				@Override
				public Object get(RecordingValue obj) throws RuntimeException {
					return obj.getCreated();
				}
			}));
		}
	}

}
