package com.syratec.cc.ui.common.selectaddress;

/**
 * SelectAddressModelListener interface
 * Listener of the select address model events.
 */
interface SelectAddressModelListener {
  /**
   * Implementations receive model change notifications through these three callbacks.
   */
  void update();

  void updateValueStates();

  void updateControls();
}
