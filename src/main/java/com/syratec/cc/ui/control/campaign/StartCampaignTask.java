/*
 * Starts a campaign after optional pre-start checks and shows an information dialog afterwards for
 * training-mode campaigns. The constructor copies the campaign flags and dial profile from
 * StartCampaignCallback. For ADVANCED campaigns, prepare runs the profile, disposition-count and
 * queue-time checks, and any of them may warn and stop the start. checkProfile may replace the
 * profile and checkMaxQueueTime may change the flags, so execute uses these fields when it calls
 * startCampaign.
 */
package com.syratec.cc.ui.control.campaign;

import com.syratec.cc.interfaces.AnsMachineTimeoutIsInvalidException;
import com.syratec.cc.interfaces.AutodialCampaignSuppressedException;
import com.syratec.cc.interfaces.BothIVRAndPromptAreSpecifiedInDispoException;
import com.syratec.cc.interfaces.CampaignAttributes;
import com.syratec.cc.interfaces.CampaignDoesNotExistException;
import com.syratec.cc.interfaces.CampaignException;
import com.syratec.cc.interfaces.CampaignStateValue;
import com.syratec.cc.interfaces.CanNotCreateCampaignMgrInstanceException;
import com.syratec.cc.interfaces.DialProfileInfo;
import com.syratec.cc.interfaces.DispositionCriteria;
import com.syratec.cc.interfaces.ExtensionIncorrectFormatException;
import com.syratec.cc.interfaces.ExtensionLengthTooLargeException;
import com.syratec.cc.interfaces.ExtensionLengthTooSmallException;
import com.syratec.cc.interfaces.IVRScriptNotFoundException;
import com.syratec.cc.interfaces.IllegalCampaignStateException;
import com.syratec.cc.interfaces.MaintenanceModeStartedException;
import com.syratec.cc.interfaces.MaxRunningCampaignsException;
import com.syratec.cc.interfaces.ProhibitedDialingModeException;
import com.syratec.cc.interfaces.PromptNotFoundException;
import com.syratec.cc.interfaces.WrapupDispositionIsNotRelatedWithCampaignException;
import com.syratec.cc.ui.i18n.common.Messages;
import com.syratec.cc.ui.i18n.xfiles.XStrings;
import com.syratec.constants.client.UIConstants;
import com.syratec.constants.client.nt.MessageConstants;
import com.syratec.inf.interfaces.FlagsUtil;
import com.syratec.ui.Five9OptionPane;
import com.syratec.util.Logger;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Map;

