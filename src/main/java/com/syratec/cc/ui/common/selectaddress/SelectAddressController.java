/*
 * Builds and runs a dialog that wraps a SelectAddressPane with a row of buttons, and passes the
 * pane's events on to a caller-supplied SelectAddressListener. The constructor builds the pane,
 * lays out the dialog, picks the campaign selection mode, packs and centres the window, and then
 * restores saved bounds. The Process button and the Enter key run pane.process(). Cancel, Escape
 * and the window's close box all go through close(), which disposes the dialog only when the
 * listener agrees. Disposing the dialog calls the listener's dialogClosed, cleans up the pane and
 * saves the bounds and the detailed state under the given key.
 */
package com.syratec.cc.ui.common.selectaddress;

import com.syratec.cc.interfaces.Address;
import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.cc.ui.IPersistentItem;
import com.syratec.cc.ui.PersistentItemBase;
import com.syratec.constants.client.UIConstants;
import com.syratec.ui.LessMoreButton;
import com.syratec.ui.UIUtils;
import com.syratec.util.Logger;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;
import java.util.prefs.Preferences;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.apache.log4j.Level;

/**
 * <p>SelectAddressController</p>
 * Controller for the SelectAddressDialog.
 */
public class SelectAddressController {
  private static final Logger LOG = new Logger(SelectAddressController.class);
  
  private static final String DETAILED_KEY = "detailed";
  private static final int VGAP = 7;
  private static final int HGAP = 7;
  private static final int SMALL_VGAP = 2;

  /**
   * Static, so it is shared by every controller in the JVM. It records which keys have already
   * opened a dialog, so that each key behaves differently on its first use.
   */
  private static Set<String> keysUsed = new HashSet<String>();

  /**
   * These flags are set by the caller. They are combined with the pane's own state in
   * updateActions rather than applied to the buttons directly.
   */
  private boolean processButtonDisabled;
  private boolean cancelButtonDisabled;


  private LessMoreButton lessMoreButton;

  private final SelectAddressPane pane;

  private JButton btProcess;
  private Action  cancelAction;
  
  private final SelectAddressDialog dialog;

  private final SelectAddressListener listener;

  private final SelectAddressModel.CampaignSelectionOption campaignSelectionOption;

  public SelectAddressController(Window parent,
                                 String key,
                                 Long thisAgent,
                                 Items items,
                                 String title,
                                 EnumSet<SelectAddressOption> options,
                                 SelectAddressListener listener,
                                 PhoneUtils.NumberFormat nf) {
    // Passes a null initial address. The builder still counts it as set, because setInitialAddress
    // clears the requirement whatever the value.
    this(parent, key, null, thisAgent, items, title, options, listener, nf);
  }

  public SelectAddressController(Window parent,
                                 String key,
                                 Address address,
                                 Long thisAgent,
                                 Items items,
                                 String title,
                                 EnumSet<SelectAddressOption> options,
                                 SelectAddressListener listener,
                                 PhoneUtils.NumberFormat nf) {
    LOG.entering("<init>", parent, key, address, thisAgent, items, title, options, listener);
    // The listener must be non-null: both getAgentStatePoller and getAdditionalPane are called on
    // it here, before any other setup.
    pane = new SelectAddressPaneBuilder()
        .setPhoneNumberFormat(nf)
        .setInitialAddress(address)
        .setThisAgent(thisAgent)
        .setItems(items)
        .setOptions(options)
        .setAgentStatePoller(listener.getAgentStatePoller())
        .setSelectAddressPaneListener(new SelectAddressPaneListenerImpl())
        .setAdditionalPane(listener.getAdditionalPane())
        .create();
    // The dialog is created after the pane. Pane callbacks that arrive this early reach
    // updateActions, which ignores them while btProcess is still null.
    dialog = new SelectAddressDialog(parent);
    this.listener = listener;
    dialog.setTitle(title);
    // DO_NOTHING_ON_CLOSE makes the close box run the windowClosing handler, and so close(),
    // instead of closing outright. The listener can then veto the close through canClose.
    dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

    // createUI must run before pack, so the packed size includes the pane and the button row.
    createUI();
    // Set.add returns true only the first time a key is seen. The first dialog for a key therefore
    // selects the default campaign, and every later one selects the recent campaign.
    campaignSelectionOption = keysUsed.add(key) ? SelectAddressModel.CampaignSelectionOption.SELECT_DEFAULT : SelectAddressModel.CampaignSelectionOption.SELECT_RECENT;

    dialog.pack();
    // Centring after pack places the window using its real packed size.
    dialog.setLocationRelativeTo(dialog.getParent());

    Dimension size = dialog.getPreferredSize();
    // The minimum is the packed preferred size plus 42 pixels of width. For example, a preferred
    // width of 400 gives a minimum width of 442.
    size.width += 42;
    dialog.setMinimumSize(size);

    // Settings are loaded last. Saved bounds then replace the packed, centred ones, and the
    // current position and size serve as defaults when nothing has been saved.
    loadSettings(key);
  }
  
