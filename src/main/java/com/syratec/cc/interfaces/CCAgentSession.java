package com.syratec.cc.interfaces;

import com.syratec.cc.connectors.ConnectorExecutionResultInfo;
import com.syratec.cc.interfaces.agent.AgentCAVValue;
import com.syratec.cc.interfaces.agent.AgentCRMFieldInfoLight;
import com.syratec.cc.interfaces.agent.AgentCampaignProfileValue;
import com.syratec.cc.interfaces.agent.AgentConnectorValue;
import com.syratec.cc.interfaces.agent.AgentDispositionValue;
import com.syratec.cc.interfaces.agent.AgentGroupValue;
import com.syratec.cc.interfaces.agent.AgentIssueData;
import com.syratec.cc.interfaces.agent.AgentManualCallsConfig;
import com.syratec.cc.interfaces.agent.AgentPromptValue;
import com.syratec.cc.interfaces.agent.AgentReasonCodeValue;
import com.syratec.cc.interfaces.agent.AgentUserGroupValue;
import com.syratec.cc.interfaces.agent.AgentUserValue;
import com.syratec.cc.interfaces.agent.CampaignDispositionsInfo;
import com.syratec.cc.ui.common.CallSession;
import com.syratec.cc.vm.common.Selector;
import com.syratec.cc.vm.common.VoicemailException;
import com.syratec.cc.vm.common.VoicemailField;
import com.syratec.cc.vm.common.VoicemailNotFoundException;
import com.syratec.cti.verint.SessionRecordingException;
import com.syratec.cti.verint.ris.ContentType;
import com.syratec.db.DatabaseException;
import com.syratec.inf.acct.interfaces.InsufficientFundsException;
import com.syratec.inf.acct.interfaces.PSTNBillRateNotFoundException;
import com.syratec.inf.cdr.interfaces.CommentsInfo;
import com.syratec.inf.interfaces.CRMAmbiguityException;
import com.syratec.inf.interfaces.CRMCursor;
import com.syratec.inf.interfaces.CRMFieldValueIncorrectException;
import com.syratec.inf.interfaces.CRMLookupResult;
import com.syratec.inf.interfaces.CRMRecordDoesNotExistException;
import com.syratec.inf.interfaces.CRMRecordDuplicateException;
import com.syratec.inf.interfaces.CRMRecordObsoleteException;
import com.syratec.inf.interfaces.CRMRecordValue;
import com.syratec.inf.interfaces.CRMSessionLookupResult;
import com.syratec.inf.interfaces.CRMSessionValue;
import com.syratec.inf.interfaces.CallExpiredException;
import com.syratec.inf.interfaces.CallLookupResult;
import com.syratec.inf.interfaces.CallNotFoundException;
import com.syratec.inf.interfaces.CallerDisconnectedException;
import com.syratec.inf.interfaces.ContactLookupCriteria;
import com.syratec.inf.interfaces.DNCNumberException;
import com.syratec.inf.interfaces.FieldDoesNotExistException;
import com.syratec.inf.interfaces.IllegalCallStateException;
import com.syratec.inf.interfaces.InfException;
import com.syratec.inf.interfaces.LookupCRMSessionsOption;
import com.syratec.inf.interfaces.MultipleCRMLookupException;
import com.syratec.inf.interfaces.OutOfHardwareResources;
import com.syratec.inf.interfaces.RemoteBlockFile;
import com.syratec.inf.interfaces.SimilarCRMRecordException;
import com.syratec.inf.interfaces.UploadFile;
import com.syratec.util.Pair;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.rmi.RemoteException;
import java.security.AccessControlException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;

/**
 * Agent-side session operations. Every method declares RemoteException, so any call can fail for
 * transport reasons alone, apart from the domain exceptions listed beside it. CONTACT_LOOKUP_LIMIT
 * caps contact lookup results at 1000.
 */
public interface CCAgentSession extends CCUserSession {

