/*
 * Extends the campaign callback with the force-stop server call that ForceStopCampaignTask makes
 * after locking and confirmation; every exception it declares is caught in
 * AbstractCampaignTask.run.
 */
package com.syratec.cc.ui.control.campaign;

import com.syratec.cc.interfaces.CampaignDoesNotExistException;
import com.syratec.cc.interfaces.CampaignException;
import com.syratec.cc.interfaces.CanNotCreateCampaignMgrInstanceException;
import com.syratec.cc.interfaces.IllegalCampaignStateException;

import java.rmi.RemoteException;

import javax.ejb.FinderException;

public interface ForceStopCampaignCallback
    extends CampaignCallback {
  void forceStopCampaign() throws RemoteException, FinderException, CampaignException, CampaignDoesNotExistException,
      CanNotCreateCampaignMgrInstanceException, IllegalCampaignStateException;
}