  public SelectAddressDialog getDialog() {
    return dialog;
  }

  public void setProcessButtonTitle(String title) {
    LOG.entering(Level.TRACE, "setProcessButtonTitle", title);
    btProcess.setText(title);
  }

  public void show() {
    show(false);
  }
  
  public void show(boolean modal) {
    LOG.entering("show", modal);
    // pane.preshow() runs before the dialog appears. For a modal dialog, setVisible(true) blocks
    // until the dialog is hidden or disposed.
    pane.preshow();

    dialog.setModal(modal);
    dialog.setVisible(true);
  }
  
  public void disableProcessButton(boolean disable) {
    LOG.entering(Level.TRACE, "disableProcessButton", disable);
    processButtonDisabled = disable;
    updateActions(pane);
  }
  
  public void disableCancelButton(boolean disable) {
    LOG.entering(Level.TRACE, "disableCancelButton", disable);
    cancelButtonDisabled = disable;
    updateActions(pane);
  }

  private void createUI() {
    LOG.entering("createUI");
    dialog.setLayout(new BorderLayout());
    dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    // windowClosing fires on a close-box request and only asks to close. windowClosed fires after
    // dispose() and runs the cleanup.
    dialog.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        LOG.entering("windowClosing", e);
        close();
      }
      @Override
      public void windowClosed(WindowEvent e) {
        LOG.entering("windowClosed", e);
        listener.dialogClosed();
        pane.closed();
      }
    });
    
    JPanel root = new JPanel(new GridBagLayout());
    GridBagConstraints c = new GridBagConstraints();
    
    root.setBorder(BorderFactory.createEmptyBorder(VGAP, HGAP, VGAP, HGAP));
    
    c.gridx = 0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.weightx = 1.0;
    c.weighty = 1.0;
    // The second fill assignment replaces the first, so the pane fills BOTH directions. With
    // weighty 1 it takes all the extra vertical space.
    c.fill = GridBagConstraints.BOTH;
    root.add(pane, c);
    
    c.insets = new Insets(SMALL_VGAP, 0, 0, 0);
    c.weighty = 0;
    // gridy stays RELATIVE and gridx is 0, so the button row goes below the pane. weighty 0 keeps
    // the row from growing taller.
    root.add(createButtonsPane(pane.getOptionalPane()), c);
    
    dialog.add(root);
  }

  private Component createButtonsPane(Component optionalPane) {
    LOG.entering("createButtonsPane");
    JPanel panel = new JPanel();
    
    panel.setBorder(BorderFactory.createEmptyBorder(VGAP, 0, 0, 0));
    
    panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
    panel.add(Box.createHorizontalGlue());
    
    // The LessMoreButton is built from the dialog and the pane's optional component. Its detailed
    // height and detailed state are what PersistentItem stores.
    lessMoreButton = new LessMoreButton(dialog, optionalPane);
    panel.add(lessMoreButton);
    panel.add(Box.createHorizontalStrut(HGAP));
    
    JButton additionalButton = listener.getAdditionalButton();
    if (additionalButton != null) {
      panel.add(additionalButton);
      panel.add(Box.createHorizontalStrut(HGAP));
    }
    
    btProcess = new JButton();
    btProcess.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        // The click is handled after the current event finishes. makeCall checks again whether the
        // button is enabled, because that state may change before the deferred call runs.
        SwingUtilities.invokeLater(new Runnable() {
          @Override public void run() {
            makeCall();
          }
        });
      }
    });
    panel.add(btProcess);
    panel.add(Box.createHorizontalStrut(HGAP));
    
    cancelAction = new AbstractAction(UIConstants.BUTTON_CANCEL) {
      @Override
      public void actionPerformed(ActionEvent e) {
        close();
      }
    };
    // The WHEN_IN_FOCUSED_WINDOW map makes Escape work wherever focus is in the dialog. Escape
    // shares cancelAction with the Cancel button, so disabling the action turns off both.
    InputMap inputs = dialog.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
    inputs.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "cancel");
    dialog.getRootPane().getActionMap().put("cancel", cancelAction);
    JButton btClose = new JButton(cancelAction);
    panel.add(btClose);
    
    // Fixing the preferred size at the minimum keeps the button row from asking for more than the
    // space its parts need.
    panel.setPreferredSize(panel.getMinimumSize());

    // Enter activates btProcess when it is enabled, which reaches makeCall through the same
    // deferred path as a click.
    dialog.getRootPane().setDefaultButton(btProcess);
    
    return panel;
  }

  private void makeCall() {
    LOG.entering("makeCall", btProcess.isEnabled());
    if (!btProcess.isEnabled())
      return;

    pane.process();
  }
  
  /**
   * Also called after a successful address selection. When canClose is false the dialog stays open
   * and nothing else happens.
   */
  public void close() {
    LOG.entering("close");
    boolean canClose = listener.canClose();
    LOG.debug("canClose = " + canClose);
    if (canClose) {
      dialog.dispose();
    }
  }


  public void initCampaigns(Collection<Long> campaigns,
                            Long selectedCampaign,
                            Long defaultCampaign) {
    // Uses the selection mode fixed in the constructor, so whether this key has been seen before
    // decides between the default and recent campaign.
    pane.initCampaigns(campaigns, selectedCampaign, defaultCampaign, campaignSelectionOption);
  }

  public Address getAddress() {
    return pane.getAddress();
  }

  public void disableInput(boolean disable) {
    pane.disableInput(disable);
  }


  private void updateActions(SelectAddressPane pane) {
    LOG.entering("updateActions");
    if (btProcess != null) {
      // Tricky. btProcess may be null if panel has not been created yet.
      btProcess.setEnabled(!processButtonDisabled && pane.canBeProcessed());
      cancelAction.setEnabled(!cancelButtonDisabled);
    }
  }

  private void loadSettings(String key) {
    LOG.entering("loadSettings", key);
    // The pane and the listener each register their own items with this one persistent item, so a
    // single load and save covers them all under the same key.
    IPersistentItem<SelectAddressDialog> persistentItem = new PersistentItem(key);
    pane.createPersistentItems(persistentItem);
    listener.addPersistentItems(persistentItem);

    // One preferences node, for SelectAddressDialog's package, serves every key. The key passed to
    // PersistentItemBase is what separates dialogs.
    final Preferences prefs = Preferences.userNodeForPackage(SelectAddressDialog.class);
    persistentItem.load(prefs);
    // Saving happens on windowClosed, which fires only after dispose(). A close that canClose
    // refuses therefore saves nothing.
    dialog.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosed(WindowEvent event) {
        persistentItem.save(prefs);
      }
    });
  }

  private class PersistentItem extends PersistentItemBase<SelectAddressDialog> {
    public PersistentItem(String key) {
      super(dialog, key);
    }

    @Override
    protected void doLoad(SelectAddressDialog window, Preferences prefs) {
      LOG.entering("doLoad", window);
      int detailedHeight = lessMoreButton.getDetailedHeight();
      int x = prefs.getInt("bounds_x", window.getX());
      int y = prefs.getInt("bounds_y", window.getY());
      int width = prefs.getInt("bounds_width", window.getWidth());
      // The saved height is the detailed height, not the current window height. When nothing is
      // saved, the LessMoreButton's current detailed height is used.
      detailedHeight = prefs.getInt("bounds_height", detailedHeight);
      // With no saved value, the dialog opens in detailed mode.
      boolean detailed = prefs.getBoolean(DETAILED_KEY, true);
      
      LOG.debug("Bounds: x = " + x + ", y = " + y + ", width = " + width + ", height = " + detailedHeight);

      window.setBounds(UIUtils.adjustBounds2(x, y, width, detailedHeight));
      lessMoreButton.setDetailedHeight(detailedHeight);
      lessMoreButton.setDetailed(detailed);
      window.validate();
    }

    @Override
    protected void doSave(SelectAddressDialog window, Preferences prefs) {
      LOG.entering("doSave", window);
      Rectangle r = window.getBounds();
      // The window height is replaced by the detailed height. For example, a window collapsed to
      // 200 pixels whose detailed height is 480 saves 480.
      r.height = lessMoreButton.getDetailedHeight();
      LOG.debug("Bounds: x = " + r.x + ", y = " + r.y + ", width = " + r.width + ", height = " + r.height);

      prefs.putInt("bounds_x", r.x);
      prefs.putInt("bounds_y", r.y);
      prefs.putInt("bounds_width", r.width);
      prefs.putInt("bounds_height", r.height);
      prefs.putBoolean(DETAILED_KEY, lessMoreButton.getDetailed());
    }
  }

  /**
   * Forwards pane events to the controller's button state and to the caller's listener.
   */
  private class SelectAddressPaneListenerImpl implements SelectAddressPaneListener {
    public SelectAddressPaneListenerImpl() {
    }

    @Override
    public void updateControls(SelectAddressPane pane) {
      updateActions(pane);
      if (listener != null) {
        listener.updateControls();
      }
    }

    @Override
    public void addressSelected(AddressEx addressEx) {
      // A true result from the listener asks to close the dialog, and that close is still subject
      // to canClose.
      if (listener.addressSelected(addressEx)) {
        close();
      }
    }

    @Override
    public boolean recordVoicemail() {
      return listener.recordVoicemail();
    }
  }
}
