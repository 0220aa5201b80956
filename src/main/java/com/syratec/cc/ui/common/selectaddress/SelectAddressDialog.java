package com.syratec.cc.ui.common.selectaddress;

import java.awt.Window;

import javax.swing.JDialog;

/**
 * <p>SelectAddressDialog</p>
 * A common dialog for selecting phone number to make a call to.
 */
public class SelectAddressDialog extends JDialog {
  /**
   * JDialog with a Window parent starts modeless. The controller sets modality in show().
   */
  public SelectAddressDialog(Window parent) {
    super(parent);
  }
}
