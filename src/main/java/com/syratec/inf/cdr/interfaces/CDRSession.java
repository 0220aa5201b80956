/*
 * Defines a session that holds the shared record of one call or task and produces its
 * participants. The create methods build the participant kinds (agent, voicemail, PSTN, IVR, ACD,
 * text, skill voicemail) from parameter objects or ids, and the session keeps a main participant.
 * A disposition, a survey result, worksheets and comments are set against a given participant. The
 * session also holds attached data, secure variables, custom fields and attached text, and it
 * takes recording, video and ACD task events. SessionResultFlags reduces the session outcome to a
 * regulation status.
 */
package com.syratec.inf.cdr.interfaces;

import com.syratec.cc.cav.SystemCAVAccessorInterface;
import com.syratec.inf.SecureValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public interface CDRSession
{
	/**
	 * Each constant carries a fixed integer id from 0 for NONE to 3 for MISSED_CALL. That id is
	 * separate from ordinal() only by convention, since the two happen to match here.
	 */
	enum Relation
	{
		NONE(0), CALLBACK(1), VIVR_CALLBACK(2), MISSED_CALL(3);
		private final int	dbId;

		public int getDbId()
		{
			return dbId;
		}

		Relation(int dbId)
		{
			this.dbId = dbId;
		}
	}

	enum TelecomRegulationStatus
	{
		ABANDONED,
		LIVE_CONNECT,
		OTHER
	}

	/**
	 * Immutable holder of three outcome flags, all set once in the constructor.
	 */
	class SessionResultFlags
	{
		public final boolean	abandoned, liveConnect, noPartyContact;

		public SessionResultFlags(boolean abandoned, boolean liveConnect, boolean noPartyContact)
		{
			super();
			this.abandoned = abandoned;
			this.liveConnect = liveConnect;
			this.noPartyContact = noPartyContact;
		}

		/**
		 * Abandoned wins over live connect, and noPartyContact never affects the result. For
		 * example, abandoned=true with liveConnect=true gives ABANDONED, and false/true gives
		 * LIVE_CONNECT.
		 */
		public TelecomRegulationStatus getRegulationStatus()
		{
			if (abandoned)
				return TelecomRegulationStatus.ABANDONED;
			if (liveConnect)
				return TelecomRegulationStatus.LIVE_CONNECT;
			return TelecomRegulationStatus.OTHER;
		}
	}

	long getId();

	String getUUID();

	CallType getType();

	long getFlags();

	AgentParticipant createAgentParticipant(AgentParticipantParams params);

	AgentVoicemailParticipant createAgentVMParticipant(long linkedId, long ts);

	/**
	 * Only the PSTN and text creators declare CDRAccountException, so callers of these two must
	 * handle it.
	 */
	PSTNParticipant createPSTNParticipant(PSTNParticipantParams params) throws CDRAccountException;

	IVRParticipant createIVRParticipant(IVRParticipantParams params);

	ACDParticipant createACDParticipant(ACDParticipantParams params);

	TextParticipant createTextParticipant(TextParticipantParams params) throws CDRAccountException;

	String getPreviewTaskId();

	SkillVoicemailParticipant createSkillVMParticipant(ACDParticipantParams params);

	void setCrmId(long id);

	long getCrmId();

	void flush(long flags, long flagsEx);

	boolean setDisposition(long dispositionId, long dispositionLevel, CDRParticipant p);

	CDRParticipant getACWParticipant();

	void setPreliminaryDispositionId(long value, Long dispositionUserId, CDRParticipant fromParticipant);

	Long getPreliminaryDispositionId();

	boolean setSurveyResult(long result, long dispositionLevel, CDRParticipant p);

	void startSurveyCampaign(long surveyCampaignId, long surveyDid, CDRParticipant p);

	long getSurveyCampaignId();

	Long getDispositionId();

	CDRParticipant getDispositionSetBy();

	void setWorksheet(WorksheetInfo w);

	ArrayList<WorksheetInfo> getWorksheets(WorksheetInfo.WorksheetType type);

	void setComments(CommentsInfo c);

	ArrayList<CommentsInfo> getComments(CommentsInfo.CommentsType type);

	/**
	 * Sets the main participant of the session.
	 * 
	 * @return new main participant in session
	 */
	CDRParticipant setMainParticipant(CDRParticipant p);

	CDRParticipant getMainParticipant();

	Object setCallAttachedData(CallAttachedData dataType, Object data);

	Object getCallAttachedData(CallAttachedData dataType);

	/**
	 * Attached variables are keyed by Long and hold SecureValue. They can be replaced as a whole
	 * map or read and written one key at a time.
	 */
	Map<Long, SecureValue> getCallAttachedVariables();

	SystemCAVAccessorInterface getSystemCAVAccessor(boolean elevateAccess);

	void setCallAttachedVariables(Map<Long, SecureValue> callAttachedVariables);

	void setCallAttachedVariable(Long key, SecureValue value);

	SecureValue getCallAttachedVariable(Long key);

	void setCustomCallField(long field, String value);

	void saveCustomCallFields(Map<Long, String> fields);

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

	void logVideoEvent(CDRParticipant forCall, CDRParticipant forParticipant, long type, SegmentEvent event);

	/**
	 * Every recording event takes a time and a linkedId. Only recordingStarted returns a value (a
	 * long), while the stop, retain and discard calls return nothing.
	 */
	long recordingStarted(long time, long linkedId, RecordingKind kind, Collection<CDRParticipant> appliesTo, CDRParticipant forParticipant);
	void recordingStopped(long time, long linkedId, CDRParticipant forCall, Collection<CDRParticipant> appliesTo);
	void recordingRetained(long time, long linkedId, long securityRecordingId, String recordingName);
	void recordingDiscarded(long time, long linkedId);

	/**
	 * Entry into the ACD takes a params object, while leaving it names the task by its long taskId
	 * together with a result text.
	 */
	void taskEnteredAcd(TaskCreationParams params);

	void taskLeftAcd(long time, String resultText, long taskId);
}
