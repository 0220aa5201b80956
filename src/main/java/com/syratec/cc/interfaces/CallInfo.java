package com.syratec.cc.interfaces;

import com.syratec.inf.SecureValue;
import com.syratec.inf.cdr.interfaces.WorksheetInfo;
import com.syratec.inf.interfaces.CRMLookupResult;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

/**
 * What the server tells an agent about one call task. The call type is the legacy type id
 * (1 outbound, 2 inbound, 3 test, 4 manual, 5 autodial, 6 internal, 7 queue callback), or'ed with
 * the task mask (512 preview, 256 voicemail).
 */
@Getter
@Setter
public class CallInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String callSessionId;
    private long offerId;
    private int callType;
    private Long campaignId;
    private Long skillId;
    private Long userTransferringId;
    private String transferredFrom;
    private long queueTime;
    private String CDRSessionUUID;
    private long CDRSessionId;
    private String commentsText;
    private boolean internalReceiver;
    private String dnis;
    private String ani;
    @Getter(AccessLevel.NONE) @Setter(AccessLevel.NONE)
    private CRMLookupResult crmLookupResult;
    @Getter(AccessLevel.NONE)
    private boolean thisAgentInitiated;
    private Map<Long, SecureValue> callAttachedVariables = new HashMap<>();
    private String callAttachedText;
    private WorksheetInfo worksheet;
    private boolean transfer;
    private Long callbackId;
    private String callbackNumber;
    private boolean autoAnswerForced;
    private int inboundPause;
    private boolean dialing;
    private boolean consultCall;
    private String previewSessionId;
    private CampaignAttributes.ConferenceDispositioning conferenceDispositioning;
    private long avgSessionTime;
    private Collection<Long> transferConnectorIds;
    private Collection<RecordingValue> voiceAttachments;
    private VoicemailValue voicemail;
    private Preview preview;
    private CallWrapupData callWrapupData;

    public CRMLookupResult getCRMLookupResult() {
        return crmLookupResult;
    }

    public void setCRMLookupResult(CRMLookupResult crmLookupResult) {
        this.crmLookupResult = crmLookupResult;
    }

    public boolean getThisAgentInitiated() {
        return thisAgentInitiated;
    }

    private static int baseType(CallInfo info) {
        return info.getCallType() & 0xFF;
    }

    public static boolean isInternal(CallInfo info) {
        return baseType(info) == 6;
    }

    public static boolean isCallback(CallInfo info) {
        return info.getCallbackId() != null;
    }

    /**
     * Inbound calls, and internal calls this agent receives.
     */
    public static boolean isIncoming(CallInfo info) {
        return baseType(info) == 2 || isInternal(info) && info.isInternalReceiver();
    }

    public static boolean isTest(CallInfo info) {
        return baseType(info) == 3;
    }

    /**
     * Only numbers dialed for a campaign list (outbound, autodial, preview) go back to the list.
     */
    public static boolean canRecycle(CallInfo info) {
        int type = baseType(info);
        return type == 1 || type == 5 || (info.getCallType() & 512) != 0;
    }

    public static String getOurNumber(CallInfo info) {
        return isIncoming(info) ? info.getDnis() : info.getAni();
    }

    public static String getCustomerNumber(CallInfo info) {
        return isIncoming(info) ? info.getAni() : info.getDnis();
    }

    /**
     * The other party's number: for internal calls the other agent's, otherwise the customer's.
     */
    public static String getRemoteNumber(CallInfo info) {
        if (isInternal(info))
            return info.isInternalReceiver() ? info.getAni() : info.getDnis();
        return getCustomerNumber(info);
    }

    @Override
    public String toString() {
        return "CallInfo [callSessionId=" + callSessionId + ", offerId=" + offerId + ", callType=" + callType
                + ", campaignId=" + campaignId + ", ani=" + ani + ", dnis=" + dnis + "]";
    }

    /**
     * The preview settings of a preview task.
     */
    @Getter
    @Setter
    public static class Preview implements Serializable {
        private static final long serialVersionUID = 1L;

        private long timeout;
        private CampaignAttributes.PreviewTimeoutOperation previewTimeoutOperation;
    }

    /**
     * What the server decided for the wrap-up of a call: the disposition to use when wrap-up
     * expires and whether the agent then goes not ready, with which reason code.
     */
    @Setter
    public static class CallWrapupData implements Serializable {
        private static final long serialVersionUID = 1L;

        private long dispositionId;
        private boolean setAgentNotReady;
        private Long reasonCodeId;

        public long getDispositionId() {
            return dispositionId;
        }

        public boolean isSetAgentNotReady() {
            return setAgentNotReady;
        }

        public Long reasonCodeId() {
            return reasonCodeId;
        }
    }
}
