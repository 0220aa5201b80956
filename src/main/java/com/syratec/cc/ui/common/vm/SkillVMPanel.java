/*
 * Shows one page at a time of the voicemails held for a single skill in a tree table, with
 * voicemail rows and their recording rows, and lets the user page through them, transfer them,
 * change their status and play a recording. All voicemail data and remote actions go through the
 * Callback. refresh runs the count and page queries on a SwingWorker while holding the voicemails
 * list as a lock, and transfer, status change and recording download run on their own threads.
 * Paging is keyed: next and previous build a new Selector from the sort value and id of the last
 * or first row shown, and changing page size, sort field, order or filter drops the selector so
 * the next query starts again on the first page. Sort, order, page size and filter settings are
 * loaded from preferences in init and saved when the enclosing window closes.
 */
package com.syratec.cc.ui.common.vm;

import com.syratec.cc.interfaces.Address;
import com.syratec.cc.interfaces.CampaignAttributes;
import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.cc.interfaces.RecordingAttributes;
import com.syratec.cc.interfaces.RecordingValue;
import com.syratec.cc.interfaces.VoicemailValue;
import com.syratec.cc.objects.ObjectStorage;
import com.syratec.cc.objects.ObjectStorageChangeEvent;
import com.syratec.cc.objects.ObjectStorageChangeListener;
import com.syratec.cc.ui.CCImageCache;
import com.syratec.cc.ui.IPersistentItem;
import com.syratec.cc.ui.MultiPreferences;
import com.syratec.cc.ui.Persistency;
import com.syratec.cc.ui.PersistentItemBase;
import com.syratec.cc.ui.Utils;
import com.syratec.cc.ui.common.Storage;
import com.syratec.cc.ui.common.mediaFile.MediaFileUI;
import com.syratec.cc.ui.common.mediaFile.MediaFileUIImpl;
import com.syratec.cc.ui.common.selectaddress.AddressEx;
import com.syratec.cc.ui.common.selectaddress.Items;
import com.syratec.cc.ui.common.selectaddress.SelectAddressAdapter;
import com.syratec.cc.ui.common.selectaddress.SelectAddressController;
import com.syratec.cc.ui.common.selectaddress.SelectAddressListener;
import com.syratec.cc.ui.common.selectaddress.SelectAddressOption;
import com.syratec.cc.ui.common.selectaddress.UserItem;
import com.syratec.cc.ui.i18n.common.Messages;
import com.syratec.cc.ui.i18n.common.Strings;
import com.syratec.cc.vm.common.Selector;
import com.syratec.cc.vm.common.VMStatus;
import com.syratec.cc.vm.common.VoicemailException;
import com.syratec.cc.vm.common.VoicemailField;
import com.syratec.cc.vm.common.VoicemailNotFoundException;
import com.syratec.constants.client.UserFormatConstants;
import com.syratec.db.DatabaseException;
import com.syratec.i18n.Translator;
import com.syratec.inf.interfaces.CallConstants;
import com.syratec.inf.interfaces.NamedIdObject;
import com.syratec.inf.interfaces.NamedIdObjectWithFlags;
import com.syratec.inf.interfaces.RemoteBlockFile;
import com.syratec.inf.interfaces.UserFormat;
import com.syratec.ui.Five9OptionPane;
import com.syratec.ui.Five9ProgressMonitor;
import com.syratec.ui.Player;
import com.syratec.ui.UIConstants;
import com.syratec.ui.UIUtils;
import com.syratec.ui.treetable.AbstractTreeTableModel;
import com.syratec.ui.treetable.JTreeTable;
import com.syratec.ui.treetable.TreeTableModel;
import com.syratec.util.FlagsUtil;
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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.prefs.Preferences;

import javax.ejb.FinderException;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;
import javax.swing.tree.TreePath;

import org.apache.commons.collections15.CollectionUtils;
import org.apache.commons.collections15.Predicate;

/**
 * Skill voicemail panel.
 */
public class SkillVMPanel<SkillType extends NamedIdObjectWithFlags<Long>> extends JPanel {

  private static final Logger LOG = new Logger(SkillVMPanel.class);
  
  /**
   * Starting page size, used both for the spinner model and as the default of the persisted page
   * size.
   */
  private static final int DEFAULT_PAGE_SIZE = 100;
  
  private final Callback<SkillType> callback;
  /**
   * Id of the one skill whose voicemails are listed; it is also the key used to look up the
   * skill's flags and to filter storage change events.
   */
  private final long skillId;
  
  /**
   * Rows of the page currently shown, in server order. It is cleared and refilled by each refresh
   * and also serves as the lock that makes refresh, transfer and status change run one at a time.
   */
  private List<VoicemailValue> voicemails = new ArrayList<VoicemailValue>();
  
  private JTreeTable vmTable;
  private JTextField statusTextField;
  
  /**
   * Hidden root of the tree table; done() and the recording-removal path rebuild its children from
   * the voicemails list before telling the model to update.
   */
  private final RootNode rootNode = new RootNode();
  private final VMTreeTableModel treeTableModel;
  
  private JPanel buttonsPanel;
  
  private JButton previousButton;
  private JButton nextButton;
  private JButton refreshButton;
  private JButton transferButton;
  private JButton changeStatusButton;
  
  private Player playerPanel;
  
  private JPanel sfPanel;
  private JComboBox sortByComboBox;
  private JSpinner pageSizeSpinner;
  private SpinnerNumberModel pageSizeSpinnerModel;
  
  private JPanel vmStatusCheckBoxesPanel;
  private JCheckBox queuedCheckBox;
  private JCheckBox acceptedCheckBox;
  private JCheckBox processedCheckBox;
  private JCheckBox deletedCheckBox;
  private JLabel warningLabel;

  /**
   * Each status checkbox paired with the status it filters on; a getter adds its pair only when it
   * first creates the checkbox, so each status appears once, and getFilterEnum reads this list.
   */
  private final List<Pair<JCheckBox, VMStatus>> vmStatusFilterCheckBoxes
    = new ArrayList<Pair<JCheckBox, VMStatus>>();

  /**
   * Zero-based index of the page shown. It is only used for the status line and the enabled state
   * of previous and next; the server query itself is positioned by the selector's keys.
   */
  private int pageNumber = 0;
  /**
   * Count of voicemails matching the current filter, as last returned by getVoicemailCount; it is
   * set to 0 when the query fails.
   */
  private int totalNumber = 0;
  /**
   * Page size, sort field, order and current page position for the server query; null means the
   * options changed and getSelector must build a new first-page selector.
   */
  private Selector<VoicemailField> selector;
  /**
   * Status filter used by the previous refresh, kept so the next refresh can tell whether the
   * checkboxes changed.
   */
  private EnumSet<VMStatus> filter;
  /**
   * Recording already downloaded into the player, so replay can tell whether the selected
   * recording must be fetched first.
   */
  private RecordingValue loadedRecording;
  /**
   * First and last rows of the most recent non-empty page; next and previous take their paging
   * keys from these two.
   */
  private VoicemailValue firstVoicemail;
  private VoicemailValue lastVoicemail;
  /**
   * Last row of the page that was left by the latest next or previous; transfer uses it to rebuild
   * a selector for the page shown.
   */
  private VoicemailValue oldLastVoicemail;

