/*
 * Resets a campaign's drop call statistics. The constructor gives the superclass the NOT_RUNNING
 * state, a caption, a campaign-running warning and a confirmation warning. execute calls
 * ResetDropCallStatsCallback.resetDropCallStats.
 */
package com.syratec.cc.ui.control.campaign;

import com.syratec.cc.interfaces.CampaignDoesNotExistException;
import com.syratec.cc.interfaces.CampaignException;
import com.syratec.cc.interfaces.CampaignStateValue;
import com.syratec.cc.interfaces.CanNotCreateCampaignMgrInstanceException;
import com.syratec.cc.interfaces.ExtensionLengthTooLargeException;
import com.syratec.cc.interfaces.ExtensionLengthTooSmallException;
import com.syratec.cc.ui.i18n.common.Messages;
import com.syratec.cc.ui.i18n.common.Strings;
import com.syratec.util.Logger;

import java.rmi.RemoteException;

import javax.ejb.FinderException;

public class ResetDropCallStatsTask extends AbstractCampaignTask {

    private final static Logger LOG = new Logger(ResetDropCallStatsTask.class);

    /**
     * Narrower type kept so execute can call resetDropCallStats; the same object also goes to the
     * superclass.
     */
    private final ResetDropCallStatsCallback callback;

    public ResetDropCallStatsTask(ResetDropCallStatsCallback callback) {
        super(
            callback,
            new int[] {CampaignStateValue.NOT_RUNNING},
            Strings.CAPTION_RESET_CAMPAIGN_DROPCALLSTATS,
            Messages.WARN_CANNOT_RESET_DROP_CALL_STATS_CAMPAIGN_RUNNING,
            Messages.WARN_RESET_CAMPAIGN_DROPCALLSTAT
        );
        LOG.entering("<init>");

        this.callback = callback;
    }

    protected void execute() throws RemoteException, FinderException, CampaignException, 
            ExtensionLengthTooSmallException, ExtensionLengthTooLargeException, 
            CanNotCreateCampaignMgrInstanceException, CampaignDoesNotExistException 
    {
        LOG.entering("execute");
        // Takes no arguments, so the callback alone determines the target campaign; its exceptions
        // propagate out of execute.
        callback.resetDropCallStats();
    }
}
