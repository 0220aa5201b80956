/*
 * Extends the campaign callback with the reset server call, declaring only exceptions that
 * AbstractCampaignTask.run catches, so a task calling it from execute needs no extra handling.
 */
package com.syratec.cc.ui.control.campaign;

import com.syratec.cc.interfaces.CampaignDoesNotExistException;
import com.syratec.cc.interfaces.CampaignException;
import com.syratec.cc.interfaces.CanNotCreateCampaignMgrInstanceException;
import com.syratec.cc.interfaces.IllegalCampaignStateException;

import java.rmi.RemoteException;

import javax.ejb.FinderException;

public interface ResetCampaignCallback
    extends CampaignCallback {
  void resetCampaign() throws RemoteException, FinderException, CampaignException, CanNotCreateCampaignMgrInstanceException, CampaignDoesNotExistException, IllegalCampaignStateException;
}
