/*
 * Wraps a CallInfo and exposes its call attributes to the agent model, with every getter guarding
 * against a missing CallInfo. When no info is set, object getters return null, numeric getters
 * return zero, boolean checks return false, and the voice attachment list is empty. Several checks
 * delegate to static CallInfo helpers that take the whole info rather than to instance methods.
 * The package-private constructor and setDnis let code in this package build or adjust an
 * instance.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.CallInfo;
import com.syratec.cc.interfaces.CampaignAttributes;
import com.syratec.cc.interfaces.RecordingValue;
import com.syratec.cc.rec.RecordingType;
import com.syratec.inf.cdr.interfaces.WorksheetInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections15.CollectionUtils;
import org.apache.commons.collections15.Predicate;

public class CallTaskInfo extends BaseTaskInfo {

    /**
     * Stores the given CallInfo directly in the inherited info field; passing null is allowed and
     * makes every getter return its empty default.
     */
    @Deprecated
    public CallTaskInfo(CallInfo info) {
        this.info = info;
    }

    /** Real information about wrap up. **/
    public CallInfo.CallWrapupData getCallWrapupData() {
        return info != null ? info.getCallWrapupData() : null;
    }

    public boolean isInternalReceiver() {
        return (info != null) && info.isInternalReceiver();
    }

    public boolean isIncoming() {
        return (info != null) && CallInfo.isIncoming(info);
    }

    public boolean isTest() {
        return (info != null) && CallInfo.isTest(info);
    }

    public String getPreviewSessionId() {
        return info != null ? info.getPreviewSessionId() : null;
    }

    public Long getCallbackId() {
        return info != null ? info.getCallbackId() : null;
    }

    public CampaignAttributes.ConferenceDispositioning getConferenceDispositioning() {
        return info != null ? info.getConferenceDispositioning() : null;
    }

    public int getInboundPause() {
        return info != null ? info.getInboundPause() : 0;
    }

    public long getAvgSessionTime() {
        return info != null ? info.getAvgSessionTime() : 0;
    }

    public Collection<Long> getTransferConnectorIds() {
        return info != null ? info.getTransferConnectorIds() : null;
    }

    public String getAni() {
        return info != null ? info.getAni() : null;
    }

    public String getDnis() {
        return info != null ? info.getDnis() : null;
    }

    public String getCustomerNumber() {
        return info!= null ? CallInfo.getCustomerNumber(info) : null;
    }

    @Override
    public String getRemoteNumber() {
        return info!= null ? CallInfo.getRemoteNumber(info) : null;
    }

    public WorksheetInfo getWorksheet() {
        return info != null ? info.getWorksheet() : null;
    }

    /**
     * A result of 0 also covers the case of no info, so zero alone does not show that a session id
     * was recorded.
     */
    public long getCDRSessionLongId() {
        return info != null ? info.getCDRSessionId() : 0;
    }

    public boolean isAutoAnswerForced() {
        return (info !=null && info.isAutoAnswerForced());
    }

    public boolean canRecycle() {
        return (info != null) && CallInfo.canRecycle(info);
    }

    public Collection<RecordingValue> getVoiceAttachments() {
        // Both a missing info and a null attachment collection yield Collections.emptyList, which
        // is immutable, so callers cannot add to the result in that case.
        if (info == null || info.getVoiceAttachments() == null) {
            return Collections.emptyList();
        }
        // Create a new list, so we can modify it in a safe way
        List<RecordingValue> voiceAttachments = new ArrayList<RecordingValue>(info.getVoiceAttachments());
        // CollectionUtils.filter removes in place every element for which the predicate returns
        // false, so three recordings with one QCB_VOICEMAIL come back as a list of two.
        CollectionUtils.filter(voiceAttachments, new Predicate<RecordingValue>() {
            @Override
            public boolean evaluate(RecordingValue recording) {
                //there may be a case when qcb recordings are being saved in attachments
                //so we filter them out
                return (recording.getType() != RecordingType.QCB_VOICEMAIL);
            }
        });

        return voiceAttachments;
    }

    public boolean isConsultCall() {
        return info != null ? info.isConsultCall() : false;
    }

    CallTaskInfo() {
    }

    /**
     * Writes straight through to the wrapped info, so info must be set first; unlike the getters,
     * this has no null guard.
     */
    void setDnis(String dnis) {
        info.setDnis(dnis);
    }

    @Override
    public String toString() {
        // Shows only the transfer connector ids, printed as null when info is missing.
        return "CallTaskInfo [transferConnectors=" + getTransferConnectorIds() + "]";
    }
}
