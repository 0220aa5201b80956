/*
 * Defines the operations on one call detail record session. It creates participants of each kind
 * from their parameter structures and tracks the main and after-call-work participants. It records
 * dispositions, surveys, worksheets, comments, attached data and variables, and it logs recording
 * and ACD task events. Many of these methods also take a CDRParticipant or user ID argument. The
 * nested SessionResultFlags reduces three outcome booleans to a single TelecomRegulationStatus.
 */
package com.syratec.inf.cdr.interfaces;

import com.syratec.cc.cav.SystemCAVAccessorInterface;
import com.syratec.inf.SecureValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public interface CDRSession {
    long getId();

    String getUUID();

    CallType getType();

    long getFlags();

    AgentParticipant createAgentParticipant(AgentParticipantParams participantParams);

    AgentVoicemailParticipant createAgentVMParticipant(long agentId, long voicemailId);
    /**
     * Only this creator and createTextParticipant declare CDRAccountException, so callers of the
     * other creators do not have to handle it.
     */
    PSTNParticipant createPSTNParticipant(PSTNParticipantParams params) throws CDRAccountException;



    IVRParticipant createIVRParticipant(IVRParticipantParams participantParams);

    ACDParticipant createACDParticipant(ACDParticipantParams participantParams);

    TextParticipant createTextParticipant(TextParticipantParams txp) throws CDRAccountException;

    String getPreviewTaskId();

    /**
     * Takes the same ACD parameter structure as createACDParticipant, whose builder carries the
     * skill list and the voicemail ID.
     */
    SkillVoicemailParticipant createSkillVMParticipant(ACDParticipantParams acdParticipantParams);

    /**
     * Each constant carries an explicit integer from getDbId(). The values 0 to 3 match
     * declaration order, but reordering the constants would change ordinal() and leave getDbId()
     * unchanged.
     */
    enum Relation {
        NONE(0),
        CALLBACK(1),
        VIVR_CALLBACK(2),
        MISSED_CALL(3);

        public int getDbId() {
            return dbId;
        }

        Relation(int dbId) {
            this.dbId = dbId;
        }

        private final int dbId;
    }

    void setCrmId(long crmSessionId);

    long getCrmId();

    void flush(long accountId, long crmId);

    boolean setDisposition(long dispositionId, long userId, CDRParticipant participant);

    CDRParticipant getACWParticipant();

    /**
     * The disposition ID is boxed here and in the preliminary and final getters, so the types
     * allow null to be passed or returned.
     */
    void setPreliminaryDispositionId(long userId, Long dispositionId, CDRParticipant participant);

    Long getPreliminaryDispositionId();

    boolean setSurveyResult(long surveyId, long result, CDRParticipant participant);

    void startSurveyCampaign(long userId, long campaignId, CDRParticipant participant);

    long getSurveyCampaignId();

    Long getDispositionId();

    CDRParticipant getDispositionSetBy();

    void setWorksheet(WorksheetInfo worksheetInfo);

    ArrayList<WorksheetInfo> getWorksheets(WorksheetInfo.WorksheetType dispositionType);

    void setComments(CommentsInfo commentsInfo);

    ArrayList<CommentsInfo> getComments(CommentsInfo.CommentsType commentsType);

    CDRParticipant setMainParticipant(CDRParticipant participant);

    CDRParticipant getMainParticipant();

    Object setCallAttachedData(CallAttachedData dataDescription, Object value);

    Object getCallAttachedData(CallAttachedData dataDescription);

    Map<Long, SecureValue> getCallAttachedVariables();

    SystemCAVAccessorInterface getSystemCAVAccessor(boolean b);

    void setCallAttachedVariables(Map<Long, SecureValue> value);

    void setCallAttachedVariable(Long key, SecureValue value);

    SecureValue getCallAttachedVariable(Long key);

    void setCustomCallField(long key, String value);

    void saveCustomCallFields(Map<Long, String> callFields);

    void getCRMSessionAttributes(CRMSessionValueCallback callback);

    long getDispositionTime();

    long getFirstAnswerTime();

    long getDispositionUserId();

    long getCampaignId();

    long getLastCampaignId();

    long getListId();

    boolean isDispositioned();

    String getNumber();

    SessionResultFlags getSessionResultFlags();

    String getCallAttachedText();

    void setCallAttachedText(String text);

    void logVideoEvent(CDRParticipant participant, CDRParticipant peerParticipant, long time, SegmentEvent event);

    /**
     * Returns a long; the stop, retain and discard calls below each identify their recording by a
     * long recId.
     */
    long recordingStarted(long accountId, long creationTime, RecordingKind regular_recording,
                          Collection<CDRParticipant> listeners, CDRParticipant initiator);

    void recordingStopped(long recId, long time, CDRParticipant participant, Collection<CDRParticipant> listeners);

    void recordingRetained(long recId, long time, long userId, String note);

    void recordingDiscarded(long recId, long time);

    void taskEnteredAcd(TaskCreationParams taskCreationParams);

    void taskLeftAcd(long taskId, String callbackTaskLeftAcdReason, long time, long taskQueueId);

    enum TelecomRegulationStatus {
        ABANDONED,
        LIVE_CONNECT,
        OTHER;
    }

    /**
     * Immutable holder of three outcome booleans exposed as public final fields.
     */
    class SessionResultFlags {
        public final boolean abandoned;
        public final boolean liveConnect;
        public final boolean noPartyContact;

        public SessionResultFlags(boolean abandoned, boolean liveConnect, boolean noPartyContact) {
            this.abandoned = abandoned;
            this.liveConnect = liveConnect;
            this.noPartyContact = noPartyContact;
        }

        public TelecomRegulationStatus getRegulationStatus() {
            // Abandoned takes priority over live connect, so with both true the result is
            // ABANDONED; with all flags false the result is OTHER, and noPartyContact never
            // affects the status.
            if (abandoned) {
                return TelecomRegulationStatus.ABANDONED;
            } else if (liveConnect) {
                return TelecomRegulationStatus.LIVE_CONNECT;
            } else {
                return TelecomRegulationStatus.OTHER;
            }
        }
    }
}