	/**
	 * Maximum number of contact lookup results
	 */
	public static final int CONTACT_LOOKUP_LIMIT = 1000;

	/**
	 * Takes no user argument, so the user is the one bound to this session.
	 */
	public com.syratec.cc.interfaces.UserInfo getUserInfo() throws RemoteException;

	/**
	 * The three changeReadyState variants take identical arguments and differ only in name. Keep
	 * their signatures in step when a parameter is added. reasonId is a primitive long, so a value
	 * must always be passed.
	 */
	public com.syratec.cc.interfaces.StateUpdate changeReadyState(boolean makeReady, boolean setDNDIfLoggingOut, 
			long reasonId) throws RemoteException;

	/**
	 * Same arguments as changeReadyState and changeReadyStateAtEndOfCall.
	 */
	public com.syratec.cc.interfaces.StateUpdate changeReadyStateImmediately(boolean makeReady,
			boolean setDNDIfLoggingOut, long reasonId) throws RemoteException;

	/**
	 * Same arguments as changeReadyState and changeReadyStateImmediately.
	 */
	public com.syratec.cc.interfaces.StateUpdate changeReadyStateAtEndOfCall(boolean makeReady, boolean setDNDIfLoggingOut,
			long reasonId) throws RemoteException;

	/**
	 * Returns a collection of ids rather than void. Callers should use the returned ids, which are
	 * not promised to equal newSkills.
	 */
	public Collection<Long> setActiveSkills(Collection<Long> newSkills) throws RemoteException;

	/**
	 * used to inform the agent session that the JMS connection is broken
	 */
	public void logBadJmsConnection() throws RemoteException;

	/**
	 * Start requested test call
	 * @throws Exception 
	 */
	public void requestTestCall() throws RemoteException, Exception;

	/**
	 * Accepting can fail with CallExpiredException or CallerDisconnectedException, both checked.
	 * Callers must handle a task that ended before the accept arrived. gracefulAccept and
	 * gracefulRemove are passed as separate flags.
	 */
	public void taskAccepted(TaskId taskId, long reasonId, 
			boolean gracefulAccept, boolean gracefulRemove) throws RemoteException, CallExpiredException, 
			CallerDisconnectedException;
	
	/**
	 * Rejecting can fail in the same two ways as accepting.
	 */
	public void taskRejected(TaskId taskId, long reasonId) throws RemoteException,  
			CallExpiredException, CallerDisconnectedException;

	/**
	 * Takes a plain call id, unlike taskAccepted and taskRejected, which take a TaskId.
	 */
	public void callDisconnected(String callId) throws RemoteException;
	
	/**
	 * Keyed by call group id, not call id. CallAttachedData records which fields were set, so
	 * unset comments, worksheet or text differ from values set to null.
	 */
	public void setCallAttachedData(String callGroupId, CallAttachedData data) throws RemoteException;

	/**
	 * Return comments for specified call id
	 * @param callId
	 * @return comments
	 * @throws RemoteException
	 */
	public ArrayList<CommentsInfo> getComments(String callId) throws RemoteException;

	/**
	 * crmId is a boxed Long and may be null. updateRecordState takes primitive ids and cannot take
	 * null.
	 */
	public void setCallCRMId(String callId, Long crmId) throws RemoteException;

	/**
	 * All ids are primitives, so every call names a concrete record and state.
	 */
	public void updateRecordState(String callId, long crmId, long stateId) throws RemoteException;

	/**
	 * Declares only RemoteException, unlike accept and reject, which also list the call-ended
	 * exceptions.
	 */
	public void taskDispositioned(TaskId taskId, long reasonId, long dispositionId) throws RemoteException;

	/**
	 * Takes no call id and declares Exception, so callers must catch the broad type.
	 */
	public void extendCall() throws RemoteException, Exception;
	
	/**
	 * campaignId may be null; reasonCodeId is a primitive and may not.
	 */
	public void cancelExtendCall(String callId, Long campaignId, long reasonCodeId)
			throws RemoteException, Exception;

