/*
 * Stops a campaign by handing the stop to its callback. The constructor gives the base class the
 * campaign states this task accepts, a caption and two message values, and execute makes one call
 * on the callback.
 */
package com.syratec.cc.ui.control.campaign;

import com.syratec.cc.interfaces.CampaignDoesNotExistException;
import com.syratec.cc.interfaces.CampaignException;
import com.syratec.cc.interfaces.CampaignStateValue;
import com.syratec.cc.interfaces.CanNotCreateCampaignMgrInstanceException;
import com.syratec.cc.interfaces.IllegalCampaignStateException;
import com.syratec.cc.interfaces.MaintenanceModeStartedException;
import com.syratec.constants.client.nt.MessageConstants;
import com.syratec.util.Logger;

import java.rmi.RemoteException;

import javax.ejb.FinderException;

/**
 * Stops a campaign. It passes the base class the int array {1, 3}, MSG_CAMPAIGN_NOT_RUNNING and
 * MSG_STOP_CAMPAIGN, and it has no prepare override.
 */
public class StopCampaignTask extends AbstractCampaignTask {

    private final static Logger LOG = new Logger(StopCampaignTask.class);

    /**
     * Kept with its own type so execute can call stopCampaign. The same object also goes to the
     * base constructor as its first argument.
     */
    private final StopCampaignCallback callback;

    public StopCampaignTask(StopCampaignCallback callback) {
        // The accepted states are RUNNING and STARTING. Of the tasks in this package, this one
        // alone lists RUNNING without NOT_RUNNING.
        super(
            callback,
            new int[] {CampaignStateValue.RUNNING, CampaignStateValue.STARTING},
            MessageConstants.MSG_STOPCAMPAIGN, 
            com.syratec.constants.client.MessageConstants.MSG_CAMPAIGN_NOT_RUNNING,
            com.syratec.constants.client.MessageConstants.MSG_STOP_CAMPAIGN
        );
        LOG.entering("StopCampaignTask", callback);

        this.callback = callback;
    }

    /**
     * MaintenanceModeStartedException is declared here too, as in StartCampaignTask, and is passed
     * on without handling.
     */
    protected void execute() throws RemoteException, FinderException, CampaignException, 
            CampaignDoesNotExistException, CanNotCreateCampaignMgrInstanceException, 
            IllegalCampaignStateException, MaintenanceModeStartedException 
    {
        LOG.entering("execute");
        // Only delegates. Failures propagate to the caller as the declared exceptions.
        callback.stopCampaign();
    }

}
