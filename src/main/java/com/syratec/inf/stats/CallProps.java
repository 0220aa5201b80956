/*
 * Carries the measured facts of one call (ids, timestamps, durations, outcome flags and
 * queue-callback markers) as public fields that callers fill in and read directly. In the stats
 * code shown, a CallStatsUpdateEvent wraps one instance, takes its event window from createTime
 * and endTime, and passes the whole object to each holder's updateStatsForCall. The copy
 * constructor makes a field-by-field copy so a call's values can be kept apart from later edits to
 * the source object. toString builds a one-line dump for logging.
 */
package com.syratec.inf.stats;

/**
 * Every field is public and mutable, so any code holding a reference can change the values a stats
 * holder sees; pass a copy when the source object may still change.
 */
public class CallProps {

    public long sessionId;
    /**
     * CallStatsUpdateEvent.getTimestamp returns this value, so it sets the event's start time for
     * range checks.
     */
    public long createTime;
    /**
     * CallStatsUpdateEvent.getEndTimestamp returns this value as the event's end time.
     */
    public long endTime;
    public long callDuration;
    public long sessionDuration;
    public long wrapDuration;
    public long talkDuration;
    public boolean isPreviewCall = false;
    public boolean skippedInPreview = false;
    public boolean answeredByAgent = false;
    public boolean noPartyContactFlag = false;
    public long previewDuration;
    public long waitDuration;
    public long timeInQueue;
    public long timeOnHold;
    public double amount;
    /**
     * The id fields are boxed and so may be null; they start as null unless set, while the
     * primitive fields start at zero or false.
     */
    public Long dispositionId;
    public Long skillId;
    public Long userId;
    public Long destUserId;
    public Long campaignId;
    public Integer callType;
    public Long totalHoldTime;
    public boolean finishedInIVRSuccess = false;
    public boolean finishedInIVRError = false;
    public boolean abandoned = false;
    public boolean liveConnect = false;
    /**
     * Ignore the call stats in general CO stats, still count in program, list stats, etc.
     */
    public boolean ignoreForGeneralStatistics = false;
    /**
     * flag that ensures return call goes into right category
     */
    public boolean voicemailProcessingReturnedCall = false;
    /**
     * True if we must mark DialedNumberStats as is_queue_callback = true
     * flag set on disconnect event which indicate that initial call was Queue Callback
     */
    public boolean isQueueCallbackRegistered;
    /**
     * True if we must mark DialedNumberStats as is_queue_callback = true
     * flag set after first enter to queue for callback call
     */
    public boolean isQueueCallbackProcessing;
    /**
     * Indicate that call with Queue Callback finished and must be saved in DB
     * flag set when enter callback call to queue
     */
    public boolean isQueueCallbackFinished;
    /**
     * Time in queue of initial queueCallBack call
     * time populated from CallToDialEvent on disconnect
     */
    public long timeInQueueQCBAssigned;

    /**
     * indicate that no actual contact was made with cust party
     */
    public boolean isThirdParty;

    /**
     * Leaves every field at its declared or default value: zeros, false flags and null ids.
     */
    public CallProps() {

    }