  /**
   * Kept in a field so the panel holds a reference to the listener it registers with
   * addWeakListener.
   */
  private ObjectStorageChangeListener<NamedIdObject<Long>> storageListener;
  /**
   * Groups the persisted settings so they are loaded and saved together; its own setValue does
   * nothing, only the contained items carry values.
   */
  private IPersistentItem<SkillVMPanel> persistentItem;
  
  private final IPersistentItem<Integer> pageSizePI =
        Persistency.createPersistentItem(DEFAULT_PAGE_SIZE, "pageSize");
  private final IPersistentItem<String> sortByPI =
        Persistency.createPersistentItem(VoicemailField.CREATED.toString(), "sortBy");
  private final IPersistentItem<Boolean> sortAscPI = 
          Persistency.createPersistentItem(Boolean.TRUE, "sortAsc");

  /**
   * Preferences combining the user node for this class's package with the user node for the common
   * ui package; persistentItem loads from and saves to it.
   */
  private final Preferences prefs = MultiPreferences.create(
          Preferences.userNodeForPackage(getClass()),
          MultiPreferences.userNodeForPackage("com.syratec.cc.ui"));

  private WindowListener windowListener;
  private JRadioButton btnAscending;
  private JRadioButton btnDescending;


  /**
   * Builds the table model from the callback's user format, campaigns and users, lays out the
   * panel, and then starts the first refresh, so the first query already uses the settings
   * restored by init.
   */
  public SkillVMPanel(long skillId, SkillVMPanel.Callback<SkillType> callback) {
    super(new GridBagLayout());

    LOG.entering("<init>");
    
    this.callback = callback;
    this.skillId = skillId;

    treeTableModel = new VMTreeTableModel(rootNode,
                                          callback.getUserFormat(),
                                          callback.getCampaings(),
                                          callback.getItems().getUsers());

    init();
    refresh();
    
  }

  public void dispose() {
    // Stops and clears the player; the owner calls this when the panel is no longer used.
    playerPanel.reset();
  }

  private void setWarningVisible(boolean visible) {
    warningLabel.setVisible(visible);
  }

  /**
   * Each add uses gridwidth REMAINDER (0) except the player, so the table, status line and buttons
   * each take a full row, the player and the sorting panel share one row, and the warning label
   * comes last. The table alone has weighty 1 and takes all extra height.
   */
  private void init() {

    LOG.entering("init");

    this.setBorder(UIUtils.createEmptyBorder());

    final GridBagConstraints c = new GridBagConstraints();

    c.gridwidth = 0;
    c.weightx = 1;
    c.weighty = 1;
    c.fill = GridBagConstraints.BOTH;

    final JScrollPane tableScroll = new JScrollPane(getVmsTable());
    tableScroll.getViewport().setBackground(getVmsTable().getBackground());
    tableScroll.setPreferredSize(new Dimension(384, 128));

    add(tableScroll, c);

    c.weighty = 0;
    c.insets = new Insets(7, 0, 0, 0);
    add(getStatusTextField(), c);

    c.insets = new Insets(0, 0, 0, 0);
    add(getButtonsPanel(), c);

    c.gridwidth = 1;
    c.insets = new Insets(7, 0, 7, 7);
    add(getPlayerPanel(), c);

    c.insets.right = 0;
    c.gridwidth = GridBagConstraints.REMAINDER;
    add(getSFPanel(), c);

    c.insets.bottom = 0;
    c.gridwidth = GridBagConstraints.REMAINDER;
    add(warningLabel = new JLabel(
            Strings.TEXT_SKILL_VM_DELIVERING_NOTE,
            CCImageCache.getSingleton().getIcon("resources/images/warn.png"),
            SwingConstants.LEADING), c);

    // The warning shows only while flag 0 of this skill's flags is set, and the storage listener
    // below updates it whenever an event names this skill.
    setWarningVisible(isDeliveringVm());

    final ObjectStorage<?> skills = callback.getSkills();
    skills.addWeakListener(storageListener = new ObjectStorageChangeListener<NamedIdObject<Long>>() {
      @Override
      public void onObjectStorageChanged(ObjectStorageChangeEvent<NamedIdObject<Long>> e) {
        if (e.getIds().contains(skillId)) {
          setWarningVisible(isDeliveringVm());
        }
      }
    });

    persistentItem = new PersistentItemBase<SkillVMPanel>(this) {
      @Override
      public void setValue(SkillVMPanel t) {
      }
    };

    // The four checkboxes were already created by getSFPanel above, so the lazy getters return the
    // same instances that are in the layout and in the filter list.
    persistentItem.add(sortByPI, sortAscPI, pageSizePI,
        Persistency.createPersistentItem(getQueuedCheckBox(), "filterByQueued"),
        Persistency.createPersistentItem(getAcceptedCheckBox(), "filterByAccepted"),
        Persistency.createPersistentItem(getProcessedCheckBox(), "filterByProcessed"),
        Persistency.createPersistentItem(getDeletedCheckBox(), "filterByDeleted"));
    // After loading, the persisted values are copied into the controls. btnAscending and
    // btnDescending only exist once getSFPanel has run, so this must stay after the layout code.
    persistentItem.load(prefs);

    getPageSizeSpinnerModel().setValue(pageSizePI.getValue());
    getSortByComboBox().setSelectedItem(strToVoicemailField(sortByPI.getValue()));
    if (sortAscPI.getValue())
      btnAscending.setSelected(true);
    else
      btnDescending.setSelected(true);
  }
  
  /**
   * Turns a stored sort name into a field: "STATUS" is read as STATE and "CAMPAIGN" as
   * CAMPAIGN_FK, for example "CAMPAIGN" gives CAMPAIGN_FK, and a name that matches no constant,
   * such as "FOO", gives CREATED.
   */
  private static VoicemailField strToVoicemailField( String value ) {
    if ( "STATUS".equals(value) ) {
        value = VoicemailField.STATE.name();
    } else if ( "CAMPAIGN".equals(value) ) {
        value = VoicemailField.CAMPAIGN_FK.name();
    }
    try {
      return VoicemailField.valueOf(value);
    } catch (IllegalArgumentException e) {
      return VoicemailField.CREATED;
    }
  }

  /**
   * Runs when the panel joins a displayable hierarchy, the first point at which the enclosing
   * window can be found to attach the save-on-close listener.
   */
  @Override
  public void addNotify() {
    super.addNotify();
    UIUtils.getWindowForComponent(this).addWindowListener(getWindowListener());
  }

  /**
   * Creates the listener once. On window close it copies page size, sort field and order from the
   * controls into the persistent items before saving everything, checkbox states included, to
   * prefs.
   */
  private WindowListener getWindowListener() {
      if ( windowListener == null ) {
          windowListener = new WindowAdapter() {
              @Override
              public void windowClosed(WindowEvent e) {
                pageSizePI.setValue(getPageSizeSpinnerModel().getNumber().intValue());
                sortByPI.setValue(((VoicemailField)getSortByComboBox().getSelectedItem()).toString());
                sortAscPI.setValue(btnAscending.isSelected());
                persistentItem.save(prefs);
              }
          };
      }
      return windowListener;
  }
  
  /**
   * Maps a visible table row to its tree node; a row with no tree path, such as -1 when nothing is
   * selected, gives null.
   */
  private Node getNodeForRow(int row) {
    TreePath path = vmTable.getTree().getPathForRow(row);
    return path != null ? (Node)path.getLastPathComponent() : null;
  }

