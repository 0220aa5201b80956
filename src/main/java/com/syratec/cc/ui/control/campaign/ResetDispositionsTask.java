/*
 * Resets selected campaign dispositions in two steps. prepare shows a ResetDispositionWizard built
 * from the callback's frame, user format and dispositions and the supplied comparator. The
 * wizard's resetDispositions override stores the chosen ids and bounds in this task's fields and
 * sets startFlag. execute then forwards those stored values to
 * ResetDispositionsCallback.resetCampaignDispositions.
 */
package com.syratec.cc.ui.control.campaign;

import com.syratec.cc.interfaces.CampaignDoesNotExistException;
import com.syratec.cc.interfaces.CampaignException;
import com.syratec.cc.interfaces.CampaignStateValue;
import com.syratec.cc.interfaces.CanNotCreateCampaignMgrInstanceException;
import com.syratec.cc.interfaces.IllegalCampaignStateException;
import com.syratec.cc.ui.ResetDispositionWizard;
import com.syratec.cc.ui.Utils;
import com.syratec.constants.client.nt.MessageConstants;
import com.syratec.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Comparator;

import javax.ejb.FinderException;

import org.apache.log4j.Logger;

public class ResetDispositionsTask extends AbstractCampaignTask {

    private final static Logger LOG = Logger.getLogger(ResetDispositionsTask.class);
    private static final String CLASSNAME = ResetDispositionsTask.class.getSimpleName();

    /**
     * Handed unchanged to each wizard that prepare builds.
     */
    private final Comparator dispositionsComparator;
    private final ResetDispositionsCallback callback;

    /**
     * Set only by the wizard override. prepare clears it first, so a run that never reaches the
     * override returns false.
     */
    private boolean startFlag;
    /**
     * The selection captured from the wizard. It stays null until resetDispositions is called and
     * is replaced on each confirmed run.
     */
    private Collection<Long> dispositions;
    private Long after;
    private Long before;

    public ResetDispositionsTask(ResetDispositionsCallback callback, Comparator dispositionsComparator) {
        super(
            callback, 
            new int[] {CampaignStateValue.NOT_RUNNING}, 
            MessageConstants.MSG_RESETDISPOSITION, 
            com.syratec.constants.client.MessageConstants.MSG_CANNT_RESET_CAMPAIGN, 
            null);
        
        Log.entering(LOG, CLASSNAME, "ResetDispositionsTask", callback);

        this.callback = callback;
        this.dispositionsComparator = dispositionsComparator;
    }

    protected boolean prepare() throws CampaignException {
        Log.entering(LOG, CLASSNAME, "prepare");
        startFlag = false;

        final ResetDispositionWizard rdw = new ResetDispositionWizard(
            callback.getFrame(), callback.getUserFormat(), 
            callback.getDispositions(), dispositionsComparator) 
        {
            // Only records the choice here; the remote reset happens later, in execute.
            @Override
            protected void resetDispositions(Collection<Long> dispositions, Long after, Long before) {
                ResetDispositionsTask.this.startFlag = true;
                ResetDispositionsTask.this.dispositions = dispositions;
                ResetDispositionsTask.this.after = after;
                ResetDispositionsTask.this.before = before;
            }
        };

        try {
            // setVisible runs through Utils.swingInvokeAndWait so the dialog is shown on the Swing
            // thread. startFlag is read only after this call returns.
            Utils.swingInvokeAndWait(new Runnable() {
                public void run() {
                    rdw.setVisible(true);
                }
            });
        } catch (InterruptedException e) {
            // Interruption or a failure inside setVisible is logged and swallowed. prepare then
            // returns startFlag, which is false unless the wizard already set it.
            LOG.warn("", e);
        } catch (InvocationTargetException e) {
            LOG.warn("", e);
        }
        Log.exiting(LOG, CLASSNAME, "prepare", startFlag);
        return startFlag;
    }

    protected void execute() throws RemoteException, FinderException, CampaignException,
            CanNotCreateCampaignMgrInstanceException, CampaignDoesNotExistException, IllegalCampaignStateException 
    {
        Log.entering(LOG, CLASSNAME, "execute");
        callback.resetCampaignDispositions(dispositions, after, before);
    }
}
