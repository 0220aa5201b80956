/*
 * Shows one user's voicemails a page at a time in a tree table, where a voicemail row can expand
 * into its recordings, and lets the operator play, move to another agent, or delete them. All data
 * and server work goes through the Callback interface. refresh() runs the count and page queries
 * on a SwingWorker and applies the results on the event thread, rebuilding rootNode and the table
 * model. Paging passes the sort-field value and id of the current page's last or first row to the
 * Selector. pageNumber and totalNumber only drive the status line and button enablement.
 */
package com.syratec.cc.ui.common.vm;

import com.syratec.cc.interfaces.Address;
import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.cc.interfaces.RecordingValue;
import com.syratec.cc.interfaces.VoicemailValue;
import com.syratec.cc.objects.ObjectStorage;
import com.syratec.cc.ui.CCImageCache;
import com.syratec.cc.ui.NamedIdObjectCellRenderer;
import com.syratec.cc.ui.common.ActiveUserValuePredicate;
import com.syratec.cc.ui.common.RecordingsDownloader;
import com.syratec.cc.ui.common.SortOptionsPanel;
import com.syratec.cc.ui.common.UserItem;
import com.syratec.cc.ui.i18n.common.Messages;
import com.syratec.cc.ui.i18n.common.Strings;
import com.syratec.cc.vm.common.Selector;
import com.syratec.cc.vm.common.VoicemailException;
import com.syratec.cc.vm.common.VoicemailField;
import com.syratec.cc.vm.common.VoicemailNotFoundException;
import com.syratec.constants.client.UIConstants;
import com.syratec.db.DatabaseException;
import com.syratec.inf.interfaces.NamedObjectComparator;
import com.syratec.inf.interfaces.RemoteBlockFile;
import com.syratec.inf.interfaces.UserFormat;
import com.syratec.ui.Five9OptionPane;
import com.syratec.ui.UIUtils;
import com.syratec.ui.treetable.JTreeTable;
import com.syratec.util.Getter;
import com.syratec.util.Logger;
import com.syratec.util.Pair;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import javax.ejb.FinderException;
import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingWorker;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;
import javax.swing.tree.TreePath;

import org.apache.commons.collections15.CollectionUtils;

/**
 * The constructor builds the components but sends no queries, so rows appear only after refresh()
 * or update() is called.
 */
public class UserVMPanel extends JPanel {

    private static final Logger LOG = new Logger(UserVMPanel.class);

    private static final String PREFERENCES_USER_VM_PANEL = "user_vm_panel";

    private final Callback callback;
    /**
     * Hidden root of the tree. Elsewhere in the panel, a node with children is treated as a
     * voicemail and a childless node as one of its recordings. It is rebuilt from a list on each
     * load, and nodes are pruned from it in place on move, delete and recording removal.
     */
    private final RootNode rootNode = new RootNode();

    private JTreeTable treeTable;
    private JTextField statusTextField;
    private JButton btnPrev;
    private JButton btnNext;
    private JButton btnRefresh;
    private JButton btnPlay;
    private JButton btnMove;
    private JButton btnDelete;

    private VMTreeTableModel treeTableModel;

    private SortOptionsPanel<VoicemailField> sortOptionsPanel;

    /**
     * Current page query: page size, sort field and direction, plus an anchor once paging has
     * happened. It stays null until getSelector first runs, and each paging step assigns the
     * Selector returned by nextPage, prevPage or firstPage.
     */
    private Selector<VoicemailField> selector;
    /**
     * Rows of the page currently shown. It is filled on the event thread from the background
     * loader's result and read on the event thread.
     */
    private final List<VoicemailValue> voicemails = new ArrayList<VoicemailValue>();

    /**
     * Anchors from the latest loaded page: previous() pages back from firstVoicemail and next()
     * pages forward from lastVoicemail.
     */
    private VoicemailValue firstVoicemail;
    private VoicemailValue lastVoicemail;
    /**
     * Last row of the page that was shown before the most recent next() or previous();
     * moveVoicemail re-anchors the selector after it.
     */
    private VoicemailValue oldLastVoicemail;