  /**
   * Gives false when the skill is not in the callback's storage, otherwise whether flag 0 of its
   * flags is set.
   */
  private boolean isDeliveringVm() {
    SkillType skill = callback.getSkills().findById(skillId);
    return skill != null ? FlagsUtil.isSet(skill.getFlags(), 0) : false;
  }

  private void refresh() {
    refresh(null);
  }
  
  /**
   * Reloads and, if the reloaded page is empty, moves to a page that has rows. With page size 100,
   * pageNumber 2 and 150 left, (2+1)*100 = 300 is not below 150, so it goes to the previous page;
   * with 400 left it goes to the next; with none left it resets the selector to the first page.
   */
  private void refreshAndAdjustPage() {
     refresh (new Runnable() {
        @Override
        public void run() {
           if ( voicemails.isEmpty() ) { 
             if ( (pageNumber + 1) * getSelector().getPageSize() < totalNumber ) {
               next();
             } else if ( totalNumber > 0 ) {
               previous();
             } else {
               selector = selector.firstPage();
             }
           }
        }
     });
  }
  
  /**
   * doRun, when given, is posted to the event thread only after a successful load; a failed load
   * skips it.
   */
  private void refresh(final Runnable doRun) {
    
    LOG.entering("refresh");
    
    // reset selector if page size was changed      
    if ( selector != null && !getPageSizeSpinner().getValue().equals( selector.getPageSize() ) ) {
      selector = null;
    }
    
    // reset selector if filter was changed
    if ( filter == null ) {
      filter = getFilterEnum();
    } else {
      EnumSet<VMStatus> newFilter = getFilterEnum();
      
      if ( ! newFilter.equals(filter) ) {
        selector = null;
      }
      
      filter = newFilter;
    }
    
    // Previous, next and refresh stay disabled during the load; done() re-enables refresh and
    // updateUIState sets previous and next from the new counts.
    getPreviousButton().setEnabled(false);
    getNextButton().setEnabled(false);
    getRefreshButton().setEnabled(false);
    
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
        
    new SwingWorker<List<VoicemailValue>, Void>() {
      @Override
      protected List<VoicemailValue> doInBackground() throws Exception {
        // Holding the list lock here makes a load wait for any transfer or status change thread
        // that is still working on the same list.
        synchronized (voicemails) {
          try {
            
            // TODO Think about addresses more
            Address address = new Address(new Address.Skills(Collections.singleton(skillId), false));
            
            // Reads the checkboxes again rather than using the filter field, and an empty
            // selection means every status.
            EnumSet<VMStatus> filter = getFilterEnum();
            
            totalNumber = callback.getVoicemailCount(address, filter);
            voicemails.clear();
            
            // With no matches the page index is reset and no page query is made. Otherwise
            // getSelector may build a new selector, which also resets pageNumber to 0.
            if ( totalNumber == 0  ) {
               pageNumber = 0;
            } else { 
               voicemails.addAll(new ArrayList<VoicemailValue>( callback.getVoicemail(address,
                                                                                      filter,
                                                                                      getSelector()) ) );
            }
          } catch (Exception e) {
            // On failure the list and count are emptied so the table and status line show nothing,
            // and first and last rows keep their old values.
            UIUtils.displayError(SkillVMPanel.this, Strings.TEXT_REFRESH_SKILL_VM_LIST, e, false);
            voicemails.clear();
            totalNumber = 0;
            return null;
          }
          
          // Runs only after a successful load, so the paging keys always come from a page that the
          // server returned.
          saveFirstAndLastValues();
          
          if ( doRun != null ) {
            SwingUtilities.invokeLater(doRun);
          }
          
          return voicemails;
        }
      }
      
      @Override
      protected void done() {
        // Runs on the event thread, whether the load succeeded or failed, and rebuilds the tree
        // from the list the worker filled.
        rootNode.update(voicemails, callback.getNumberFormat());
        treeTableModel.update();
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        getRefreshButton().setEnabled(true);
        updateUIState();
      }
    }.execute();
  }
  
  /**
   * Does nothing until a non-empty page has been loaded. If the options changed (selector null) it
   * only reloads from the first page, because the stored row may not be a valid key for the new
   * sort.
   */
  private void next() {
    
    LOG.entering("next");
    
    if ( lastVoicemail == null ) {
      return;
    }
    
    if ( selector == null ) {
      refresh();
      return;
    }
    
    // Asks the server for the rows that follow the last shown row, keyed by that row's sort value
    // and id so rows with equal sort values are still ordered.
    selector = selector.nextPage( getValueInSortingField( lastVoicemail ).toString(), lastVoicemail.getId() );
    pageNumber++;
    oldLastVoicemail = lastVoicemail;

    refresh();
  }
  
  /**
   * Mirror of next: it pages backwards from the first shown row's sort value and id, and does
   * nothing before the first load.
   */
  private void previous() {
    
    LOG.entering("previous");
    
    if ( firstVoicemail == null ) {
      return;
    }
    
    if ( selector == null ) {
      refresh();
      return;
    }
    
    selector = selector.prevPage( getValueInSortingField( firstVoicemail ).toString(), firstVoicemail.getId() );
    pageNumber--;
    oldLastVoicemail = lastVoicemail;

    refresh();
  }
  
  /**
   * Opens the address picker, limited by these options to agents (this agent included) and a
   * single skill, with no campaign choice. Each selected voicemail row is transferred to the
   * chosen address on a background thread.
   */
  private void transferVoicemail() {
    
    LOG.entering("transfer");

    EnumSet<SelectAddressOption> options =
            EnumSet.of(
              SelectAddressOption.AGENT,
              SelectAddressOption.INCLUDE_THIS_AGENT,
              SelectAddressOption.SKILLS,
              SelectAddressOption.NO_CAMPAIGN_SELECTION,
              SelectAddressOption.SINGLE_SKILL);

    SelectAddressListener listener = new SelectAddressAdapter() {
      @Override
      public boolean addressSelected(final AddressEx addressEx) {

        // The selection is read when the address is picked, before the thread starts, so later
        // clicks in the table do not change which rows are transferred.
        final int[] selectedRows = getVmsTable().getSelectedRows();
        
        if ( selectedRows == null ) {
          return true;
        }
          
        new Thread() {
          public void run() {
            synchronized (voicemails) {
              boolean modified = false;
              for ( int i : selectedRows ) {
                Node node = getNodeForRow(i);

                // Only voicemail rows are transferred; recording rows in the selection are
                // skipped.
                if ( node instanceof VoicemailNode ) {
                  try {
                    final VoicemailNode vn = (VoicemailNode) node;
                    callback.transferVoicemail(vn.getId(), skillId, addressEx.address);

                  } catch (VoicemailNotFoundException e) {
                    // A voicemail that is gone or that the server refuses is only counted, and one
                    // warning is shown after the loop. Any other error is shown at once and the
                    // loop goes on with the next row.
                    modified = true;
                  } catch (VoicemailException e) {
                    modified = true;
                  } catch (Exception e) {
                    UIUtils.displayError(SkillVMPanel.this, Strings.TEXT_TRANSFER_VM, e, false);
                  }
                }
              }

              if (modified) {
                Five9OptionPane.showWarningDialog(SkillVMPanel.this,
                        Messages.WARN_SOME_SKILL_VM_WERE_NOT_UPDATED, true);
              }
            }
            // When the shown page is shorter than the page size, the selector is rebuilt to
            // continue after oldLastVoicemail before the reload, and refreshAndAdjustPage then
            // moves off a page the transfer emptied.
            if ( !voicemails.isEmpty() && 
                 selector != null && 
                 voicemails.size() != selector.getPageSize() &&
                 oldLastVoicemail != null) {
              selector = selector.nextPage( getValueInSortingField( oldLastVoicemail ).toString(), oldLastVoicemail.getId() );
            }
            refreshAndAdjustPage();
          }
        }.start();
        return true;
      }
    };

    Window parent = UIUtils.getWindowForComponent(this);
    SelectAddressController controller = new SelectAddressController(
              parent,
              "SKILL_VM_TRANSFER",
              callback.getUserId(),
              callback.getItems(),
              Strings.CAPTION_VOICEMAIL_TRANSFER,
              options,
              listener,
              callback.getNumberFormat());
      controller.setProcessButtonTitle(Strings.ACTION_TRANSFER);
      controller.show(true);
  }

