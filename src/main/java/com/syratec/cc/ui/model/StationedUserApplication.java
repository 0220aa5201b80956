/*
 * Application contract that adds softphone use, softphone shutdown and PBX-mode checks to the user
 * application.
 */
package com.syratec.cc.ui.model;

import com.syratec.cc.interfaces.SoftphoneUI;
import com.syratec.cc.ui.UserApplication;

public interface StationedUserApplication extends UserApplication, SoftphoneUI {
  boolean usingSoftphone();

  void shutdownSoftPhone();

  boolean isPbxMode();
}
