/*
 * Wraps a CallInfo and exposes its details as task data. Each getter returns a neutral value
 * (null, 0 or -1) while no info is set. setInfo replaces the wrapped call. getOurNumber and
 * getCustomerTitle first pick one side's number from the internal-call flags, then format it
 * through PhoneUtils.e164ToLocalizedTry. getCustomerTitle can also prefer a CRM record's display
 * text over the bare number.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.CallInfo;
import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.cc.ui.common.CRMRecordValueHelper;
import com.syratec.cc.ui.model.Model;
import com.syratec.inf.interfaces.CRMLookupResult;
import com.syratec.inf.interfaces.CRMRecordValue;

import java.util.Collection;

public abstract class BaseTaskInfo implements TaskInfo {

    /**
     * Set through setInfo; subclasses read it directly.
     */
    protected CallInfo info;

    @Override public boolean isInternal() {
        return info != null && CallInfo.isInternal(info);
    }

    @Override public long getCampaignId() {
        // The raw campaign id is passed through Model.convertCampaignId; with no call the result
        // is 0.
        return info != null ? Model.convertCampaignId(info.getCampaignId()) : 0;
    }

    @Override public String getTransferModule() {
        return info != null ? info.getTransferredFrom() : null;
    }

    @Override public Long getTransferUserId() {
        return info != null ? info.getUserTransferringId() : null;
    }

    @Override public Long getCallSkillId() {
        return info != null ? info.getSkillId() : null;
    }

    public long getQueueTime() {
        return info != null ? info.getQueueTime() : 0L;
    }

    @Override public String getCallSessionId() {
        return info != null ? info.getCallSessionId() : null;
    }

    @Override public String getCDRSessionId() {
        return info != null ? info.getCDRSessionUUID() : null;
    }

    @Override public long getOfferId() {
        return info != null ? info.getOfferId() : 0L;
    }

    public String getComments() {
        return info != null ? info.getCommentsText() : null;
    }

    @Override public int getCallType() {
        // -1 is the value used when no call is set.
        return info != null ? info.getCallType() : -1;
    }

    public String getOurNumber(PhoneUtils.NumberFormat nf) {
        if(info == null)
            return null;
        
        // The internal-receiver flag is checked before the internal-call test, so on that side the
        // dialled number (DNIS) is ours; if we placed an internal call, the caller number (ANI) is
        // ours; otherwise CallInfo.getOurNumber decides.
        String number;
        if(info.isInternalReceiver())
            number = info.getDnis();
        else if(CallInfo.isInternal(info))
            number = info.getAni();
        else
            number = CallInfo.getOurNumber(info);

        return PhoneUtils.e164ToLocalizedTry(number, nf);
    }

    void setInfo(CallInfo info) {
        this.info = info;
    }

    public CallInfo getInfo() {
        return info;
    }

    String getCustomerTitle(CRMRecordValue crm, PhoneUtils.NumberFormat nf) {
        return getCustomerTitle(info, crm, nf);
    }

    /**
     * For internal calls this picks the opposite side from getOurNumber, ANI when we receive and
     * DNIS when we call, and returns only that formatted number, ignoring crm.
     */
    public static String getCustomerTitle(CallInfo info, CRMRecordValue crm, PhoneUtils.NumberFormat nf) {
        if(CallInfo.isInternal(info)) {
            String number;
            if(info.isInternalReceiver()) {
                number = info.getAni();
            } else {
                number = info.getDnis();
            }

            return PhoneUtils.e164ToLocalizedTry(number, nf);
        }

        // With no record given, the call's own lookup result is used only when it holds exactly
        // one record; for example, 0 or 3 matches leave crm null, so the plain customer number is
        // returned.
        if(crm == null) {
            final CRMLookupResult crmLookupResult = info.getCRMLookupResult();
            if(crmLookupResult != null) {
                final Collection<? extends CRMRecordValue> crms = info.getCRMLookupResult().getRecords();
                if(crms.size() == 1) {
                    crm = crms.iterator().next();
                }
            }
        }

        String number = getCustomerNumber(info, nf);

        // A known record is turned into display text by CRMRecordValueHelper, given the formatted
        // number as well.
        if(crm != null) {
            return CRMRecordValueHelper.displayForRecord(crm, number, nf);
        }

        return number;
    }

    private static String getCustomerNumber(CallInfo info, PhoneUtils.NumberFormat nf) {
        return PhoneUtils.e164ToLocalizedTry(CallInfo.getCustomerNumber(info), nf);
    }

}