  /**
   * Asks for a new status, with Queued, Processed and Deleted offered but not Accepted, then
   * applies it to the selected voicemail rows on a background thread and reloads.
   */
  private void changeVoicemailStatus() {
    
    LOG.entering("changeStatus");
    
    final JComboBox statusComboBox =
      new JComboBox<Object>(new Object[] { VMStatus.QUEUED, VMStatus.PROCESSED, VMStatus.DELETED });

    UIUtils.setComboBoxDisplayStringGetter(statusComboBox, new Getter<VMStatus, String>() {
      @Override
      public String get(VMStatus value) {
        return getVmStatusName(value);
      }
    });
    
    int rc = JOptionPane.showOptionDialog(this,
                                          statusComboBox,
                                          Strings.TEXT_SKILL_VM_SELECT_STATUS, 
                                          JOptionPane.OK_CANCEL_OPTION,
                                          JOptionPane.QUESTION_MESSAGE,
                                          null,
                                          null,
                                          null);
    if (rc != JOptionPane.OK_OPTION) {
      return;
    }
    
    // Maps each selected voicemail's id to its state as shown, and the callback receives this map
    // with the new status. Recording rows are left out.
    final Map<Long, VMStatus> voicemailsToUpdate = new HashMap<Long, VMStatus>();
    int[] selectedRows = getVmsTable().getSelectedRows();
    
    // Checked after the dialog, so an empty selection still shows the dialog but then does
    // nothing.
    if (selectedRows == null || selectedRows.length == 0) {
      return;
    }
    for ( int i : selectedRows ) {
      Node node = getNodeForRow(i);

      if ( node instanceof VoicemailNode ) {
        voicemailsToUpdate.put( node.getId(), ((VoicemailNode) node).getRawValue().getState() );
      }
    }
    
    new Thread() {
      public void run() {
        synchronized (voicemails) {
          try {
            // A false result means some voicemails kept their old status; the list is reloaded
            // either way. On an exception the warning is shown and logged but no reload follows.
            if (!callback.changeVoicemailStatus(voicemailsToUpdate, 
                                                (VMStatus) statusComboBox.getSelectedItem())) {
              Five9OptionPane.showWarningDialog(SkillVMPanel.this,
                                                Messages.WARN_SOME_SKILL_VM_WERE_NOT_UPDATED,
                                                true);
            }
            refresh();
          } catch (Exception e) {
            Five9OptionPane.showWarningDialog(SkillVMPanel.this,
                                              Messages.WARN_SOME_SKILL_VM_WERE_NOT_UPDATED,
                                              true);
            LOG.warn("", e);
          }
        }
      }
    }.start();
  }
  
  /**
   * Shows the range shown and the total. For example pageNumber 2, page size 100, 37 rows and 237
   * total give 201, 237 and 237; an empty page clears the line.
   */
  private void updateStatus() {
    
    LOG.entering("updateStatus");
    
    Selector<VoicemailField> s = getSelector();
    
    if ( voicemails.isEmpty() ) {
      getStatusTextField().setText("");
    } else {
      getStatusTextField().setText( MessageFormat
        .format(Strings.TEXT_SKILL_VM_STATUS_LINE, 
                pageNumber * s.getPageSize() + 1, 
                pageNumber * s.getPageSize() + voicemails.size(),
                totalNumber) );
    }
  }
  
  /**
   * Next is enabled only while rows remain past this page: page 0, size 100 and total 100 give 100
   * < 100, false. Transfer and change status need at least one selected row, and every selected
   * row must be a voicemail that is not Accepted; a recording row disables both.
   */
  private void updateButtonsState() {
    
    LOG.entering("updateButtonsState");
    
    getPreviousButton().setEnabled(pageNumber > 0);
    getNextButton().setEnabled((pageNumber + 1) * getSelector().getPageSize() < totalNumber);

    int[] rows = getVmsTable().getSelectedRows();
    boolean enabled = rows.length > 0;
    for (int i : rows) {
      Node node = getNodeForRow(i);
      if ( !(node instanceof VoicemailNode)) {
        enabled = false;
        break;
      }
      if (((VoicemailNode) node).getRawValue().getState() == VMStatus.ACCEPTED) {
        enabled = false;
        break;
      }
    }
    getTransferButton().setEnabled(enabled);
    getChangeStatusButton().setEnabled(enabled);
  }
  
  /**
   * Called after each load and each selection change; getSelector inside updateStatus and
   * updateButtonsState may rebuild the selector if the controls changed.
   */
  private void updateUIState() {
    
    LOG.entering("updateUIState");
    
    updatePlayer();
    updateStatus();
    updateButtonsState();
  }
  
  private void updatePlayer() {
    
    playerPanel.setEnabled( getSelectedRecording() != null );
  }
  
  /**
   * Gives a recording only when at most one row is selected and that row is a recording row;
   * multi-selection, no selection and voicemail rows all give null, which disables the player.
   */
  private RecordingValue getSelectedRecording() {
    
    if ( getVmsTable().getSelectedRowCount() > 1 ) {
      return null;
    }
    
    Node node = getNodeForRow(getVmsTable().getSelectedRow());
    
    return node instanceof VoicemailRecordingNode ? ((VoicemailRecordingNode)node).getRawValue() : null;
  }

  /**
   * Collects the statuses whose checkbox is ticked. For example only Queued gives {QUEUED}, and no
   * ticks gives every VMStatus value, so the query is never made with an empty filter.
   */
  private EnumSet<VMStatus> getFilterEnum() {
    
    EnumSet<VMStatus> result = EnumSet.noneOf(VMStatus.class);
    
    for ( Pair<JCheckBox, VMStatus> pair : vmStatusFilterCheckBoxes ) {
      if ( pair.first.isSelected() ) {
        result.add(pair.second);
      }
    }
    
    if ( result.isEmpty() ) {
      result = EnumSet.allOf(VMStatus.class);
    }
    
    return result;
  }
  
  /**
   * True when there is no selector or the spinner, sort field or order control no longer matches
   * it.
   */
  private boolean isSelectorChanged() {
    return
      selector == null ||
      (Integer)getPageSizeSpinnerModel().getValue() != selector.getPageSize() ||
      (VoicemailField) getSortByComboBox().getSelectedItem() != selector.getSortByField() ||
      btnAscending.isSelected() != selector.isAscending();
  }
  
