/*
 * Wraps a campaign reset as an AbstractCampaignTask. The constructor gives the superclass the
 * callback, a one-element state array holding NOT_RUNNING, a reset caption, a cannot-reset message
 * and a reset question. execute then hands the work to ResetCampaignCallback.resetCampaign.
 */
package com.syratec.cc.ui.control.campaign;

import com.syratec.cc.interfaces.CampaignDoesNotExistException;
import com.syratec.cc.interfaces.CampaignException;
import com.syratec.cc.interfaces.CampaignStateValue;
import com.syratec.cc.interfaces.CanNotCreateCampaignMgrInstanceException;
import com.syratec.cc.interfaces.IllegalCampaignStateException;
import com.syratec.cc.ui.i18n.common.Messages;
import com.syratec.constants.client.nt.MessageConstants;
import com.syratec.util.Logger;

import java.rmi.RemoteException;

import javax.ejb.FinderException;

public class ResetCampaignTask extends AbstractCampaignTask {

    private final static Logger LOG = new Logger(ResetCampaignTask.class);
    private static final String CLASSNAME = ResetCampaignTask.class.getSimpleName();

    /**
     * Typed as ResetCampaignCallback so execute can call resetCampaign; the same object also goes
     * to the superclass constructor.
     */
    private final ResetCampaignCallback callback;

    /**
     * Create campaign reset command.
     */
    public ResetCampaignTask(ResetCampaignCallback callback) {
        super(
            callback,
            new int[] {CampaignStateValue.NOT_RUNNING},
            MessageConstants.MSG_RESETCAMPAIGN, 
            com.syratec.constants.client.MessageConstants.MSG_CANNT_RESET_CAMPAIGN, 
            Messages.QUEST_RESET_CAMPAIGN
        );
        LOG.entering("ResetCampaignTask", callback);

        this.callback = callback;
    }

    protected void execute() throws RemoteException, FinderException, CampaignException,
            CanNotCreateCampaignMgrInstanceException, CampaignDoesNotExistException, IllegalCampaignStateException 
    {
        LOG.entering("execute");
        // Takes no arguments, so the callback alone decides which campaign is reset; every checked
        // exception it throws propagates out of execute.
        callback.resetCampaign();
    }
}
