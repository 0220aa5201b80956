package com.syratec.cc.ui.common.selectaddress;

/**
 * SelectAddressPaneListener interface
 * Listener of select address pane events
 */
public interface SelectAddressPaneListener {
  void updateControls(SelectAddressPane pane);
  /**
   * The controller implementation closes the dialog when the outer listener accepts.
   */
  void addressSelected(AddressEx addressEx);
  boolean recordVoicemail();
}