  /**
   * Rebuilds the selector when the controls changed and then restarts the page count at 0, since a
   * new selector always starts from the first page.
   */
  private Selector<VoicemailField> getSelector() {
    
    if ( isSelectorChanged() ) {
      LOG.debug("resetting selector");
      selector = Selector.newInstance( (Integer)getPageSizeSpinnerModel().getValue(),
                                       (VoicemailField) getSortByComboBox().getSelectedItem(), 
                                       btnAscending.isSelected() );
      pageNumber = 0;
    }
    
    return selector;
  }

  /**
   * When a page comes back empty but matches still exist, the previous keys are kept so next and
   * previous still have a row to page from. Only a zero total clears them, which makes next and
   * previous do nothing.
   */
  private void saveFirstAndLastValues() {

    if ( !voicemails.isEmpty() ) {
      firstVoicemail = voicemails.get(0);
      lastVoicemail = voicemails.get(voicemails.size() - 1);
    } else if ( totalNumber == 0 ) {
      firstVoicemail = null;
      lastVoicemail = null;
    }
  }
  
  /**
   * Returns the shown row's value in the field chosen in the sort combo, to be used as the paging
   * key. STATE yields the status id, and any field not listed falls back to the creation time.
   */
  private Object getValueInSortingField( VoicemailValue voicemail ) {
    
    switch ( (VoicemailField) getSortByComboBox().getSelectedItem() ) {
      case NUMBER : return voicemail.getNumber();
      case COMMENT : return voicemail.getComment();
      case CAMPAIGN_FK : return voicemail.getCampaignId();
      case CREATED : return voicemail.getCreated();
      case STATE : return voicemail.getState().getId();
      case LENGTH : return voicemail.getLength();
        
      default:
        
      return voicemail.getCreated();
    }
  }
  
