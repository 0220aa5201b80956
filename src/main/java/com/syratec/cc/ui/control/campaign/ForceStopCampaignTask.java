/*
 * Force-stops a campaign through AbstractCampaignTask's lock, confirmation and error-handling
 * sequence, accepting only campaigns that are running, stopping or starting.
 */
package com.syratec.cc.ui.control.campaign;

import com.syratec.cc.interfaces.CampaignDoesNotExistException;
import com.syratec.cc.interfaces.CampaignException;
import com.syratec.cc.interfaces.CampaignStateValue;
import com.syratec.cc.interfaces.CanNotCreateCampaignMgrInstanceException;
import com.syratec.cc.interfaces.IllegalCampaignStateException;
import com.syratec.constants.client.nt.MessageConstants;
import com.syratec.util.Logger;

import java.rmi.RemoteException;

import javax.ejb.FinderException;

public class ForceStopCampaignTask
    extends AbstractCampaignTask {

  private static final Logger LOG = new Logger(ForceStopCampaignTask.class);

  /**
   * Kept as the narrower type so that execute can call forceStopCampaign, while the base class
   * holds the same object as a plain CampaignCallback.
   */
  private final ForceStopCampaignCallback callback;

  public ForceStopCampaignTask(ForceStopCampaignCallback callback) {
    // Two MessageConstants classes are used here. The nt one supplies the title pattern for error
    // dialogs, and the other supplies the not-running warning and the confirmation question.
    super(callback,
        new int[]{CampaignStateValue.RUNNING, CampaignStateValue.STOPPING, CampaignStateValue.STARTING},
        MessageConstants.MSG_FORCESTOPCAMPAIGN,
        com.syratec.constants.client.MessageConstants.MSG_CAMPAIGN_NOT_RUNNING,
        com.syratec.constants.client.MessageConstants.MSG_FORCE_STOP_CAMPAIGN);

    LOG.entering("ForceStopCampaignTask", callback);

    this.callback = callback;
  }

  @Override
  protected void execute()
      throws RemoteException, FinderException, CampaignException, CampaignDoesNotExistException,
      CanNotCreateCampaignMgrInstanceException, IllegalCampaignStateException {
    LOG.entering("execute");

    // Reached only after the state check, the lock and a Yes answer; the base class releases the
    // lock afterwards.
    callback.forceStopCampaign();
  }
}