	/**
	 * Hold, park and retrieve declare Exception, so the compiler cannot list their failure modes
	 * for callers.
	 */
	public void placeCallOnHold(String callId) throws RemoteException, Exception;

	/**
	 * CallNotFoundException is named beside Exception, so callers can catch it in its own handler
	 * before the general one.
	 */
	public void takeCallOffHold(String callId) throws RemoteException, CallNotFoundException, Exception;

	public void parkCall(String callId) throws RemoteException, Exception;

	public void retrieveCall(String callId) throws RemoteException, Exception;

	/**
	 * type is a plain int. skillId is nullable while the reason code is a required long.
	 */
	public void transfer(TaskId id, Address address, int type, boolean isValInterrupt, Long skillId,
			long reasongCodeId) throws RemoteException, Exception;

	/**
	 * Same as transfer but without the interrupt flag, and it takes the parked call's TaskId.
	 */
	public void transferParkedCall(TaskId parkedTaskId, Address address, int type, 
			Long skillId, long reasongCodeId) throws RemoteException, Exception;

	/**
	 * transferComplete and transferCancel take a call id, whereas transfer takes a TaskId.
	 */
	public void transferComplete(String callId) throws RemoteException, Exception;

	public void transferCancel(String callId) throws RemoteException, Exception;

	/**
	 * Names its two failures, with the simultaneous-recording limit as its own type.
	 * stopRecordingCall declares only Exception.
	 */
	public void startRecordingCall(String callId) throws RemoteException, RecordingException, 
			MaxSimultaneousRecordingsReachedException;

	public void stopRecordingCall(String callId) throws RemoteException, Exception;

	/**
	 * Pause and resume take the same three arguments and throw the same exceptions; change the
	 * pair together.
	 */
	public void pauseVerintCallRecording(String callId, ContentType contentType, String identifier) throws RemoteException, SessionRecordingException;
	public void resumeVerintCallRecording(String callId, ContentType contentType, String identifier) throws RemoteException, SessionRecordingException;

	/**
	 * The only conference method here that returns a value; the others are void.
	 */
	public CallInfo conferenceIn(String conferenceId, Address address, boolean playMOH,
			boolean canHangupFirst) throws RemoteException, Exception;

	/**
	 * Takes a call id, while the add, remove, hold and unhold conference methods take a conference
	 * id.
	 */
	public void completeConference(String callId) throws RemoteException, Exception;

	/**
	 * Add another party to an existing conference
	 * @param conferenceId
	 * @param callId
	 * @throws RemoteException
	 */
	public void addCallToConference(String conferenceId, String callId) throws RemoteException, Exception;

	/**
	 * Removes a party from an existing conference
	 * @param conferenceId
	 * @param callId
	 * @param hangupWhenRemoved
	 * @throws RemoteException
	 */
	public void removeCallFromConference(String conferenceId, String callId, boolean hangupWhenRemoved) throws RemoteException, Exception;

	/**
	 * Places other parties in the conference on hold.
	 *
	 * @param conferenceId conference from which other parties will be placed on hold
	 * @param excludedCallId call participating 
	 * @throws RemoteException
	 */
	public void holdConferenceParticipant(String conferenceId, String excludedCallId) throws RemoteException, ConferenceException;

	/**
	 * Takes other parties in the conference off hold.
	 *
	 * @param conferenceId conference from which other parties will be taken off hold
	 * @param excludedCallId call participating 
	 * @throws RemoteException
	 */
	public void unholdConferenceParticipant(String conferenceId, String excludedCallId) throws RemoteException, ConferenceException;

	/**
	 * skillId is nullable and the reason code is a required long, as in transfer. comments is
	 * passed with the call.
	 */
	public void leaveConference(String callId, Long skillId, long reasongCodeId, String comments) throws RemoteException, Exception;

	public void registerCallSession(CallSession callSession) throws RemoteException;