  /**
   * Created once. The root is hidden with root handles shown, so voicemails appear as top-level
   * rows that can be expanded. The column with an empty name is hidden, and widths come from the
   * model's COLUMN_WIDTH by column index.
   */
  private JTable getVmsTable() {
    if ( vmTable == null ) {
      vmTable = new JTreeTable(treeTableModel);
      vmTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      vmTable.getTree().setRootVisible(false);
      vmTable.getTree().setShowsRootHandles(true);
      vmTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      UIUtils.hideColumnInTable("", vmTable);
      for ( int i = 0; i < vmTable.getColumnModel().getColumnCount(); i++ ) {
        TableColumn col = vmTable.getColumnModel().getColumn(i);
        if ( treeTableModel.COLUMN_WIDTH != null )
          col.setPreferredWidth(treeTableModel.COLUMN_WIDTH[i]);
      }
    
      // Any selection change re-evaluates the player, status line and action buttons.
      vmTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
        public void valueChanged(ListSelectionEvent e) {
          updateUIState();
        }
      });
    }
    return vmTable;
  }

  private JTextField getStatusTextField() {
    if ( statusTextField == null ) {
      statusTextField = new JTextField();
      statusTextField.setEditable(false);
      UIUtils.setComponentDefaultBackground(statusTextField);
    }
    return statusTextField;
  }
  
  /**
   * Previous, next and refresh sit on the left; giving transfer weightx 1 with an EAST anchor
   * pushes it and change status to the right edge.
   */
  private JPanel getButtonsPanel() {
    if ( buttonsPanel == null ) {
      buttonsPanel = new JPanel(new GridBagLayout());
      
      GridBagConstraints c = new GridBagConstraints();
      c.insets = new Insets(7, 0, 7, 7);
      
      buttonsPanel.add(getPreviousButton(), c);
      buttonsPanel.add(getNextButton(), c);
      buttonsPanel.add(getRefreshButton(), c);
      c.weightx = 1;
      c.anchor = GridBagConstraints.EAST;
      buttonsPanel.add(getTransferButton(), c);
      c.weightx = 0;
      c.insets.right = 0;
      buttonsPanel.add(getChangeStatusButton(), c);
    }
    
    return buttonsPanel;
  }
  
  /**
   * Created once. replay() checks the selection: if a recording other than the loaded one is
   * selected, it starts a background download and returns false, otherwise it returns true and the
   * loaded file is used.
   */
  private JPanel getPlayerPanel() {
    
    if (playerPanel == null) {
      
      playerPanel = new Player(true) {
        
        @Override protected boolean replay() {
          
          if (
            
            getSelectedRecording() != null &&
            
            !getSelectedRecording().equals(loadedRecording)
          )
          {
            loadRecording();
            
            return false;
          }
          
          return true;
        }
      };
      
      playerPanel.setBorder(BorderFactory.createTitledBorder(Strings.TEXT_PLAYBACK));
    }
    
    return playerPanel;

  }

  /**
   * Grid rows: sort label, sort combo spanning two cells, page-size label and spinner; then a
   * filler, the ascending and descending radios and a closing filler; then the filter label and
   * the checkbox panel.
   */
  private JPanel getSFPanel() {
    
    if ( sfPanel == null ) {
      
      sfPanel = new JPanel(new GridBagLayout());
      sfPanel.setBorder(BorderFactory.createTitledBorder(Strings.TEXT_SORTING_FILTERING_OPTIONS));
      
      GridBagConstraints c = new GridBagConstraints();
      c.anchor = GridBagConstraints.EAST;
      c.insets = new Insets(0, 7, 0, 0);

      sfPanel.add(new JLabel(Translator.label(Strings.TEXT_SORT_BY)), c);

      c.gridwidth = 2;
      c.anchor = GridBagConstraints.CENTER;
      c.weightx = 1;
      c.fill = GridBagConstraints.HORIZONTAL;

      sfPanel.add(getSortByComboBox(), c);
      c.gridwidth = 1;
      c.anchor = GridBagConstraints.EAST;
      c.weightx = 0;
      c.fill = GridBagConstraints.NONE;
      c.insets.left = 21;

      sfPanel.add(new JLabel(Translator.label(Strings.TEXT_PAGE_SIZE)), c);
      c.anchor = GridBagConstraints.CENTER;
      c.weightx = 1;
      c.fill = GridBagConstraints.BOTH;
      c.insets.left = 7;
      c.insets.right = 7;
      c.gridwidth = GridBagConstraints.REMAINDER;
      sfPanel.add(getPageSizeSpinner(), c);

      // Keeps the insets object with left and right 7 so the filter row can reuse it after the
      // radio row switches to small insets.
      Insets ins = c.insets;
      c.insets = UIConstants.SMALL_INSETS;
      c.gridwidth = 1;
      c.weightx = 0;
      c.fill = GridBagConstraints.NONE;
      sfPanel.add(new JPanel(), c);

      // The two radios share a ButtonGroup so exactly one order can be selected; init picks one
      // from the persisted value.
      btnAscending = UIUtils.createRadioButtonWithoutBorder(Strings.TEXT_ASCENDING);
      btnDescending = UIUtils.createRadioButtonWithoutBorder(Strings.TEXT_DESCENDING);
      ButtonGroup orderOptionsGroup = new ButtonGroup();
      orderOptionsGroup.add(btnAscending);
      orderOptionsGroup.add(btnDescending);
      c.gridwidth = 1;
      c.weightx = 0;
      c.fill = GridBagConstraints.NONE;
      c.ipadx = 20;
      sfPanel.add(btnAscending, c);
      sfPanel.add(btnDescending, c);
      c.gridwidth = GridBagConstraints.REMAINDER;
      c.ipadx = 0;
      sfPanel.add(new JPanel(), c);
      c.anchor = GridBagConstraints.EAST;
      c.gridwidth = 1;
      c.weightx = 0;
      c.fill = GridBagConstraints.NONE;
      c.insets = ins;
      c.insets.top = 7;
      c.insets.bottom = 7;
      c.insets.right = 0;
      sfPanel.add(new JLabel(Translator.label(Strings.TEXT_FILTER_BY)), c);
      c.anchor = GridBagConstraints.CENTER;
      c.gridwidth = GridBagConstraints.REMAINDER;
      c.fill = GridBagConstraints.HORIZONTAL;

      sfPanel.add(getVmStatusCheckBoxesPanel(), c);
    }
    
    return sfPanel;
  }
  
  private JButton getPreviousButton() {
    
    if ( previousButton == null ) {
      
      previousButton = new JButton(Strings.ACTION_PREVIOUS);
      previousButton.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          SkillVMPanel.this.previous();
        }
      });
    }
    
    return previousButton;
  }
  
  private JButton getNextButton() {
    
    if ( nextButton == null ) {
      
      nextButton = new JButton(Strings.ACTION_NEXT);
      nextButton.addActionListener(new ActionListener() {
        @Override public void actionPerformed(ActionEvent e) {
          SkillVMPanel.this.next();
        }
      });
    }
    
    return nextButton;
  }
  
  private JButton getRefreshButton() {
    
    if ( refreshButton == null ) {
      
      refreshButton = new JButton(Strings.ACTION_REFRESH);
      refreshButton.addActionListener(new ActionListener() {
        @Override public void actionPerformed(ActionEvent e) {
          SkillVMPanel.this.refresh();
        }
      });
    }
    
    return refreshButton;
  }
  
  private JButton getTransferButton() {
    
    if ( transferButton == null ) {
      
      transferButton = new JButton(Strings.ACTION_TRANSFER);
      transferButton.addActionListener(new ActionListener() {
        @Override public void actionPerformed(ActionEvent e) {
          SkillVMPanel.this.transferVoicemail();
        }
      });
    }
    
    return transferButton;
  }

  private JButton getChangeStatusButton() {
    
    if ( changeStatusButton == null ) {
      
      changeStatusButton = new JButton(Strings.ACTION_CHANGE_STATUS);
      changeStatusButton.addActionListener(new ActionListener() {
        @Override public void actionPerformed(ActionEvent e) {
          SkillVMPanel.this.changeVoicemailStatus();
        }
      });
    }
    
    return changeStatusButton;
  }
  
  /**
   * Lists every VoicemailField with a readable name and starts on CREATED.
   */
  private JComboBox getSortByComboBox() {
    
    if ( sortByComboBox == null ) {
      
      sortByComboBox = new JComboBox<VoicemailField>( VoicemailField.values() );
      sortByComboBox.setSelectedItem(VoicemailField.CREATED);
      
      UIUtils.setComboBoxDisplayStringGetter(sortByComboBox, new Getter<VoicemailField, String>() {
        @Override public String get(VoicemailField rs) {
          
          switch (rs) {
            
            case NUMBER: return Strings.TEXT_SKILL_VM_NUMBER;
              
            case COMMENT: return Strings.TEXT_SKILL_VM_DESCRIPTION;
            
            case CAMPAIGN_FK: return Strings.TEXT_SKILL_VM_CAMPAIGN;
              
            case CREATED: return Strings.TEXT_SKILL_VM_CREATED;
              
            case STATE: return Strings.TEXT_SKILL_VM_STATUS;
              
            case LENGTH: return Strings.TEXT_SKILL_VM_LENGTH;
              
            default:
              
            return rs.toString();
          }
        }
      });
      
      sortByComboBox.addItemListener(new ItemListener() {
        @Override public void itemStateChanged(ItemEvent e) {
          
          // A selection change fires DESELECTED for the old item, which drops the selector so the
          // next refresh, next or previous starts a new first-page query with the new field.
          if ( e.getStateChange() == ItemEvent.DESELECTED ) {
            selector = null;
          }
        }
      });
    }

    return sortByComboBox;
  }

  private JSpinner getPageSizeSpinner() {
    
    if ( pageSizeSpinner == null ) {
      
      pageSizeSpinner = new JSpinner( getPageSizeSpinnerModel() );
    }
    
    return pageSizeSpinner;
  }

  private SpinnerNumberModel getPageSizeSpinnerModel() {
    
    if ( pageSizeSpinnerModel == null ) {
      
      // Page size starts at 100 and is kept between 1 and 300 in steps of 1.
      pageSizeSpinnerModel = new SpinnerNumberModel(DEFAULT_PAGE_SIZE, 1, 300, 1);
    }
    
    return pageSizeSpinnerModel;
  }

  /**
   * The first three checkboxes share the extra width, and Deleted keeps only its preferred width.
   */
  private JPanel getVmStatusCheckBoxesPanel() {
    
    if (vmStatusCheckBoxesPanel == null) {

      vmStatusCheckBoxesPanel = new JPanel(new GridBagLayout());

      GridBagConstraints c = new GridBagConstraints();
      c.weightx = 1;
      c.insets = new Insets(0, 0, 0, 7);
      c.fill = GridBagConstraints.HORIZONTAL;

      vmStatusCheckBoxesPanel.add(getQueuedCheckBox(), c);
      vmStatusCheckBoxesPanel.add(getAcceptedCheckBox(), c);
      vmStatusCheckBoxesPanel.add(getProcessedCheckBox(), c);

      c.weightx = 0;

      vmStatusCheckBoxesPanel.add(getDeletedCheckBox(), c);
    }

    return vmStatusCheckBoxesPanel;
  }

  /**
   * This and the three getters below create their checkbox only once, which is what keeps each
   * status pair in the filter list a single time.
   */
  private JCheckBox getQueuedCheckBox() {
    
    if ( queuedCheckBox == null ) {
      
      queuedCheckBox = UIUtils.createCheckBoxWithoutBorder(Strings.TEXT_SKILL_VM_STATUS_QUEUED);
      vmStatusFilterCheckBoxes.add( Pair.make(queuedCheckBox, VMStatus.QUEUED) );
    }
    
    return queuedCheckBox;
  }
  
  private JCheckBox getAcceptedCheckBox() {
    
    if ( acceptedCheckBox == null ) {
      
      acceptedCheckBox = UIUtils.createCheckBoxWithoutBorder(Strings.TEXT_SKILL_VM_STATUS_ACCEPTED);
      vmStatusFilterCheckBoxes.add( Pair.make(acceptedCheckBox, VMStatus.ACCEPTED) );
    }
    
    return acceptedCheckBox;
  }
  
  private JCheckBox getProcessedCheckBox() {
    
    if ( processedCheckBox == null ) {
      
      processedCheckBox = UIUtils.createCheckBoxWithoutBorder(Strings.TEXT_SKILL_VM_STATUS_PROCESSED);
      vmStatusFilterCheckBoxes.add( Pair.make(processedCheckBox, VMStatus.PROCESSED) );
    }
    
    return processedCheckBox;
  }
  
  private JCheckBox getDeletedCheckBox() {
    
    if ( deletedCheckBox == null ) {
      
      deletedCheckBox = UIUtils.createCheckBoxWithoutBorder(Strings.TEXT_SKILL_VM_STATUS_DELETED);
      vmStatusFilterCheckBoxes.add( Pair.make(deletedCheckBox, VMStatus.DELETED) );
    }
    
    return deletedCheckBox;
  }
  
  /**
   * Takes the internal flag and campaign id from a voicemail row (flag 22 of its flags) or from a
   * recording row. Any other node keeps false and campaign 0, so it is classed by that campaign
   * lookup.
   */
  private static int getCallType(Node node, Storage<CampaignItem> campaings)
  {
    boolean internalCallFlagSet = false;
    Long campaignId = 0L;
    
    if ( node instanceof VoicemailNode  ) {
        VoicemailValue voicemail = ((VoicemailNode) node).getRawValue();
        
        internalCallFlagSet = voicemail.isFlagSet(22);
        campaignId = voicemail.getCampaignId();
    } else if ( node instanceof VoicemailRecordingNode ) {
        RecordingValue recording = ((VoicemailRecordingNode) node).getRawValue();
        
        internalCallFlagSet = recording.isFlagSet(RecordingAttributes.INTERNAL_CALL_FLAG);
        campaignId = recording.getCampaignId();
    }
    return getCallType(internalCallFlagSet, campaignId, campaings);
  }

  // 257 - inbound, 258 - outbound, 259 - internal
  private static int getCallType( final boolean internalCallFlagSet,
                                  final Long campaignId,
                                  final Storage<CampaignItem> campaings )
  {
    // The internal flag overrides the campaign. Otherwise a campaign with the outbound or autodial
    // flag gives outbound, and everything else, including a campaign not in storage, gives
    // inbound.
    if ( internalCallFlagSet ) {
      return CallConstants.CALL_TYPE_INTERNAL_VOICEMAIL;
    }
    final CampaignItem campaign = campaings.findById(campaignId);
    if ( campaign != null ) {
      final Long campaignFlags = campaign.getFlags();
      if ( FlagsUtil.isSet(campaignFlags, CampaignAttributes.OUTBOUND_FLAG)
              || FlagsUtil.isSet(campaignFlags, CampaignAttributes.AUTODIAL_FLAG) )
      {
        return CallConstants.CALL_TYPE_OUTBOUND_VOICEMAIL;
      }
    }
    return CallConstants.CALL_TYPE_INBOUND_VOICEMAIL;
  }

  /**
   * Only Queued, Processed and Deleted have translated names here; Accepted and any other status
   * show the enum's toString.
   */
  private static final String getVmStatusName(VMStatus status) {
    
    switch ( status ) {
      
      case QUEUED: return Strings.TEXT_SKILL_VM_STATUS_QUEUED;
        
      case PROCESSED: return Strings.TEXT_SKILL_VM_STATUS_PROCESSED;
      
      case DELETED: return Strings.TEXT_SKILL_VM_STATUS_DELETED;
      
      default:
        
      return status.toString();
    }
  }
  
  /**
   * Downloads on a plain thread so the blocking transfer and progress polling stay off the event
   * thread.
   */
  private void loadRecording() {
    
    new Thread() {
      
      public void run() {
        doLoadRecording();
      }
    }.start();
  }
  
  /**
   * Steps run in this order: open the remote file, create a temp file with its extension, start
   * the progress poller, download, then always stop the poller, close the remote file and close
   * the monitor. After that, a file that exists goes into the player.
   */
  private void doLoadRecording() {
    
    final int[] selectedRow = getVmsTable().getSelectedRows(); 
    
    if ( selectedRow == null || selectedRow.length == 0 ) {
      return;
    }
    
    final RecordingValue recording = getSelectedRecording();
    
    if ( recording == null ) {
      return;
    }
    
    final Window parent = UIUtils.getWindowForComponent(this);
    
    try {
      File file = null;
      ProgressChecker checker = null;
      MediaFileUIImpl mf = null;
      // Progress is tracked in thousandths, 0 to 1000, matching the scale ProgressChecker writes.
      final Five9ProgressMonitor pm = new Five9ProgressMonitor(parent,
                                                               Strings.TEXT_DOWNLOADING_VOICEMAIL_RECORDING,
                                                               MessageFormat.format(Strings.TEXT_PERCENTS_COMPLETED, 0),
                                                               0, 1000);
      
      try {
        mf = new MediaFileUIImpl(callback.getRecording( recording.getId() ) );
        
        file = VMUtils.createTempRecordingFile(recording, mf.getExtension() );
        
        // reset progress on the Swing event queue
        Utils.swingInvokeLater(new Runnable() {
          public void run() {
            pm.resetProgress();
          }
        });
        
        // creating progress checker thread
        checker = new ProgressChecker(mf, pm, parent);
        checker.start();
        
        // downolad media file
        mf.download(file);
        
      } catch (FinderException e) {
        
        // Removing recording
        LOG.warn("playRecording: recording has been removed by someone ", e);
        
        // The recording no longer exists on the server, so it is removed from its voicemail in the
        // list and the tree is rebuilt, which drops its row.
        if ( removeRecording(recording) ) {
            rootNode.update(voicemails, callback.getNumberFormat());
            treeTableModel.update();
        }
      } finally {
      
        // Interrupting the poller ends its sleep loop so it stops updating the monitor once the
        // download is over or has failed.
        if ( checker != null ) {
          checker.interrupt();
        }
        // releasing the remote file
        if ( mf != null ) {
          try {
            mf.close();
          } catch (Exception e) {
            LOG.debug("", e);
          }
        }
        // closing progress dialog
        pm.close();
      }
      
      // trying to play file
      
      if ( file != null ) {
        playerPanel.load(file);
        // Remembering the recording lets replay() play the same file again without downloading it
        // again.
        loadedRecording = recording;
      }
      
    } catch (InterruptedException e) {
      LOG.debug("", e);
    
    } catch (Throwable e) {
      UIUtils.displayError(parent, Strings.TEXT_PLAY_RECORDING, e, false);
    }
  }
  
  /**
   * Finds the first voicemail on the page whose recordings contain the given one and removes it
   * there. It returns false when no voicemail holds it or the removal did nothing.
   */
  private boolean removeRecording(final RecordingValue recording) {
    
    VoicemailValue voicemail = CollectionUtils.find(voicemails, new Predicate<VoicemailValue>() {

      @Override
      public boolean evaluate(VoicemailValue record) {
        return record.getRecordings().contains(recording);
      }
    });
    
    return voicemail != null ? voicemail.removeRecording(recording) : false;
  }
  
  /**
   * Polls the download every 100 ms and mirrors it in the monitor until it completes, the user
   * cancels, the owner window closes or the thread is interrupted.
   */
  private static class ProgressChecker extends Thread {
    
    private final MediaFileUI mfui;
    private final Five9ProgressMonitor pm;
    private final Window parent;
    /**
     * Set on the event thread by the window listener and read by the polling loop, so it is
     * volatile.
     */
    private volatile boolean cancelled = false;
    
    public ProgressChecker(MediaFileUI mfui, Five9ProgressMonitor pm, Window parent) {
      
      this.mfui = mfui;
      this.pm = pm;
      this.parent = parent;
    }
    
    @Override
    public void run() {

      pm.setNote(MessageFormat.format(Strings.TEXT_PERCENTS_COMPLETED, 0));
      pm.setMinimum(0);
      pm.setMaximum(1000);
      
      WindowListener windowListener = new WindowAdapter() {
        
        @Override public void windowClosed(WindowEvent e) {
          cancelled = true;
        }
      };
      
      parent.addWindowListener(windowListener);
      
      double progress;
      
      do {
        progress = mfui.getProgress();
        
        // Progress is a fraction from 0 to 1, scaled to thousandths and capped at 999. For example
        // 0.4567 gives 456 and a note of 45%, and 1.0 gives 999.
        if ( (int) (progress * 1000) >= 1000 ) {
          pm.setProgress(999);
        } else {
          pm.setProgress((int)(progress * 1000));
        }

        pm.setNote(MessageFormat.format(Strings.TEXT_PERCENTS_COMPLETED, (int)(progress * 100)));
        
        // Cancelling from the dialog or closing the parent window cancels the remote transfer and
        // ends polling.
        if ( pm.isCanceled() || cancelled ) {
          mfui.cancel();
          break;
        }

        try {
          Thread.sleep(100);
        } catch (InterruptedException e) {
          LOG.debug("", e);
          break;
        }
        
      } while ( progress < 1 );
      
      // The window listener is removed on every exit path from the loop, so finished downloads
      // leave no listener on the parent.
      parent.removeWindowListener(windowListener);
    }
  }
  
  /**
   * Supplies the nine table columns: the tree column with the number, then length, call type,
   * description, campaign, created time, status and user as formatted strings, and an unnamed last
   * column.
   */
  private static class VMTreeTableModel extends AbstractTreeTableModel {
    
    private final Class<?>[] cTypes = new Class[] {
      
      TreeTableModel.class, 
          
      String.class,
          
      String.class,
          
      String.class,
          
      String.class,
          
      String.class,
          
      String.class,
          
      String.class,
          
      String.class
    };

    /**
     * Preferred widths by column index, aligned with cTypes; the unnamed last column gets 0.
     */
    final int[] COLUMN_WIDTH = { 140, 50, 50, 130, 130, 120, 50, 50, 0};

    private final UserFormat uf;
    private final Storage<CampaignItem> campaigns;
    private final Storage<UserItem> users;
    
    public VMTreeTableModel(Node root, 
                            UserFormat uf,
                            Storage<CampaignItem> campaings,
                            Storage<UserItem> users) {
      
      super(root);
      this.uf = uf;
      this.campaigns = campaings;
      this.users = users;
    }

    /**
     * Reports a structure change at the root, so the table rereads the whole tree after rootNode
     * has been rebuilt.
     */
    public void update() {
      fireTreeStructureChanged(this, new Object[] { getRoot() }, null, null);
    }

    public int getColumnCount() {
      return cTypes.length;
    }

    public String getColumnName(int column) {
      final String name;
      
      switch (column) {
        case 0 : name = com.syratec.constants.client.UIConstants.COLUMN_NUMBER; break;
        case 1 : name = Strings.TEXT_SKILL_VM_LENGTH; break;
        case 2 : name = Strings.TEXT_SKILL_VM_TYPE; break;
        case 3 : name = Strings.TEXT_SKILL_VM_DESCRIPTION; break;
        case 4 : name = Strings.TEXT_SKILL_VM_CAMPAIGN; break;
        case 5 : name = Strings.TEXT_SKILL_VM_CREATED; break;
        case 6 : name = Strings.TEXT_SKILL_VM_STATUS; break;
        case 7 : name = Strings.TEXT_SKILL_VM_USER; break;
        // The ninth column gets an empty name, the name getVmsTable passes to hideColumnInTable.
        default: name = "";
      }
      
      return name;
    }

    @Override
    public Class<?> getColumnClass(int column) {
      return cTypes[column];
    }

    public Object getValueAt (Object nodeObject, int column) {
      
      final Node node = (Node) nodeObject;
      final Object result;
      
      switch (column) {
        case 0:
          result = node.getNumber();
          break;
          
        case 1:
          // Length and created time are formatted through the user format with the call-length and
          // medium time patterns.
          result = uf.fmt(node.getLength(), UserFormatConstants.CALL_LENGTH_STRING);
          break;
          
        case 2:
          // call type determined by the campaign
          // and the internal call flag
          int type = SkillVMPanel.getCallType(node, campaigns);
          switch (type) {
            case CallConstants.CALL_TYPE_INBOUND_VOICEMAIL:
                result = Strings.TEXT_SKILL_VM_TYPE_INBOUND;
                break;
            case CallConstants.CALL_TYPE_OUTBOUND_VOICEMAIL:
                result = Strings.TEXT_SKILL_VM_TYPE_OUTBOUND;
                break;
            case CallConstants.CALL_TYPE_INTERNAL_VOICEMAIL:
                result = Strings.TEXT_SKILL_VM_TYPE_INTERNAL;
                break;
            default:
                result = "";
                break;
          }
          break;
          
        case 3:
          result = node.getDescription();
          break;
          
        case 4:
          result = campaigns.getName(node.getCampaignId());
          break;
          
        case 5:
          result = uf.fmt(node.getCreateTime(), UserFormatConstants.MED_TIME_STRING);
          break;
          
        case 6:
          // Status and user only apply to voicemail rows; recording rows show blanks in these two
          // columns.
          result = node instanceof VoicemailNode ? 
                  getVmStatusName(((VoicemailNode) node).getRawValue().getState())
                  : "";
          break;
          
        case 7:
          result = node instanceof VoicemailNode 
                  ? users.getName(((VoicemailNode) node).getRawValue().getUserId()) 
                  : "";
          break;
          
        default:
          result = "";
      }
      return result;
    }

    @Override
    public Object getChild(Object parent, int index) {
      return ((Node) parent).getChild(index);
    }

    @Override
    public int getChildCount(Object parent) {
      return ((Node) parent).getChildCount();
    }
  }
  
  /**
   * Source of the voicemail data, remote actions and lookup storages the panel uses; the panel
   * never talks to the server in any other way.
   */
  public interface Callback<SkillType extends NamedIdObjectWithFlags<Long>> {
    
    /**
     * Returns the one page that the selector describes, for the given address and status filter.
     */
    public Collection<VoicemailValue> getVoicemail(Address address, EnumSet<VMStatus> filter,
                                                   Selector<VoicemailField> selector) 
      throws DatabaseException, IllegalArgumentException, RemoteException;
    
    public int getVoicemailCount(Address address, EnumSet<VMStatus> filter) 
      throws RemoteException, DatabaseException, IllegalArgumentException;

    /**
     * Receives voicemail ids mapped to their state as shown and the new status; a false result
     * makes the panel warn that some were not updated.
     */
    public boolean changeVoicemailStatus(Map<Long, VMStatus> voicemailStatuses, 
                                         VMStatus status)
      throws FinderException, VoicemailException, DatabaseException, RemoteException;

    public void transferVoicemail(long voicemailId, Long skillId, Address toAddress) 
      throws VoicemailException, VoicemailNotFoundException, DatabaseException, RemoteException;

    /**
     * Returns the remote file for a recording id; a FinderException makes the panel drop that
     * recording from its voicemail.
     */
    public RemoteBlockFile getRecording(Long id) 
      throws RemoteException, FinderException;
    
    public ObjectStorage<SkillType> getSkills();
    public Storage<CampaignItem> getCampaings();
    public Items getItems();
    public UserFormat getUserFormat();
    public long getUserId();
    public PhoneUtils.NumberFormat getNumberFormat();
  }
};
