/*
 * Gives a campaign task the selected campaign's name, state, mode and flags, lock and unlock
 * calls, a parent frame, user formatting, and the user and disposition storages. It also provides
 * a hook that is called when an operation fails.
 */
package com.syratec.cc.ui.control.campaign;

import com.syratec.cc.interfaces.IsNotLockOwnerException;
import com.syratec.cc.interfaces.ObjectAlreadyLockedException;
import com.syratec.cc.objects.ObjectStorage;
import com.syratec.inf.interfaces.UserFormat;

import java.awt.Frame;
import java.rmi.RemoteException;

interface CampaignCallback {

  boolean isCampaignDefined();

  String getCampaignName();

  int getCampaignState();

  int getCampaignMode();

  long getCampaignFlags();

  void lockCampaign() throws RemoteException, ObjectAlreadyLockedException, IsNotLockOwnerException;

  void unlockCampaign() throws RemoteException, ObjectAlreadyLockedException, IsNotLockOwnerException;

  Frame getFrame();

  UserFormat getUserFormat();

  ObjectStorage<?> getDispositions();

  ObjectStorage<?> getUsers();

  /**
   * AbstractCampaignTask calls this after every run that does not complete execute.
   */
  void operationFailed();
}