	/**
	 * Get names of numbers in the number plan
	 * @return names of numbers in the number plan
	 */
	public String[] getNumberNames() throws RemoteException;

	/**
	 * Get all skills for all campaigns
	 * @return
	 */
	public Collection<AgentUserGroupValue> getAllSkills() throws RemoteException, FinderException;

	/**
	 * @return list of campaigns for this agent
	 * @throws RemoteException
	 * @throws FinderException
	 */
	public Collection<Long> getAvailableCampaigns() throws RemoteException, FinderException;

	/**
	 * Get campaigns for this agent.
	 * @return information about campaigns for this agent
	 * @throws RemoteException
	 */
	public Collection<AgentCampaignValue> getCampaigns() throws RemoteException;

	/**
	 * @return list of users
	 * @throws RemoteException
	 * @throws FinderException
	 */
	public Collection<AgentUserValue> getUsers() throws RemoteException, FinderException;
	
	/**
	 * @return list of dispositions
	 * @throws RemoteException
	 */
	public Collection<AgentDispositionValue> getDispositions() throws RemoteException;
	
	/**
	 * @return list of speed dials
	 * @throws RemoteException
	 */
	public Collection<SpeedDialLightValue> getSpeedDials() throws RemoteException;

	/**
	 * @return list of available connectors
	 * @throws RemoteException
	 * @throws FinderException
	 */
	public Collection<AgentConnectorValue> getConnectors() throws RemoteException, FinderException;

	/**
	 * @return list of reason codes
	 * @throws RemoteException
	 */
	public Collection<AgentReasonCodeValue> getReasonCodes() throws RemoteException;

	/**
	 * @return list of prompts
	 * @throws RemoteException
	 */
	public Collection<AgentPromptValue> getPrompts() throws RemoteException;

	/**
	 * @return custom attribute values
	 * @throws RemoteException
	 */
	public Collection<AgentCAVValue> getCAVs() throws RemoteException;

	/**
	 * @return The available agent groups
	 * @throws RemoteException
	 */
	public Collection<AgentGroupValue> getAgentGroups() throws RemoteException;

	/**
	 * @param campaignId
	 * @return Script for the specified campaign
	 * @throws RemoteException
	 * @throws FinderException
	 */
	public byte[] getScriptForCampaign(Long campaignId) throws RemoteException, FinderException;

	/**
	 * @param campaignId
	 * @param how
	 * @return Dispositions for specified campaign
	 * @throws RemoteException
	 * @throws FinderException
	 */
	public CampaignDispositionsInfo getDispositionsForCampaign(Long campaignId, int how) throws RemoteException, FinderException;

	/**
	 * @param campaignId
	 * @return Worksheet for specified campaign
	 * @throws RemoteException
	 * @throws FinderException
	 */
	public Collection<PDQuestionValue> getWorksheetForCampaign(Long campaignId) throws RemoteException, FinderException;
	
	/**
	 * @return assigned connectors for specified campaign
	 * @throws RemoteException
	 * @throws FinderException
	 */
	public Collection<Long> getConnectorsForCampaign(Long campaignId) throws RemoteException, FinderException;

	/**
	 * @return scheduled callbacks
	 */
	public Collection<CallbackValue> getCallbacks() throws RemoteException, FinderException;

	/**
	 * Add scheduled callback
	 * 
	 * @param callbackValue
	 * @throws RemoteException
	 */
	public Long addCallback(CallbackValue callbackValue) throws RemoteException, FinderException, CreateException;

	/**
	 * Remove scheduled callback
	 * 
	 * @param callbackValue
	 *            callback to remove
	 */
	public void removeCallback(CallbackValue callbackValue) throws RemoteException, FinderException, RemoveException;

	/**
	 * Update scheduled callback
	 * 
	 * @param callbackValue
	 * @throws RemoteException
	 */
	public void updateCallback(CallbackValue callbackValue) throws RemoteException, FinderException;

