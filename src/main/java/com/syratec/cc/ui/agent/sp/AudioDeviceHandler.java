/*
 * Callback stored by Softphone.setDevicesHandler for audio device changes.
 */
package com.syratec.cc.ui.agent.sp;

public interface AudioDeviceHandler {
  public void onDevicesChanged();
}