    /**
     * Copies each field one by one, so any field added to the class must also be copied here or
     * copies will silently reset it to its default. Boxed values such as dispositionId or callType
     * are shared by reference, which is harmless because Long and Integer are immutable. A null
     * argument throws NullPointerException on the first read.
     */
    public CallProps(CallProps v) {
        this.sessionId = v.sessionId;
        this.createTime = v.createTime;
        this.endTime = v.endTime;
        this.callDuration = v.callDuration;
        this.sessionDuration = v.sessionDuration;
        this.wrapDuration = v.wrapDuration;
        this.talkDuration = v.talkDuration;
        this.isPreviewCall = v.isPreviewCall;
        this.skippedInPreview = v.skippedInPreview;
        this.answeredByAgent = v.answeredByAgent;
        this.noPartyContactFlag = v.noPartyContactFlag;
        this.previewDuration = v.previewDuration;
        this.waitDuration = v.waitDuration;
        this.timeInQueue = v.timeInQueue;
        this.timeOnHold = v.timeOnHold;
        this.amount = v.amount;
        this.dispositionId = v.dispositionId;
        this.skillId = v.skillId;
        this.userId = v.userId;
        this.destUserId = v.destUserId;
        this.campaignId = v.campaignId;
        this.callType = v.callType;
        this.totalHoldTime = v.totalHoldTime;
        this.finishedInIVRSuccess = v.finishedInIVRSuccess;
        this.finishedInIVRError = v.finishedInIVRError;
        this.abandoned = v.abandoned;
        this.liveConnect = v.liveConnect;
        ignoreForGeneralStatistics = v.ignoreForGeneralStatistics;
        voicemailProcessingReturnedCall = v.voicemailProcessingReturnedCall;
        this.isQueueCallbackRegistered = v.isQueueCallbackRegistered;
        this.isQueueCallbackProcessing = v.isQueueCallbackProcessing;
        this.isQueueCallbackFinished = v.isQueueCallbackFinished;
        this.timeInQueueQCBAssigned = v.timeInQueueQCBAssigned;
        this.isThirdParty = v.isThirdParty;
    }

    /**
     * Prints fields in an order that differs from the declarations, and some labels differ from
     * the field names: isPreviewCall appears as isPreview. Null boxed ids print as the word null.
     * The output ends with a closing brace followed by a space.
     */
    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append("{sessionId: ").append(sessionId);
        buf.append(", skillId: ").append(skillId);
        buf.append(", userId: ").append(userId);
        buf.append(", campaignId: ").append(campaignId);
        buf.append(", createTime: ").append(createTime);
        buf.append(", timeInQueue: ").append(timeInQueue);
        buf.append(", callDuration: ").append(callDuration);
        buf.append(", sessionDuration: ").append(sessionDuration);
        buf.append(", wrapDuration: ").append(wrapDuration);
        buf.append(", talkDuration: ").append(talkDuration);
        buf.append(", waitDuration: ").append(waitDuration);
        buf.append(", previewDuration: ").append(previewDuration);
        buf.append(", answeredByAgent: ").append(answeredByAgent);
        buf.append(", noPartyContactFlag: ").append(noPartyContactFlag);
        buf.append(", isPreview: ").append(isPreviewCall);
        buf.append(", skippedInPreview: ").append(skippedInPreview);
        buf.append(", timeOnHold: ").append(timeOnHold);
        buf.append(", amount: ").append(amount);
        buf.append(", dispositionId: ").append(dispositionId);
        buf.append(", destUserId: ").append(destUserId);
        buf.append(", callType: ").append(callType);
        buf.append(", totalHoldTIme: ").append(totalHoldTime);
        buf.append(", finishedInIVRSuccess: ").append(finishedInIVRSuccess);
        buf.append(", finishedInIVRError: ").append(finishedInIVRError);
        buf.append(", abandoned: ").append(abandoned);
        buf.append(", liveConnect: ").append(liveConnect);
        buf.append(", ignoreForGeneralStatistics: ").append(ignoreForGeneralStatistics);
        buf.append(", voicemailProcessingReturnedCall: ").append(voicemailProcessingReturnedCall);
        buf.append(", isQueueCallbackRegistered: ").append(isQueueCallbackRegistered);
        buf.append(", isQueueCallbackProcessing: ").append(isQueueCallbackProcessing);
        buf.append(", isQueueCallbackFinished: ").append(isQueueCallbackFinished);
        buf.append(", timeInQueueQCBAssigned: ").append(timeInQueueQCBAssigned);
        buf.append(", isThirdParty: ").append(isThirdParty);
        buf.append("} ");
        return buf.toString();
    }

}