	/**
	 * @param from
	 * @param to
	 * @param filterByLastChanged 
	 * @return scheduled callbacks between 'from' and 'to'
	 * @throws RemoteException
	 * @throws FinderException
	 */
	public Collection<CallbackValue> getCallbacks(long from, long to, boolean filterByLastChanged)
		throws RemoteException, FinderException;

	/**
	 * Make an outbound call to an address with an optional campaign associated
	 * with the call.
	 * 
	 * @param address
	 *            the address to call
	 * @param skillId
	 *            the campaign (if any)
	 * @param reason
	 *            reason for outbound call (UI action)
	 * @throws RemoteException
	 * @throws com.syratec.cc.interfaces.MakeCallException
	 * @throws com.syratec.cc.interfaces.StationConnectException
	 * @throws com.syratec.inf.acct.interfaces.InsufficientFundsException
	 * @throws com.syratec.inf.interfaces.CRMAmbiguityException
	 * @throws com.syratec.inf.interfaces.DNCNumberException
	 * @throws ObjectNotFoundException
	 * @throws MultipleCRMLookupException
	 */
	public void makeCall(Address address, Long skillId, MakeCallReason reason) throws RemoteException,
			MakeCallException, StationConnectException, InsufficientFundsException, CallNotInTimeException,
			CRMAmbiguityException, DNCNumberException, ObjectNotFoundException, MultipleCRMLookupException,
			PSTNBillRateNotFoundException;
	
	/**
	 * @param selector
	 * @return A list of associated personal voicemails
	 * @throws RemoteException
	 * @throws DatabaseException 
	 */
	public List<VoicemailValue> getPersonalVoicemails(Selector<VoicemailField> selector) throws RemoteException, DatabaseException;

	/**
	 * @return Personal voicemail counts
	 * @throws RemoteException
	 * @throws DatabaseException 
	 */
	public Pair<Integer, Integer> getPersonalVoicemailCount() throws RemoteException, DatabaseException;

	/**
	 * @param voicemailId
	 * @throws RemoteException
	 * @throws VoicemailNotFoundException 
	 * @throws DatabaseException 
	 */
	public void removePersonalVoicemail(long voicemailId) throws RemoteException, VoicemailNotFoundException, DatabaseException;

	/**
	 * @param voicemailId
	 * @param callerId
	 * @param title
	 * @throws RemoteException
	 * @throws VoicemailNotFoundException 
	 * @throws DatabaseException 
	 */
	public VoicemailValue updatePersonalVoicemail(long voicemailId, String callerId, String title)
			throws RemoteException, VoicemailNotFoundException, DatabaseException;

	/**
	 * Clear the new flag of a personal voicemail
	 * @param voicemailId
	 * @throws RemoteException
	 * @throws VoicemailNotFoundException
	 * @throws DatabaseException
	 */
	public VoicemailValue clearPersonalVoicemailNewFlag(long voicemailId)
			throws RemoteException, VoicemailNotFoundException, DatabaseException;

	/**
	 * Transfer a personal voicemail
	 * 
	 * @throws RemoteException
	 * @throws VoicemailNotFoundException
	 * @throws DatabaseException
	 * @throws VoicemailException
	 */
	public void transferPersonalVoicemail(long voicemailId, Address address) throws RemoteException,
			VoicemailNotFoundException, DatabaseException, VoicemailException;

	/**
	 * Transfer a skill voicemail
	 * 
	 * @throws RemoteException
	 * @throws VoicemailNotFoundException
	 * @throws DatabaseException
	 * @throws VoicemailException
	 */
	public void transferSkillVoicemail(String callId, Long skillId, Address address) throws RemoteException,
			VoicemailNotFoundException, DatabaseException, VoicemailException;

	/**
	 * Get the recording contents/file for the specified recordingId
	 * @param recordingId
	 * @return the recording contents/file
	 * @throws RemoteException
	 */
	public RemoteBlockFile getRecording(Long recordingId) throws RemoteException, FinderException, 
		FileNotFoundException, DatabaseException;

