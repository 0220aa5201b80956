/*
 * Callback contract that the selection dialog uses to consult the caller on closing and on
 * selected addresses, and to fetch extra components, the agent state poller and persistent items.
 */
package com.syratec.cc.ui.common.selectaddress;

import com.syratec.cc.ui.IPersistentItem;

import java.awt.Component;

import javax.swing.JButton;

/**
 * <p>SelectAddressListener</p>
 * Listener of the phone panel events.
 */
public interface SelectAddressListener {
  void dialogClosed();

  boolean canClose();
  boolean addressSelected(AddressEx address);

  Component getAdditionalPane();
  JButton   getAdditionalButton();

  void updateControls();

  boolean recordVoicemail();

  void addPersistentItems(IPersistentItem<?> persistentItems);

  AgentStatePoller getAgentStatePoller();
}