import javax.ejb.FinderException;
import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class StartCampaignTask extends AbstractCampaignTask {

    private final static Logger LOG = new Logger(StartCampaignTask.class);
    
    private final StartCampaignCallback callback;

    /**
     * A copy of the callback's flags taken in the constructor. checkMaxQueueTime may rewrite it
     * before execute sends it to startCampaign.
     */
    private long flags;
    /**
     * May be null after construction; checkProfile may replace it with fresher attributes.
     */
    private DialProfileInfo profile;

    public StartCampaignTask(StartCampaignCallback callback) {
        super(
            callback, 
            new int[] {CampaignStateValue.NOT_RUNNING, CampaignStateValue.STARTING},
            MessageConstants.MSG_STARTCAMPAIGN, 
            com.syratec.constants.client.MessageConstants.MSG_CAMPAIGN_CANNT_BE_STARTED, 
            null
        );
        LOG.entering("<init>", callback);

        this.callback = callback;
        
        flags = callback.getCampaignFlags();
        profile = callback.getProfile();
    }

    protected boolean prepare() throws CampaignException, CanNotCreateCampaignMgrInstanceException,
            CampaignDoesNotExistException {
        LOG.entering("prepare");

        // Non-ADVANCED campaigns skip all three checks. The || chain stops at the first failing
        // check, so checkDispositionCounts never dereferences a null profile: checkProfile has
        // already failed in that case.
        if (callback.getCampaignMode() == CampaignStateValue.ADVANCED) {
            if (!checkProfile() || !checkDispositionCounts() || !checkMaxQueueTime()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds a read-only, transparent HTML pane inside a borderless scroll pane sized 440 by 180,
     * so long training-mode text scrolls within a fixed-size dialog.
     */
    private void showTrainingModeInfo(Component parent) {
        final JEditorPane messagePane = new JEditorPane();
        messagePane.setEditable(false);
        messagePane.setContentType("text/html");
        messagePane.setText(Messages.MSG_CAMPAIGN_IS_IN_TRAINING_MODE);
        // Makes the HTML text use the component's font and foreground colour instead of the HTML
        // defaults.
        messagePane.putClientProperty("JEditorPane.honorDisplayProperties", Boolean.TRUE);
        messagePane.setOpaque(false);
        final JPanel pane = new JPanel(new BorderLayout());
        final JScrollPane scrollPane = new JScrollPane(messagePane);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        pane.add(scrollPane);
        pane.setPreferredSize(new Dimension(440, 180));
        Five9OptionPane.showMessageDialog(parent, pane);
    }

    protected void execute() throws RemoteException, FinderException, CampaignException,
            ExtensionLengthTooSmallException, ExtensionLengthTooLargeException,
            ExtensionIncorrectFormatException, BothIVRAndPromptAreSpecifiedInDispoException,
            PromptNotFoundException, IVRScriptNotFoundException, AnsMachineTimeoutIsInvalidException,
            IllegalCampaignStateException, CanNotCreateCampaignMgrInstanceException,
            CampaignDoesNotExistException, MaintenanceModeStartedException,
            MaxRunningCampaignsException, WrapupDispositionIsNotRelatedWithCampaignException, 
            ProhibitedDialingModeException, AutodialCampaignSuppressedException {
        LOG.entering("execute");
        // Uses the local flags, which may differ from the callback's. The training-mode test below
        // reads the callback again.
        callback.startCampaign(flags);
        // Runs only after startCampaign returns, so a start that throws never shows the
        // training-mode dialog.
        if (FlagsUtil.isSet(callback.getCampaignFlags(), CampaignAttributes.TRAINING_MODE)) {
            this.showTrainingModeInfo(callback.getFrame());
        }
    }

    private boolean checkProfile() {
        LOG.entering("checkProfile");

        // A null profile fails with a warning. Otherwise the latest attributes are fetched by id,
        // and a null reply keeps the existing profile, so the check still passes.
        if (profile == null) {
            Five9OptionPane.showWarningDialog(callback.getFrame(),
                    com.syratec.constants.client.MessageConstants.MSG_VAILD_PROFILE_SELECTED);
        } else {
            // read latest profile attributes
            DialProfileInfo profileValue = callback.getProfileAttributes(profile.getId());
            if (profileValue != null) {
                profile = profileValue;
            }
        }
        return (profile != null);
    }

    private boolean checkDispositionCounts() {
        String dispoCriteriaXml = profile.getDispositionCriteria();
        LOG.entering("checkDispositionCounts", dispoCriteriaXml);
        // A profile without disposition criteria passes. Unparsable XML is only logged, and the
        // check continues with whatever entries the unmarshalled object then holds.
        if (dispoCriteriaXml != null) {
            DispositionCriteria dc = new DispositionCriteria();
            try {
                dc.unmarshall(dispoCriteriaXml);
            } catch (Exception e) {
                LOG.warn("Exception occured while getting dispo criteria", e);
            }
            LOG.debug("checkDispositionCounts, entries verification");
            if (dc.getEntries() != null) {
                for (DispositionCriteria.Entry entry : dc.getEntries()) {
                    // Any entry count of zero or less rejects the profile. For example, counts 3,
                    // 0 and 5 fail at the second entry with one warning.
                    if (entry.count <= 0) {
                        Five9OptionPane.showWarningDialog(callback.getFrame(),
                                com.syratec.constants.client.MessageConstants.MSG_INVALID_PROFILE_ATTRIBUTES);
                        return false;
                    }
                }
            }
        }

        return true;
    }

    private boolean checkMaxQueueTime() throws CampaignException,
            CanNotCreateCampaignMgrInstanceException, CampaignDoesNotExistException {

        LOG.entering("checkMaxQueueTime");
        // Applies only when the skip flag is clear and the campaign is inbound or autodial. For
        // example, an autodial campaign with the skip flag set goes straight to true.
        if (!FlagsUtil.isSet(flags, CampaignAttributes.SKIP_QUEUE_TIME_WARNING_FLAG)
            && (FlagsUtil.isSet(flags, CampaignAttributes.INBOUND_FLAG) 
                || FlagsUtil.isSet(flags, CampaignAttributes.AUTODIAL_FLAG))) 
        {
            Map<String, Collection<String>> map;
            try {
                // Only RemoteException is caught here; the other declared exceptions propagate out
                // of prepare.
                map = callback.checkCampaignQueueTime(5000);
            } catch (RemoteException e) {
                LOG.warn("Exception occured while checking campaign queue time", e);
                Five9OptionPane.showWarningDialog(callback.getFrame(), MessageFormat.format(
                        com.syratec.constants.client.MessageConstants.MSG_CAMPAIGN_CANNT_BE_STARTED, callback.getCampaignName()));
                return false;
            }

            // Only emptiness matters here; the map's contents are never shown to the user.
            if ((map != null) && !map.isEmpty()) {
                final JCheckBox skipWarningCheckbox = new JCheckBox(
                        UIConstants.CHECKBOX_SKIP_QUEUE_TIME_WARNING);
                // The text is formatted with 60, and the checkbox travels in the same message
                // array, so the dialog shows both.
                Object[] msg = new Object[] {
                        MessageFormat.format(XStrings.MSG_RECOMMENDED_INBOUND_AUTODIAL_MAX_QUEUE_TIME, Integer.valueOf(60)),
                        skipWarningCheckbox};
                // Choosing No or closing the dialog both yield a value other than YES_OPTION, and
                // either one cancels the start.
                if (JOptionPane.showConfirmDialog(
                        callback.getFrame(), 
                        msg,
                        UIConstants.UI_WARNING,
                        JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) 
                {
                    LOG.entering("checkMaxQueueTime", false);
                    return false;
                } else {
                    if (skipWarningCheckbox.isSelected()) {
                        // On YES with the box ticked, the current flags and 29 go to toggleFlags,
                        // and the result replaces the field that startCampaign later receives.
                        flags = FlagsUtil.toggleFlags(flags, 29);
                    }
                }
            }
        }

        LOG.entering("checkMaxQueueTime", true);
        return true;
    }
}