	/**
	 * Returns the requested CRM records
	 * @param recordIds
	 * @return CRM Records requested
	 * @throws RemoteException 
	 * @throws InfException 
	 */
	public CRMRecordValue[] getCRMRecords(long[] recordIds) throws RemoteException, InfException;
	
	/**
	 * Add a CRM Record 
	 * @param record
	 * @throws RemoteException
	 * @throws CRMRecordDuplicateException 
	 * @throws CRMFieldValueIncorrectException 
	 * @throws SimilarCRMRecordException 
	 * @throws InfException 
	 * @deprecated
	 */
	@Deprecated
	public CRMRecordValue addCRMRecord(CRMRecordValue record) throws RemoteException, CRMRecordDuplicateException,
			CRMFieldValueIncorrectException, SimilarCRMRecordException, InfException;

	/**
	 * @param record
	 * @return updated CRM Record
	 * @throws RemoteException
	 * @throws CRMRecordObsoleteException 
	 * @throws CRMRecordDoesNotExistException 
	 * @throws CRMRecordDuplicateException 
	 * @throws CRMFieldValueIncorrectException 
	 * @throws InfException 
	 * @deprecated
	 */
	@Deprecated
	public CRMRecordValue updateCRMRecord(CRMRecordValue record) throws RemoteException, CRMFieldValueIncorrectException,
			CRMRecordObsoleteException, CRMRecordDoesNotExistException, CRMRecordDuplicateException, InfException;


	/**
	 * Return CRM fields allowed to be viewed by agents.
	 * @return
	 * @throws RemoteException
	 */
	public List<AgentCRMFieldInfoLight> getAgentCRMFieldInfos() throws RemoteException;

	/**
	 * Search for CRMRecord with given customer id
	 * @param customerId
	 * @return CRM Records of the specified customerId
	 * @throws RemoteException 
	 * @throws InfException 
	 */
	public CRMRecordValue lookupCustomer(Long customerId) throws RemoteException, InfException;
	
	/**
	 * CRM record lookup
	 * @param value search string
	 * @param maxReturned maximum number of records returned
	 * @param cursor cursor not null if need to fetch rows after given cursor
	 * @return a list of CRM Records that match the specified criteria along with cursor
	 * @throws RemoteException
	 * @throws com.syratec.inf.interfaces.FieldDoesNotExistException
	 * @throws InfException
	 */
	public CRMLookupResult lookupCustomers(String value, CRMCursor cursor, int maxReturned) throws RemoteException,
			FieldDoesNotExistException, InfException;

	/**
	 * CRM record lookup using field criteria
	 * @param fields lookup criteria
	 * @param maxReturned maximum number of records returned
	 * @param cursor cursor not null if need to fetch rows after given cursor
	 * @return a list of CRM Records that match the specified criteria along with cursor
	 * @throws RemoteException
	 * @throws com.syratec.inf.interfaces.FieldDoesNotExistException
	 * @throws InfException
	 */
	public CRMLookupResult lookupCustomersByCriteria(
			Map<Object, Map<String, String>> fields, CRMCursor cursor, int maxReturned) throws RemoteException,
			FieldDoesNotExistException, InfException;

	/**
	 * Remove CRM record for given customerId
	 * @param customerId
	 * @throws RemoteException
	 * @throws Exception
	 */
	public void removeCustomer(Long customerId) throws RemoteException, Exception;

	/**
	 * Lookup recent calls for specified period of time and max number
	 * @param fromTime
	 * @param toTime
	 * @param cursor
	 * @param maxReturned
	 * @return calls
	 * @throws RemoteException
	 * @throws InfException 
	 */
	public CallLookupResult lookupRecentCalls(
			long fromTime, 
			long toTime,
			CRMCursor cursor, 
			int maxReturned) throws RemoteException, InfException;

