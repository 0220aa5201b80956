/*
 * Resets a campaign's dialing list position. Unlike the other reset tasks, it lists four states
 * (RUNNING, STOPPING, NOT_RUNNING and STARTING) and passes no messages. execute calls
 * resetDialingListsPosition.
 */
package com.syratec.cc.ui.control.campaign;

import com.syratec.cc.interfaces.CampaignDoesNotExistException;
import com.syratec.cc.interfaces.CampaignException;
import com.syratec.cc.interfaces.CampaignStateValue;
import com.syratec.cc.interfaces.CanNotCreateCampaignMgrInstanceException;
import com.syratec.cc.ui.i18n.common.Strings;
import com.syratec.util.Logger;

import java.rmi.RemoteException;

public class ResetListPosTask extends AbstractCampaignTask {

    private final static Logger LOG = new Logger(ResetListPosTask.class);

    private final ResetListPosCallback callback;

    public ResetListPosTask(ResetListPosCallback callback) {
        super(
            callback, 
            new int[] {CampaignStateValue.RUNNING, CampaignStateValue.STOPPING, CampaignStateValue.NOT_RUNNING, CampaignStateValue.STARTING}, 
            Strings.CAPTION_RESETLISTPOS_CAMPAIGN, 
            null, 
            null
        );
        LOG.entering("ResetListPosTask", callback);

        this.callback = callback;
    }

    /**
     * Returns true unconditionally, so this task adds no dialog or check of its own before
     * execute.
     */
    protected boolean prepare() throws CampaignException {
        return true;
    }

    protected void execute() throws RemoteException, CampaignException, 
            CanNotCreateCampaignMgrInstanceException, CampaignDoesNotExistException 
    {
        LOG.entering("execute");
        // Any exception from the callback propagates unchanged to whoever invokes execute.
        callback.resetDialingListsPosition();
    }

}