    /**
     * Zero-based page index. With a page size of 25 and pageNumber 2, the status line counts rows
     * from 51.
     */
    private int pageNumber = 0;
    /**
     * Total voicemails reported by the last successful getVoicemailCount call, not just the rows
     * on this page.
     */
    private int totalNumber = 0;

    private final String applicationId;
    /**
     * Read once from the callback in the constructor and used every time nodes are rebuilt from a
     * voicemail list.
     */
    private PhoneUtils.NumberFormat numberFormat;

    public UserVMPanel(Callback callback, String applicationId) {
        this.callback = callback;
        this.applicationId = applicationId;
        this.numberFormat = callback.getNumberFormat();

        init();
    }

    /**
     * Builds the layout in rows. The table fills the spare space, and the status field and sort
     * panel each span a full row. Below them come Previous, Next and Refresh, optionally followed
     * by the PIN controls, then Play, Move and Delete. Buttons come from lazy getters, so later
     * calls reach the same instances created here.
     */
    private void init() {
        setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();

        treeTableModel = new VMTreeTableModel(rootNode, callback.getUserFormat(), callback.getCampaigns());
        treeTable = new JTreeTable(treeTableModel);
        
        treeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        treeTable.getTree().setRootVisible(false);
        treeTable.getTree().setShowsRootHandles(true);
        treeTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        UIUtils.hideColumnInTable("", treeTable);
        // Widths are taken by position from COLUMN_WIDTH for every column still in the column
        // model. The array must have at least that many entries, or an
        // ArrayIndexOutOfBoundsException is thrown.
        for (int i = 0; i < treeTable.getColumnModel().getColumnCount(); i++) {
            TableColumn col = treeTable.getColumnModel().getColumn(i);
            if(treeTableModel.COLUMN_WIDTH != null) {
                col.setPreferredWidth(treeTableModel.COLUMN_WIDTH[i]);
            }
        }

        c.gridwidth = GridBagConstraints.REMAINDER;
        c.weightx = 1;
        c.weighty = 1;
        c.fill = GridBagConstraints.BOTH;
        JScrollPane treeTableScrollPane = new JScrollPane(treeTable);
        treeTableScrollPane.getViewport().setBackground(treeTable.getBackground());
        // A tiny preferred size keeps the scroll pane from demanding its content's size. The
        // weights of 1 then let it take whatever space the window offers.
        treeTableScrollPane.setPreferredSize(new Dimension(16, 16));
        add(treeTableScrollPane, c);
        // Zero weights for all later rows keep them at their natural height, so only the table
        // grows when the panel is resized.
        c.weightx = 0;
        c.weighty = 0;

        c.insets = new Insets(7, 0, 0, 0);
        add(getStatusTextField(), c);

        add(getSortOptionsPanel(), c);

        // Each selection change recomputes the status text and which buttons are enabled.
        treeTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                updateUIState();
            }
        });

        c.fill = GridBagConstraints.NONE;
        c.weightx = 0;
        c.weighty = 0;
        c.gridwidth = 1;
        c.anchor = GridBagConstraints.LINE_START;
        c.insets = new Insets(9, 3, 2, 3);
        add(getPreviousButton(), c);
        c.anchor = GridBagConstraints.CENTER;
        add(getNextButton(), c);
        add(getRefreshButton(), c);

        if (callback.getAllowResetPin()) {
            final JTextField pinValue = new JTextField(8);

            // A null id marks a user that has no id yet. Such a user gets only the Reset PIN
            // button, which ends the row. Otherwise Set PIN and the PIN text field follow, and the
            // field ends the row.
            final boolean isNewUser = callback.getCurrentUser().getId() == null;

            // With weightx 1 and LINE_END, this cell absorbs the row's spare width and pushes the
            // PIN controls to the right edge.
            c.weightx = 1.0;
            c.anchor = GridBagConstraints.LINE_END;
            if (isNewUser) {
                c.gridwidth = GridBagConstraints.REMAINDER;
            }

            add(new JButton(new AbstractAction(Strings.ACTION_RESET_PIN) {
                public void actionPerformed(ActionEvent e) {
                    callback.resetPin();
                    // Clears any PIN typed into the field once a reset has been requested.
                    pinValue.setText("");
                }
            }), c);
            if (!isNewUser) {
                c.weightx = 0.0;
                add(new JButton(new AbstractAction(Strings.ACTION_SET_PIN) {
                    public void actionPerformed(ActionEvent e) {
                        // Sends the field's text as is; no format or length check happens in this
                        // panel.
                        callback.resetPin(pinValue.getText());
                    }
                }), c);

                c.gridwidth = GridBagConstraints.REMAINDER;
                add(pinValue, c);
            }
        }
        // When the PIN controls are not shown, no component ends the paging row, so Play, Move and
        // Delete continue on that same grid row.
        c.gridwidth = 1;

        c.weightx = 0;
        c.anchor = GridBagConstraints.LINE_START;

        add(getPlayButton(), c);
        add(getMoveButton(), c);
        add(getDeleteButton(), c);

        // Gives all six action buttons the same size, so the two rows line up.
        UIUtils.justifyComponentsDimensions(getPreviousButton(), getNextButton(), getRefreshButton(), getMoveButton(),
                getDeleteButton(), getPlayButton());
    }


    /**
     * Each button getter creates its button on first use and attaches a single listener, so
     * repeated calls never add duplicate handlers.
     */
    private JButton getPreviousButton() {
        if (btnPrev == null) {
            btnPrev = new JButton(Strings.ACTION_PREVIOUS);
            btnPrev.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    previous();
                }
            });
        }
        return btnPrev;
    }

    private JButton getNextButton() {
        if (btnNext == null) {
            btnNext = new JButton(Strings.ACTION_NEXT);
            btnNext.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    next();
                }
            });
        }
        return btnNext;
    }

    private JButton getRefreshButton() {
        if (btnRefresh == null) {
            btnRefresh = new JButton(Strings.ACTION_REFRESH);
            btnRefresh.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    refresh();
                }
            });
        }
        return btnRefresh;
    }

    private JButton getPlayButton() {
        if (btnPlay == null) {
            btnPlay = new JButton(Strings.ACTION_PLAY);
            btnPlay.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    playRecording();
                }
            });
        }
        return btnPlay;
    }

    private JButton getDeleteButton() {
        if (btnDelete == null) {
            btnDelete = new JButton(Strings.ACTION_DELETE);
            btnDelete.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    deleteVoicemail();
                }
            });
        }
        return btnDelete;
    }

    private JButton getMoveButton() {
        if (btnMove == null) {
            btnMove = new JButton(Strings.ACTION_MOVE);
            btnMove.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    moveVoicemail();
                }
            });
        }
        return btnMove;
    }

    private JTextField getStatusTextField() {
        if (statusTextField == null) {
            statusTextField = new JTextField();
            statusTextField.setEditable(false);
            UIUtils.setComponentDefaultBackground(statusTextField);
        }
        return statusTextField;
    }

    /**
     * Defaults to sorting on CREATED. The describer supplies the selectable fields, their labels
     * and the values used as paging anchors.
     */
    private SortOptionsPanel<VoicemailField> getSortOptionsPanel() {
        if (sortOptionsPanel == null) {
            sortOptionsPanel = new SortOptionsPanel<VoicemailField>(300, new SortOptionDescriberImpl(), VoicemailField.CREATED, false,
                    PREFERENCES_USER_VM_PANEL, applicationId);
        }
        return sortOptionsPanel;
    }

    /**
     * Returns null when the tree has no path for the row, for example when the index is out of
     * range.
     */
    private Node getNodeForRow(int row) {
        TreePath path = treeTable.getTree().getPathForRow(row);
        return path != null ? (Node) path.getLastPathComponent() : null;
    }

    /**
     * Rebuilds the tree from the given list only. It does not change the voicemails field, the
     * anchors or the page counters.
     */
    public void update(List<VoicemailValue> voicemail) {
        rootNode.update(voicemail, numberFormat);
        treeTableModel.update();
    }

    private void moveVoicemail() {
        Window topLevelWindow = UIUtils.getWindowForComponent(treeTable);

        //Get list of users to be used as recipients
        List<UserItem> users = new ArrayList<UserItem>(CollectionUtils.select(callback.getUsers(),
                new ActiveUserValuePredicate(callback.getCurrentUser())));
        Collections.sort(users, NamedObjectComparator.getInstance());

        JList listOfAgents = UIUtils.createList(users.toArray());
        listOfAgents.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        NamedIdObjectCellRenderer<UserItem> cellRenderer = new NamedIdObjectCellRenderer<UserItem>(
                new Getter<UserItem, Icon>() {
                    public Icon get(UserItem UserType) throws RuntimeException {
                        return CCImageCache.getSingleton().getIcon("resources/images/user.png");
                    }
                });

        listOfAgents.setCellRenderer(cellRenderer);

        // With no candidates the panel warns and returns before any dialog is shown.
        if (listOfAgents.getModel().getSize() == 0) {
            Five9OptionPane.showWarningDialog(topLevelWindow, Messages.WARN_NO_USER_TO_MOVE_VOICEMAIL);
            return;
        }

        Object[] msg = {Strings.TEXT_SELECT_USER_MOVE_VOICEMAIL, UIUtils.createScrollPane(listOfAgents)};
        if (JOptionPane.showConfirmDialog(
                topLevelWindow, msg, Strings.CAPTION_SELECT_USER, JOptionPane.OK_CANCEL_OPTION)
                == JOptionPane.OK_OPTION) {

            final UserItem selectedUser = (UserItem) listOfAgents.getSelectedValue();

            if (selectedUser == null) {
                Five9OptionPane.showWarningDialog(topLevelWindow, Messages.WARN_NO_USER_SELECTED);
                return;
            }

            // Only users with the agent role can receive a voicemail. Anyone else is rejected with
            // a warning naming the user.
            if (!selectedUser.hasAgentRole()) {
                Five9OptionPane.showWarningDialog(
                        topLevelWindow,
                        MessageFormat.format(Messages.WARN_ONLY_AGENT_HAVE_VOICEMAIL, selectedUser.getName()));
                return;
            }

            if (JOptionPane.showConfirmDialog(topLevelWindow,
                    MessageFormat.format(Strings.TEXT_MOVE_SELECTED_VOICEMAIL, selectedUser.getName()),
                    UIConstants.TITLE_CONFIRM, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {

                // modified records failures specific to voicemails, which are reported once in a
                // single warning after the loop. Any other exception is logged and shown for that
                // voicemail alone, and the loop continues.
                boolean modified = false;
                int[] selectedRows = treeTable.getSelectedRows();
                List<Node> voicemailsToUpdate = new ArrayList<Node>();
                // All nodes are resolved before any transfer, because each successful move removes
                // a node and updates the model, which shifts later row indices.
                if (selectedRows != null && selectedRows.length != 0) {
                    for (int i : selectedRows) {
                        Node node = getNodeForRow(i);
                        voicemailsToUpdate.add(node);
                    }
                }

                for (Node node : voicemailsToUpdate) {
                    // Childless nodes are skipped as recordings. A voicemail node with no
                    // recording children is skipped by this check too.
                    if (node.getChildCount() == 0) {
                        //do not take recordings into account
                        continue;    
                    }
                    long voicemailId = node.getId();
                    try {
                        // Transfers the voicemail from the current user to the chosen agent. On
                        // success it is removed from the tree at once, so the table shrinks row by
                        // row.
                        callback.transferVoicemail(voicemailId, callback.getCurrentUser().getId(), new Address(new Address.Agent(selectedUser.getId().longValue(), true)));
                        rootNode.removeVoicemail(voicemailId);
                        treeTableModel.update();
                    } catch (VoicemailNotFoundException e) {    
                        modified = true;
                    } catch (VoicemailException e) {
                        modified = true;
                    } catch (Exception e) {
                        LOG.error("moveVoicemails", e);
                        UIUtils.displayError(topLevelWindow, com.syratec.cc.ui.i18n.common.nt.Strings.TEXT_MOVE_VOICEMAIL, e, false);
                    }
                }

                if (modified) {
                    Five9OptionPane.showWarningDialog(this, Messages.WARN_SOME_USER_VM_WERE_NOT_UPDATED, true);
                }
            }

            // This runs whenever the user picked a valid agent, even if the yes/no confirmation
            // was declined. voicemails is still the list from the last load. If that page was
            // short, the selector is re-anchored after oldLastVoicemail. For example, with page
            // size 10 and 23 items, after next() twice the third page holds 3 rows and
            // oldLastVoicemail is row 20, so the reload starts again after row 20.
            if (!voicemails.isEmpty()) {
                if (selector != null && voicemails.size() != selector.getPageSize()) {
                    if (oldLastVoicemail != null) {
                        this.selector = selector.nextPage(
                                getValueInSortingField(oldLastVoicemail).toString(),
                                oldLastVoicemail.getId()
                        );
                    }
                }
            }
            
            // Reloads and, if the reloaded page is empty, moves to a neighbouring page or back to
            // the first page.
            refreshAndAdjustPage();
        }
    }

    /**
     * Asks once for the whole selection, then deletes only rows whose node is a VoicemailNode, so
     * recording rows are ignored. A failure is logged and shown for that voicemail alone, and the
     * loop continues.
     */
    private void deleteVoicemail() {
        Window topLevelWindow = UIUtils.getWindowForComponent(treeTable);
        if (JOptionPane.showConfirmDialog(topLevelWindow,
                MessageFormat.format(Strings.TEXT_REMOVE_SELECTED_VOICEMAIL, callback.getCurrentUser().getName()),
                UIConstants.TITLE_CONFIRM, JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }

        int[] selectedRows = treeTable.getSelectedRows();

        if (selectedRows != null && selectedRows.length != 0) {
            for (int i : selectedRows) {
                Node node= getNodeForRow(i);
                if (node instanceof VoicemailNode) {
                    try {
                        callback.removeVoicemail(node.getId());
                        rootNode.removeVoicemail(node.getId());
                    } catch (Exception e) {
                        LOG.error("deleteVoicemails", e);
                        UIUtils.displayError(topLevelWindow, com.syratec.cc.ui.i18n.common.nt.Strings.TEXT_REMOVE_VOICEMAIL, e, false);
                    }
                }
            }
        }

        // The model is updated once, after all deletions, before the page is reloaded from the
        // server.
        treeTableModel.update();
        refreshAndAdjustPage();
    }

    /**
     * Collects recordings in selection order: a selected voicemail adds all its recordings, and a
     * selected recording adds itself. Then it downloads and plays them through
     * RecordingsDownloader.
     */
    private void playRecording() {
        int[] selectedRows = treeTable.getSelectedRows();
        List<Node> nodes = new ArrayList<Node>(selectedRows.length);
        for (int row : selectedRows) {
            Node nodeForRow = getNodeForRow(row);
            if (nodeForRow != null) {
                nodes.add(nodeForRow);
            }
        }

        if (nodes.isEmpty()) {
            return;
        }

        // The LinkedHashSet keeps the order of first appearance and drops a recording added twice,
        // for example when a voicemail and one of its recordings are both selected, as judged by
        // RecordingValue equality.
        final LinkedHashSet<RecordingValue> recordingsToPlay = new LinkedHashSet<RecordingValue>();
        for (Node selectedNode : nodes) {
            // Child count alone decides the node kind here, matching the check used in
            // updateButtonsState.
            if (selectedNode.getChildCount() > 0) {
                VoicemailValue voicemail = ((VoicemailNode)selectedNode).getRawValue();
                for(RecordingValue recording: voicemail.getRecordings()) {
                    recordingsToPlay.add(recording);
                }
            }
            else {
                recordingsToPlay.add(((VoicemailRecordingNode)selectedNode).getRawValue());
            }
        }

        RecordingsDownloader rd = new RecordingsDownloader(UIUtils.getWindowForComponent(treeTable), new RecordingsDownloader.Callback() {

            public RemoteBlockFile getRecording(Long recordingId) throws RemoteException, FinderException {
                return callback.getVoicemailRecording(recordingId);
            }

            // When the downloader reports recordings as removed, they are pruned from the tree.
            // The model is updated once after the loop.
            public void removeRecordings(Collection<Long> recordingIds) {
                for (Long recordingId : recordingIds) {
                    rootNode.removeRecording(recordingId);
                }
                treeTableModel.update();
            }
        });

        rd.downloadAndPlayRecordings(recordingsToPlay);
    }

    /**
     * Rebuilds the selector from the sort panel whenever its settings differ, and resets
     * pageNumber to 0. After a sort or page-size change the next load therefore starts at the
     * first page. The anchors are left untouched.
     */
    private Selector<VoicemailField> getSelector() {
        if (isSelectorChanged()) {
            LOG.debug("resetting selector");
            this.selector = Selector.newInstance(
                    getSortOptionsPanel().getPageSize(),
                    getSortOptionsPanel().getSelectedSortField(),
                    getSortOptionsPanel().isAscending());

            pageNumber = 0;
        }
        return selector;
    }

    private boolean isSelectorChanged() {
        SortOptionsPanel<VoicemailField> sop = getSortOptionsPanel();

        // The != on the sort field compares enum constants by identity, which is correct for
        // enums. Any single difference in size, field or direction counts as a change.
        return selector == null ||
                sop.getPageSize() != selector.getPageSize() ||
                sop.getSelectedSortField() != selector.getSortByField()  ||
                sop.isAscending() != selector.isAscending();
    }

    /**
     * Reloads the current page with no follow-up page adjustment.
     */
    public void refresh() {
        refresh(null);
    }

    /**
     * Runs after a successful reload and acts only when the page came back empty. For example,
     * with page size 10, 25 items, pageNumber 2 and all 5 rows of that page deleted, totalNumber
     * becomes 20. Since 3*10 is not below 20, previous() runs, using the anchor kept from the
     * deleted rows.
     */
    public void refreshAndAdjustPage() {
        refresh(new Runnable() {
            public void run() {
                if(UserVMPanel.this.voicemails.isEmpty()) { // Case of removing all on current page
                    if(((UserVMPanel.this.pageNumber+1)*getSelector().getPageSize()) < UserVMPanel.this.totalNumber) {
                        next();
                    }
                    else {
                        if(UserVMPanel.this.totalNumber > 0) {
                            previous();
                        }
                        else {
                            // With nothing left, only the selector is reset to the first page; no
                            // further reload is started from here.
                            UserVMPanel.this.selector = selector.firstPage();
                        }
                    }
                }
            }
        });
    }

    /**
     * Disables paging and Refresh until done() runs, so a second load cannot be started from these
     * buttons meanwhile. The selector is captured on the event thread, and getSelector may reset
     * pageNumber at this point.
     */
    private void refresh(final Runnable doRun) {
        getNextButton().setEnabled(false);
        getPreviousButton().setEnabled(false);
        getRefreshButton().setEnabled(false);
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        final Selector<VoicemailField> pageSelector = getSelector();

        new SwingWorker<List<VoicemailValue>, Void>() {
            // count stays null if getVoicemailCount threw. loaded becomes true only when the count
            // and, if one was needed, the page query both succeeded.
            private Integer count;
            private boolean loaded;
            private final List<VoicemailValue> page = new ArrayList<VoicemailValue>();

            // Runs off the event thread and only queries the server. The results are applied to
            // the shared voicemails list and totalNumber in done().
            protected List<VoicemailValue> doInBackground() throws Exception {
                try {
                    count = callback.getVoicemailCount();
                    // With no voicemails left no page query is sent.
                    if (count != 0) {
                        page.addAll(callback.getVoicemail(pageSelector));
                    }
                    loaded = true;
                } catch (Exception e) {
                    UIUtils.displayError(UserVMPanel.this, Messages.ERROR_LOADVOICEMAIL, e, false);
                }
                return page;
            }

            // Back on the event thread. The list is cleared only after the count call succeeds.
            // The first/last anchors are saved from the freshly loaded page before the buttons
            // are re-evaluated.
            protected void done() {
                // A null count leaves voicemails and totalNumber as they were, and the tree is
                // rebuilt from the old list. If the count succeeded but the page query threw, the
                // list is cleared and refilled from the empty page while loaded stays false.
                if (count != null) {
                    totalNumber = count;
                    voicemails.clear();
                    if (totalNumber == 0) {
                        pageNumber = 0;
                    }
                    voicemails.addAll(page);
                }
                update(voicemails);
                saveFirstAndLastValues();
                rootNode.update(voicemails, numberFormat);
                treeTableModel.update();
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                // Only Refresh is re-enabled directly. updateUIState decides Previous and Next
                // from pageNumber and totalNumber.
                getRefreshButton().setEnabled(true);
                updateUIState();
                // doRun runs only on the success path, after the tree is rebuilt. On an error
                // the page is not adjusted.
                if (loaded && doRun != null) {
                    doRun.run();
                }
            }
        }.execute();
    }

    private void updateUIState() {
        LOG.entering("updateUIState");
        updateStatus();
        updateButtonsState();
    }

    /**
     * Play needs any selection. Move and Delete are disabled as soon as any selected row is
     * childless. Next is enabled while rows exist past this page: with page size 20, pageNumber 1
     * and 45 items, 40 < 45 enables it.
     */
    private void updateButtonsState() {
        LOG.entering("updateButtonsState");
        getPlayButton().setEnabled(treeTable.getSelectedRowCount() > 0);

        int[] selectedRows = treeTable.getSelectedRows();
        boolean isLeafSelected = false;

        for (int i : selectedRows) {
            Node node = getNodeForRow(i);
            if (node != null && node.getChildCount() == 0) {
                isLeafSelected = true;
                break;
            }
        }

        getPreviousButton().setEnabled(pageNumber > 0);
        getNextButton().setEnabled((pageNumber + 1) * getSelector().getPageSize() < totalNumber);
        getMoveButton().setEnabled(treeTable.getSelectedRowCount() > 0 && !isLeafSelected);
        getDeleteButton().setEnabled(treeTable.getSelectedRowCount() > 0 && !isLeafSelected);
    }

    /**
     * The range is one-based. With page size 20, pageNumber 1, 7 rows and 27 in total, the values
     * are 21, 27 and 27. An empty page blanks the line. getSelector may reset pageNumber here if
     * the sort options changed.
     */
    private void updateStatus() {
        LOG.entering("updateStatus");
        Selector<VoicemailField> s = getSelector();
        if(voicemails.isEmpty()) {
            statusTextField.setText("");
        } else {
            statusTextField.setText(MessageFormat.format(Strings.TEXT_SKILL_VM_STATUS_LINE,
                                                         pageNumber * s.getPageSize() + 1, pageNumber * s.getPageSize() + voicemails.size(), totalNumber));
        }
    }

    /**
     * Does nothing until a page has loaded. lastVoicemail is only set by a load, which also
     * created the selector. The anchor's sort value is passed in string form. pageNumber is
     * increased before the reload, so it is off by one if that load fails.
     */
    private void next() {
        LOG.entering("next");
        if (lastVoicemail == null) {
            return;
        }
        selector =
                selector.nextPage(getValueInSortingField(lastVoicemail).toString(), lastVoicemail.getId());

        pageNumber++;
        oldLastVoicemail = lastVoicemail;
        refresh();
    }

    /**
     * Mirror of next(), anchored on the first row. oldLastVoicemail is set to the current page's
     * last row, not to a row on the page being opened.
     */
    private void previous() {
        LOG.entering("previous");
        if (firstVoicemail == null) {
            return;
        }
        selector =
                selector.prevPage(getValueInSortingField(firstVoicemail).toString(), firstVoicemail.getId());

        pageNumber--;
        oldLastVoicemail = lastVoicemail;
        refresh();
    }

    /**
     * Reads the value of the sort field currently chosen in the sort panel, through the
     * describer's getter table.
     */
    private Object getValueInSortingField(VoicemailValue voicemail) {
        return SortOptionDescriberImpl.get(getSortOptionsPanel().getSelectedSortField(), voicemail);
    }

    /**
     * On an empty page the anchors are kept while items remain elsewhere, so refreshAndAdjustPage
     * can still page away from the emptied page. They are cleared only when totalNumber is 0.
     */
    private void saveFirstAndLastValues() {
        if (!voicemails.isEmpty()){
            firstVoicemail = voicemails.get(0);
            lastVoicemail = voicemails.get(voicemails.size() - 1);
        }
        else if(totalNumber == 0) {
            firstVoicemail = null;
            lastVoicemail = null;
        }
    }

    /**
     * Holds the sortable fields, each paired with its label and a getter for its value. EnumMap
     * iterates in enum declaration order, which fixes the order in which the choices are listed.
     */
    private static class SortOptionDescriberImpl implements SortOptionsPanel.SortOptionDescriber<VoicemailField> {
        private static final Map<VoicemailField, Pair<String, Getter<VoicemailValue, Object>>> MAP = new EnumMap<VoicemailField, Pair<String, Getter<VoicemailValue, Object>>>(VoicemailField.class);

        static {
            MAP.put(VoicemailField.NUMBER, new Pair<String, Getter<VoicemailValue, Object>>(UIConstants.COLUMN_NUMBER, new Getter<VoicemailValue, Object>() {
                public Object get(VoicemailValue obj) throws RuntimeException {
                    return obj.getNumber();
                }
            }));
            MAP.put(VoicemailField.COMMENT, new Pair<String, Getter<VoicemailValue, Object>>(Strings.TEXT_DESCRIPTION, new Getter<VoicemailValue, Object>() {
                public Object get(VoicemailValue obj) throws RuntimeException {
                    return obj.getComment();
                }
            }));
            MAP.put(VoicemailField.CAMPAIGN_FK, new Pair<String, Getter<VoicemailValue, Object>>(Strings.TEXT_CAMPAIGN , new Getter<VoicemailValue, Object>() {
                public Object get(VoicemailValue obj) throws RuntimeException {
                    return obj.getCampaignId();
                }
            }));
            MAP.put(VoicemailField.CREATED, new Pair<String, Getter<VoicemailValue, Object>>(UIConstants.COLUMN_CREATED, new Getter<VoicemailValue, Object>() {
                public Object get(VoicemailValue obj) throws RuntimeException {
                    return obj.getCreated();
                }
            }));
            MAP.put(VoicemailField.LENGTH, new Pair<String, Getter<VoicemailValue, Object>>(UIConstants.COLUMN_LENGTH, new Getter<VoicemailValue, Object>() {
                public Object get(VoicemailValue obj) throws RuntimeException {
                    return obj.getLength();
                }
            }));
        }

        public Collection<VoicemailField> get() {
            return MAP.keySet();
        }

        /**
         * Fields missing from MAP fall back to their enum name as the label.
         */
        public String get(VoicemailField obj) throws RuntimeException {
            Pair<String, Getter<VoicemailValue, Object>> pair = MAP.get(obj);
            return pair == null ? obj.toString() : pair.first;
        }

        /**
         * Returns null for a field missing from MAP; otherwise it returns that field's value from
         * the given voicemail.
         */
        public static Object get(VoicemailField field, VoicemailValue value) {
            Pair<String, Getter<VoicemailValue, Object>> pair = MAP.get(field);
            return pair == null ? null : pair.second.get(value);
        }
    }

    /**
     * All data access and server work the panel performs goes through this interface.
     * getVoicemailCount and getVoicemail are called from a SwingWorker background thread, so
     * implementations must cope with being used off the event thread.
     */
    public interface Callback {

        /**
         * Returns only the rows chosen by the selector's page size, sort order and anchor.
         */
        List<VoicemailValue> getVoicemail(Selector<VoicemailField> selector) throws DatabaseException, RemoteException;

        /**
         * A result of 0 makes the panel skip the page query entirely.
         */
        int getVoicemailCount() throws RemoteException, DatabaseException;

        /**
         * userId is the owner the voicemail is taken from, always the current user's id here, and
         * address names the receiving agent.
         */
        void transferVoicemail(long voicemailId, Long userId, Address address) throws RemoteException, VoicemailException, VoicemailNotFoundException, DatabaseException;

        void removeVoicemail(long voicemailId) throws RemoteException, VoicemailNotFoundException, DatabaseException;

        RemoteBlockFile getVoicemailRecording(Long recordingId) throws RemoteException, FinderException;

        UserFormat getUserFormat();

        ObjectStorage<?> getCampaigns();

        /**
         * Candidates for a move; the panel filters them and sorts them by name.
         */
        Collection<UserItem> getUsers();

        /**
         * Supplies the owner of the voicemails. A null id makes the panel show only the Reset PIN
         * action.
         */
        UserItem getCurrentUser();

        /**
         * Read once while the layout is built, so changing the answer later has no effect on this
         * panel.
         */
        boolean getAllowResetPin();

        /**
         * Receives the raw text of the PIN field.
         */
        void resetPin(String pin);

        void resetPin();

        PhoneUtils.NumberFormat getNumberFormat();
    }

}