	/**
	 * Lookup CRMSessions by campaign
	 * @param campaignId
	 * @param cursor
	 * @param maxReturned
	 * @param options
	 * @return sessions
	 * @throws RemoteException
	 * @throws InfException 
	 */
	public CRMSessionLookupResult lookupCRMSessions(
			long campaignId, 
			CRMCursor cursor, 
			int maxReturned, 
			Set<LookupCRMSessionsOption> options) throws RemoteException, InfException;

	/**
	 * Lookup CRMSessions by criteria
	 * @param request
	 * @return
	 * @throws RemoteException
	 * @throws InfException
	 */
	public CRMSessionLookupResult lookupCRMSessions(ContactLookupCriteria request) throws RemoteException, InfException;

	/**
	 * Get worksheet fields and data
	 * @param sessionId
	 * @return
	 * @throws RemoteException
	 * @throws InfException 
	 */
	public Map<Long, String> getSessionWorksheet(Long sessionId) throws RemoteException, InfException;

	/**
	 * Add a new CRMSession
	 * @param skillId
	 * @param customerId
	 * @param note 
	 * @return
	 * @throws RemoteException
	 */
	public CRMSessionValue addCRMSession(Long skillId, Long customerId, String note) throws RemoteException, Exception;

	/**
	 * Update CRMSession
	 * @param sessionId
	 * @param note 
	 * @throws RemoteException
	 */
	public void updateCRMSession(Long sessionId, String note) throws RemoteException, Exception;

	/**
	 * Add a number to the internal do-not-call list
	 * @param number
	 * @throws RemoteException
	 * @throws Exception 
	 */
	public void addNumberToDnc(String number) throws RemoteException, Exception;
	
	/**
	 * Get agent system settings
	 * @return agent ui properties
	 * @throws RemoteException
	 */
	public AgentConfig getAgentConfig() throws RemoteException;

	/**
	 * Get manual calls settings
	 *
	 * @return manual calls configuration
	 * @throws RemoteException
	 */
	public AgentManualCallsConfig getManualCallsConfig() throws RemoteException;

	/**
	 * Get L360 UI settings
	 * @return
	 * @throws RemoteException
	 */
	public L360Settings getL360Settings() throws RemoteException;

	/**
	 * Gets call-logging-related account settings.
	 * @return call logging settings
	 * @throws RemoteException
	 */
	public CallLoggingSettings getCallLoggingSettings() throws RemoteException;

	/**
	 * @param campaignId
	 * @return campaign profile
	 */
	public AgentCampaignProfileValue getCampaignProfile(long campaignId) throws RemoteException, ObjectNotFoundException;

	/**
	 * Save UI Settings for logged in agent
	 * @param settings
	 * @throws RemoteException
	 * @throws FinderException
	 */
	public void storeUISettings (String settings) throws RemoteException, FinderException, AccessControlException;

	/**
	 * Load UI Settings for logged in agent
	 * @return settings
	 * @throws RemoteException
	 * @throws FinderException
	 */
	public String loadUISettings () throws RemoteException, FinderException, AccessControlException;

	/**
	 * Upload greeting and return associated UploadFile
	 * @param name
	 * @return
	 * @throws RemoteException
	 * @throws FinderException
	 */
	public UploadFile uploadGreeting (String name) throws RemoteException, FinderException;

	/**
	 * @return true if agent has a greeting, false otherwise
	 * @throws RemoteException
	 * @throws FinderException
	 */
	public boolean hasGreeting () throws RemoteException, FinderException;

	/**
	 * Remove associated greeting file
	 * @throws RemoteException
	 * @throws FinderException
	 */
	public void resetGreeting () throws RemoteException, FinderException, IOException;

	/**
	 * Complete current preview
	 * @param previewCallId 
	 * @param previewCampaignId 
	 * @param dispositionNow 
	 * @throws RemoteException 
	 */
	public void endOfPreviewing(String previewCallId, long previewCampaignId, EndOfPreviewingOption dispositionNow)
			throws RemoteException;

	/**
	 * Renew a preview lock without changing agent state.
	 * 
	 * @param previewCallId 
	 * @throws RemoteException 
	 */
	public void previewRenewed(String previewCallId) throws RemoteException;

	/**
	 * @param callGroupId identifies the call whose CRM record we're checking
	 * @param messageId used to store dialing restrictions
	 * @param numberId identifies the number in the record we're checking
	 * @param recordId identifies the CRM record we're checking
	 * @throws RemoteException
	 * @throws IllegalArgumentException if there is no CRM information for the given record,
	 * or the given call group.
	 * @throws com.syratec.cc.interfaces.CampaignNotRunningException if the campaign being dialed
	 * for is not running
	 */
	public CRMRecordDialingRestriction getRecordRestriction(
			String callGroupId, long messageId, long numberId, long recordId) throws RemoteException,
			IllegalArgumentException, CampaignNotRunningException;

	/**
	 * @param callId
	 * @param promptFileOid
	 * @throws RemoteException 
	 * @throws FileNotFoundException 
	 * @throws OutOfHardwareResources 
	 * @throws IllegalCallStateException 
	 */
	public void playPrompt(String callId, Long promptFileOid)
			throws RemoteException, FileNotFoundException, IllegalCallStateException, OutOfHardwareResources;

	/**
	 * @param callId
	 * @param recordFileOid
	 * @throws RemoteException 
	 * @throws FileNotFoundException 
	 * @throws OutOfHardwareResources 
	 * @throws IllegalCallStateException 
	 */
	public void playRecording(String callId, Long recordFileOid)
			throws RemoteException, FileNotFoundException, IllegalCallStateException, OutOfHardwareResources;

	/**
	 * @param callId
	 * @throws RemoteException 
	 */
	public void stopPlaying(String callId) throws RemoteException;

	/**
	 * @param callId
	 * @throws RemoteException 
	 */
	public void pausePlaying(String callId) throws RemoteException;

	/**
	 * Get the prompt for the specified promptId 
	 * @param promptId
	 * @throws RemoteException
	 * @throws NonFilePromptTypeException
	 */
	public RemoteBlockFile getPrompt(Long promptId) throws RemoteException, 
		FileNotFoundException, NonFilePromptTypeException;

	/**
	 * Get a connector plugin version.
	 *
	 * @param agentId the agent requesting the plugin version
	 * @param agentVersion
	 * @param connectorId the connector
	 */
	String getPluginVersion(String agentId, String agentVersion, String connectorId)
		throws Exception, RemoteException;

	/**
	 * Process connector execution result
	 *
	 * @param result
	 *      Result of the connector execution
	 *
	 * @throws RemoteException
	 */
	void processConnectorExecutionResult(ConnectorExecutionResultInfo result) throws RemoteException;

	/**
	 * Returns map state_id -> state_value for agent states.
	 * @throws RemoteException 
	 */
	Map<Long, Integer> getAgentStates() throws RemoteException;

	/**
	 * Result of get agent states
	 * @return
	 * @throws RemoteException
	 */
	Collection<AgentStateValue> getAgentStateValues() throws RemoteException;
	
	/**
	 * Logs an issue the user had with the system.
	 *
	 * @param errorMessage error message
	 * @param issueData    current agent and browser status
	 */
	void logIssue(String errorMessage, AgentIssueData issueData) throws RemoteException;

	/**
	 * Play the ringback tone
	 */
	void playRingbackTone() throws RemoteException;
	
	/**
	 * Stop playing the ringback tone
	 */
	void stopPlayRingbackTone() throws RemoteException;

	/**
	 * @return Web Agent URL 
	 */
	public String getWebAgentURL() throws RemoteException;
	
	/**
	 * Checks if the session is entitled to manual calls
	 */
	boolean doesGracefulModeAllowManualCalls() throws RemoteException;

	/**
	 * Returns URL that can be used for connectivity testing
	 *
	 * @throws RemoteException
	 */
	public String getConnectivityTestURL() throws RemoteException;
}
