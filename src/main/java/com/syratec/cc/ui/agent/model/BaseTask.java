/*
 * Holds the state shared by agent tasks: the CRM record being worked on, plus the comments,
 * worksheet, call-attached variables and text the agent edits. setInfo fills two copies from an
 * incoming CallInfo: a working copy (data) that edits go to, and a baseline of what the agent
 * session already holds (dataSet). It also looks up or creates the CRM record. FinalizationCmd
 * snapshots the working copy, validates and saves the record, sends only what differs from the
 * baseline, and then adopts the snapshot as the new baseline. Subclasses supply the task info, the
 * call commands and the notifications; taskEnded records the disposition and releases the task.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.cav.SystemCAVAccessor;
import com.syratec.cc.datatype.common.validator.ValidatorFactory;
import com.syratec.cc.datatype.common.validator.exceptions.ValidateException;
import com.syratec.cc.interfaces.CCAgentSession;
import com.syratec.cc.interfaces.CCUtilsLight;
import com.syratec.cc.interfaces.CallAttachedData;
import com.syratec.cc.interfaces.CallInfo;
import com.syratec.cc.interfaces.CallbackValue;
import com.syratec.cc.interfaces.DialProfileFieldViewMode;
import com.syratec.cc.interfaces.FieldViewFullValue;
import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.cc.interfaces.RecordingInfo;
import com.syratec.cc.interfaces.RelatedField;
import com.syratec.cc.interfaces.RelatedFieldType;
import com.syratec.cc.interfaces.TaskId;
import com.syratec.cc.interfaces.agent.AgentCAVValue;
import com.syratec.cc.interfaces.agent.AgentCampaignProfileValue;
import com.syratec.cc.objects.ObjectStorage;
import com.syratec.cc.ui.agent.AgentObjectsCache;
import com.syratec.cc.ui.agent.Utils;
import com.syratec.cc.ui.agent.model.command.AsyncQueuedCommand;
import com.syratec.cc.ui.agent.model.command.CommandListener;
import com.syratec.cc.ui.agent.model.command.ErrorCause;
import com.syratec.cc.ui.agent.model.command.ListenableQueuedCommand;
import com.syratec.cc.ui.agent.model.command.QueuedCommand;
import com.syratec.cc.ui.agent.model.command.RequestListener;
import com.syratec.cc.ui.agent.model.command.TinyQueuedCommand;
import com.syratec.i18n.Translator;
import com.syratec.inf.SecureValue;
import com.syratec.inf.cdr.interfaces.WorksheetInfo;
import com.syratec.inf.interfaces.CRMCursor;
import com.syratec.inf.interfaces.CRMFieldValueIncorrectException;
import com.syratec.inf.interfaces.CRMLookupResult;
import com.syratec.inf.interfaces.CRMRecordDoesNotExistException;
import com.syratec.inf.interfaces.CRMRecordDuplicateException;
import com.syratec.inf.interfaces.CRMRecordObsoleteException;
import com.syratec.inf.interfaces.CRMRecordValue;
import com.syratec.inf.interfaces.CallConstants;
import com.syratec.inf.interfaces.InfException;
import com.syratec.inf.interfaces.SimilarCRMRecordException;
import com.syratec.messenger.agent.AgentMessengerAdapter;
import com.syratec.util.BaseListenable;
import com.syratec.util.Logger;
import com.syratec.util.StrUtils;

import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import javax.swing.SwingUtilities;

import org.apache.commons.lang.StringUtils;

public abstract class BaseTask<MyTaskInfo extends BaseTaskInfo, MyListener, MyErrorListener>
	extends BaseListenable<MyListener, MyErrorListener>
	implements AgentTask {

	private static final Logger LOG = new Logger(BaseTask.class);
	/**
	 * Shared counter across all task instances; each new task takes the next value, starting at 0.
	 */
	private static final AtomicLong TASK_INDEX_FACTORY = new AtomicLong();

	private final long taskIndex = TASK_INDEX_FACTORY.getAndIncrement();
	/**
	 * createTaskInfo is a subclass override called from this field initializer, before any
	 * subclass field has been assigned, so implementations must not read their own instance
	 * fields.
	 */
	private final MyTaskInfo taskInfo = createTaskInfo();
	private final TaskManager manager;
	private final Logger log;
	private final CRMRecordManager recordManager;
	private boolean areCampaignFieldViewsLoaded;
	private boolean ctiForceToViewCavs;
	/**
	 * Working values the agent edits; FinalizationCmd copies them and compares the copy against
	 * dataSet to decide what to send.
	 */
	private final InnerCallAttachedData data = new InnerCallAttachedData(); //current values to save
	/**
	 * Baseline of what the agent session already holds; it is replaced by the finalization
	 * snapshot once a diff has been sent.
	 */
	private InnerCallAttachedData dataSet = new InnerCallAttachedData(); //remote values in agent session
	/**
	 * Lets finalization tell untouched comments apart from comments the agent typed.
	 */
	private String commentsSetAutomatically; //comments set at start
	private CallAttachedData.Worksheet lastWorksheet;
	private Long dispositionId;
	private final CRMLoaderImpl crmLoader = new CRMLoaderImpl();
	/**
	 * Kept in a field so the task holds its own reference to the listener it registers through
	 * addWeakListener.
	 */
	private final Runnable crmLoaderListener = new Runnable() {
		public void run() {
			notifyLoadedCRMRecordsChanged();
		}
	};

	protected BaseTask(TaskManager manager, Logger log, Class<MyListener> listenerClass, Class<MyErrorListener> errorListenerClass) {
		this(manager, createCRMRecordManager(manager.getConnection()), log, listenerClass, errorListenerClass);
	}

	protected BaseTask(TaskManager manager, CRMRecordManager crmRecordManager, Logger log, Class<MyListener> listenerClass, Class<MyErrorListener> errorListenerClass) {
		super(listenerClass, errorListenerClass, log.getImpl());
		this.manager = manager;
		this.log = log;
		recordManager = crmRecordManager;
		// Record changes reach subclasses through CRMRecordListenerImpl, which calls
		// nowNotifyCRMRecordChanged.
		recordManager.addListener(new CRMRecordListenerImpl());
		crmLoader.addWeakListener(crmLoaderListener);
	}

	protected static CRMRecordManager createCRMRecordManager(AgentConnection connection) {
		return new CRMRecordManager(connection.getCRMManager(), connection.getPersonalInfo());
	}

	Logger getLogger() {
		return log;
	}

	@Override
	public void setCRMRecord(final CRMRecordValue value, final SetCRMRecordOption setCRMRecordOption) {
		LOG.entering("setCRMRecord", new Object[] { value, setCRMRecordOption });
		// The change is queued on the manager's command queue, so getCRMRecord still returns the
		// old record until the command runs.
		addCommand(new TinyQueuedCommand(log, "setCRMRecord") {
			@Override
			public void work() {
				doSetCRMRecord(value);
				// Only REMOVE_LOADED drops the value from the loader's list; other options leave
				// the loaded records as they were.
				if (setCRMRecordOption == SetCRMRecordOption.REMOVE_LOADED)
					crmLoader.clear(value);
			}
		});
	}

	@Override
	public CRMRecordValue getCRMRecord() {
		return recordManager.getRecord();
	}

	/**
	 * Starts a record containing only the digits of the remote number and removes it from the
	 * loaded records.
	 */
	public void newCRMRecordBlank() {
		String number = taskInfo.getRemoteNumber();
		CRMRecordValue newRecord = createCRMRecordBlank(number);
		setCRMRecord(newRecord, SetCRMRecordOption.REMOVE_LOADED);
	}

	/**
	 * Copies the current record's attributes into a fresh CRMRecordValue; nothing happens when no
	 * record is set.
	 */
	public void newCRMRecordCurrent() {
		CRMRecordValue record = getCRMRecord();
		if (record != null) {
			CRMRecordValue newRecord = new CRMRecordValue();
			newRecord.getAttributes().putAll(record.getAttributes());
			setCRMRecord(newRecord, SetCRMRecordOption.REMOVE_LOADED);
		}
	}

	@Override
	public Long getCRMRecordID() {
		return recordManager.getRecordID();
	}

	@Override
	public CRMRecordManager getRecordManager() {
		return recordManager;
	}

	@Override
	public CRMLoader getCRMLoader() {
		return crmLoader;
	}

	@Override
	public String getCustomerTitle() {
		return taskInfo.getCustomerTitle(getCRMRecord(), getTaskManager().getNumberFormat());
	}

	@Override
	public String getComments() {
		return data.comments;
	}

	@Override
	public void setComments(String comments) {
		data.comments = comments;
	}

	@Override
	public CallAttachedData.Worksheet getWorksheetToSave() {
		return data.worksheet;
	}

	@Override
	public CallAttachedData.Worksheet getLastWorksheet() {
		return lastWorksheet;
	}

	@Override
	public void setWorksheet(Map<Long, String> answers, long startTimestamp, long duration, boolean isFinished) {
		// The worksheet is tagged with the task's campaign id, whatever campaign the answers came
		// from.
		final CallAttachedData.Worksheet worksheet = new CallAttachedData.Worksheet(answers, taskInfo.getCampaignId(), startTimestamp, duration, isFinished);

		lastWorksheet = worksheet;
		// A finished worksheet is never replaced by an unfinished one. For example, if a finished
		// sheet is saved and then an unfinished one arrives, the unfinished one only updates
		// lastWorksheet, while a later finished one replaces both.
		if (data.worksheet == null || !data.worksheet.isFinished() || worksheet.isFinished())
			data.worksheet = worksheet;
	}

	@Override
	public Map<Long, SecureValue> getCallAttachedVariables() {
		return data.callAttachedVariables;
	}

	@Override
	public String getCallAttachedText() {
		return data.callAttachedText;
	}

	@Override
	public void setCallAttachedText(String callAttachedText) {
		data.callAttachedText = callAttachedText;
	}

	@Override
	public Map<Long, SecureValue> createUpdatedCallAttachedVariables() {
		// Works on a copy so the live map keeps its values while the comments are written into the
		// returned map.
		final Map<Long, SecureValue> callAttachedVariables = new HashMap<Long, SecureValue>(getCallAttachedVariables());
		final SystemCAVAccessor accessor = getCAVAccessor(callAttachedVariables);
		accessor.setComments(getComments());
		return callAttachedVariables;
	}

	@Override
	public SystemCAVAccessor getCAVAccessor(Map<Long, SecureValue> callAttachedVariables) {
		return new SystemCAVAccessor(callAttachedVariables, getObjectsCache().getCavs(), getTaskManager().getNumberFormat());
	}

	@Override
	public MyTaskInfo getTaskInfo() {
		return taskInfo;
	}

	@Override
	public Long getDispositionId() {
		return dispositionId;
	}

	@Override
	public void loadCampaignFieldViews(final Runnable listener) {
		// The flag is set even when the profile request fails, so a failed load is never retried
		// for this task.
		if (areCampaignFieldViewsLoaded) {
			listener.run();
		}
		else {
			getConnection().getCampaignManager().requestProfile(taskInfo.getCampaignId(), new RequestListener<AgentCampaignProfileValue>() {
				@Override
				public void failed(ErrorCause error, Throwable details) {
					// On failure a null profile makes finished fall back to the agent's own CRM
					// field views and to ctiForceToViewCavs being false.
					finished(null);
				}

				@Override
				public void done(AgentCampaignProfileValue value) {
					finished(value);
				}

				private void finished(AgentCampaignProfileValue campaignProfile) {
					areCampaignFieldViewsLoaded = true;
					// The listener runs only after the field views are stored in the record
					// manager, so it can read them through getFieldViews().
					setFieldViews(getFieldViews(campaignProfile));
					ctiForceToViewCavs = campaignProfile != null ? campaignProfile.getCtiForceToViewCavs() : false;
					listener.run();
				}
			});
		}
	}

	@Override
	public Collection<FieldViewFullValue> getFieldViews() {
		return recordManager.getFieldViews();
	}

	@Override
	public boolean getCtiForceToViewCavs() {
		return ctiForceToViewCavs;
	}

	@Override
	public boolean isAlive() {
		return manager.isTaskAlive(this);
	}

	protected abstract void connectionLost();

	protected abstract QueuedCommand incomingTaskCmd(CallInfo callInfo);

	protected abstract QueuedCommand activeTaskCmd(CallInfo callInfo, boolean disconnected, RecordingInfo recordingInfo);

	protected abstract void nowNotifyCRMRecordChanged();

	protected abstract void notifyLoadedCRMRecordsChanged();

	protected abstract void notifyTaskEnded();

	protected abstract MyTaskInfo createTaskInfo();

	protected TaskManager getTaskManager() {
		return manager;
	}

	protected AgentConnection getConnection() {
		return manager.getConnection();
	}

	protected AgentObjectsCache getObjectsCache() {
		return getConnection().getObjectsCache();
	}

	protected void addCommand(QueuedCommand command) {
		manager.addCommand(command);
	}

	protected void addCommandFirst(QueuedCommand command) {
		manager.addCommandFirst(command);
	}

	protected void taskFinished() {
		// The record manager is destroyed before the manager is told the task finished.
		recordManager.destroy();
		manager.taskFinished(this);
	}

	protected CCAgentSession getAgentSession() throws RemoteException {
		return manager.getAgentSession();
	}

	protected boolean isToPlayTone(CallInfo callInfo) {
		boolean playTone = false;
		switch (callInfo.getCallType()) {
			case CallConstants.CALL_TYPE_OUTBOUND:
			case CallConstants.CALL_TYPE_QUEUE_CALLBACK:
				playTone = getTaskManager().playOutboundTone();
				break;

			case CallConstants.CALL_TYPE_INBOUND:
				playTone = getTaskManager().playInboundTone();
				break;

			case CallConstants.CALL_TYPE_AUTODIAL:
				playTone = getTaskManager().playAutodialTone();
				break;

			// An internal call plays the inbound tone only when another agent started it; when
			// this agent dialled, no tone is played.
			case CallConstants.CALL_TYPE_INTERNAL:
				/* play tone only if another agent initiated the call */
				if (!callInfo.getThisAgentInitiated())
					playTone = getTaskManager().playInboundTone();
				break;

			// Call type 513 follows the preview tone setting.
			case 513:
				playTone = getTaskManager().playPreviewTone();
				break;

			default:
				break;
		}
		LOG.exiting("isToPlayTone", playTone);
		return playTone;
	}

	protected void setInfo(CallInfo info) {
		LOG.entering("setInfo", new Object[] { info });
		// taskInfo must be set first because initCRMInfo reads its remote number and internal
		// flag.
		taskInfo.setInfo(info);
		// Variables come before comments because initComments writes the comments into this map
		// through the CAV accessor.
		initCallAttachedVariables(info.getCallAttachedVariables());
		initCRMInfo(info.getCRMLookupResult());
		initComments(info);
		initWorksheet(info.getWorksheet());
		initAttachedText(info.getCallAttachedText());
	}

	protected void taskEnded(Long dispositionId) {
		LOG.entering("taskEnded", new Object[] { dispositionId });
		// Stored before addToCallHistory, which reads this field; taskFinished goes last because
		// it destroys the record manager that the history entry reads.
		this.dispositionId = dispositionId;
		addToCallHistory();
		notifyTaskEnded();
		taskFinished();
	}

	protected TaskId createTaskId(String callSessionId) {
		return new TaskId(getTaskCategory().getTaskMask(), callSessionId);
	}

	TaskCategory getTaskCategory() {
		// Matches the exact runtime class, so a subclass that is not registered in TaskCategory
		// makes this throw IllegalStateException.
		for (TaskCategory taskCategory : TaskCategory.values())
			if (taskCategory.getTaskClass() == getClass())
				return taskCategory;

		throw new IllegalStateException();
	}

	long getTaskIndex() {
		return taskIndex;
	}

	private void doSetCRMRecord(CRMRecordValue record) {
		LOG.entering("doSetCRMRecord", new Object[] { record });

		// Besides storing the record, the CRM manager is told of the update and the record is put
		// at the top of the recent customer list without selecting it.
		recordManager.setRecord(record);
		getConnection().getCRMManager().doRecordUpdated(record);
		getConnection().getCRMManager().addToCustomerList(CRMManager.CustomerList.RECENT, record, CRMManager.CustomerSelection.DONT_SELECT);
	}

	private void initCRMInfo(CRMLookupResult result) {
		LOG.entering("initCRMInfo", new Object[] { result });

		final Collection<? extends CRMRecordValue> records;
		final CRMCursor crmCursor;
		final Boolean hasMoreRecords;
		if (result != null) {
			records = result.getRecords();
			crmCursor = result.getCRMCursor();
			hasMoreRecords = result.hasMoreRecords();
		}
		else {
			records = null;
			crmCursor = null;
			hasMoreRecords = null;
		}

		final String number = taskInfo.getRemoteNumber();

		Collection<? extends CRMRecordValue> recordsAdjusted = records;
		// With no lookup hits, a blank record is built from the remote number. Internal calls and
		// blank numbers leave the list null, so the loader starts empty.
		if (recordsAdjusted == null || recordsAdjusted.isEmpty()) {
			boolean autoCreate = !taskInfo.isInternal();
			if (!StringUtils.isBlank(number) && autoCreate)
				recordsAdjusted = Arrays.asList(createCRMRecordBlank(number));
			else
				recordsAdjusted = null;
		}

		final NumberCRMLoaderCallback callback = new NumberCRMLoaderCallback(getConnection(), number);
		crmLoader.init(callback, recordsAdjusted, crmCursor, hasMoreRecords);

		// The first record in the list becomes current when there is no current record, when the
		// current one has no id or a different id, or when it is older than the new one.
		if (recordsAdjusted != null && recordsAdjusted.size() > 0) {
			final CRMRecordValue record = getCRMRecord();
			final CRMRecordValue newRecord = recordsAdjusted.iterator().next();

			if (record == null || record.getRecordID() == null || !record.getRecordID().equals(newRecord.getRecordID()) ||
				record.getModificationTime() < newRecord.getModificationTime())
				doSetCRMRecord(newRecord);
		}
	}

	private CRMRecordValue createCRMRecordBlank(String number) {
		CRMRecordValue record = new CRMRecordValue();
		// Keeps only the digits of the number as read by the task's number format, stored as field
		// "number1".
		number = PhoneUtils.Dnis.filterDigitsOnly(number, getTaskManager().getNumberFormat());
		record.setField("number1", number);
		return record;
	}

	private void initComments(CallInfo info) {
		String comments = info.getCommentsText();
		/* for transfers the comments are prefixed with the transferring user's name */
		if (info.isTransfer()) {
			// For a transfer the comments are wrapped with the transferring user's name, so they
			// differ from the raw text kept in dataSet.comments. With raw comments "hi", data
			// holds the named form and dataSet holds "hi", and finalization sends the named form.
			comments = Translator.namedValue(getObjectsCache().getUsers().getName(info.getUserTransferringId()), StrUtils.nonNullStr(comments));
		}
		/* for callbacks the comments of the callback are used */
		else if (CallInfo.isCallback(info)) {
			CallbackValue callback = getConnection().getCallbackManager().getCallback(info.getCallbackId());
			if (callback != null)
				comments = callback.getComments();
		}
		data.comments = comments;
		// Remembers the automatic comments so FinalizationCmd.init can skip the CRM session when
		// the agent left them unchanged.
		commentsSetAutomatically = comments;
		SystemCAVAccessor accessor = getCAVAccessor(getCallAttachedVariables());
		accessor.setComments(comments);
		// The baseline is the raw text from the call, not the prefixed or callback comments, so
		// those count as a change to send.
		dataSet.comments = info.getCommentsText();
	}

	private void initWorksheet(WorksheetInfo worksheetInfo) {
		CallAttachedData.Worksheet worksheet = worksheetInfo != null ? new CallAttachedData.Worksheet(worksheetInfo.getAnswers(),
																									  worksheetInfo.getCampaignId(),
																									  worksheetInfo.getStartTimestamp(),
																									  worksheetInfo.getDuration(),
																									  worksheetInfo.isFinished()) : null;
		data.worksheet = worksheet;
		// data and dataSet share one worksheet instance; setCallAttachedData compares worksheets
		// by reference, so only a worksheet set later counts as changed.
		dataSet.worksheet = worksheet;
		lastWorksheet = worksheet;
	}

	private void initCallAttachedVariables(Map<Long, SecureValue> callAttachedVariables) {
		if (callAttachedVariables == null)
			callAttachedVariables = Collections.emptyMap();
		// The working map is a mutable copy, while the baseline keeps the given map, or an empty
		// immutable map for null.
		data.callAttachedVariables = new HashMap<Long, SecureValue>(callAttachedVariables);
		dataSet.callAttachedVariables = callAttachedVariables;
	}

	private void initAttachedText(String attachedText) {
		data.callAttachedText = attachedText;
		dataSet.callAttachedText = attachedText;
	}

	private void addToCallHistory() {
		// No history entry is added without a disposition or when the disposition is -16.
		if (dispositionId == null || dispositionId == -16)
			return;

		// The history entry uses the record as it was loaded, not the unsaved edits.
		getConnection().getCRMManager().addToCallHistory(recordManager.getRecordOriginal(), System.currentTimeMillis(), dispositionId, getTaskInfo().getCampaignId());
	}

	private void setFieldViews(Collection<FieldViewFullValue> fieldViews) {
		recordManager.setFieldViews(fieldViews);
	}

	private Collection<FieldViewFullValue> getFieldViews(AgentCampaignProfileValue campaignProfile) {
		// A failed profile request leads here with null, and the agent's own CRM field views are
		// used.
		if (campaignProfile == null)
			return getConnection().getCRMManager().getCRMFieldViews();

		DialProfileFieldViewMode fieldViewMode = campaignProfile.getDialProfileFieldViewMode();
		switch (fieldViewMode) {
			case AGENT_CONFIG:
				return getConnection().getCRMManager().getCRMFieldViews();

			case DIAL_PROFILE_CONFIG:
				return CCUtilsLight.getOrderedFieldViews(campaignProfile.getFieldViews());

			case ALL_CRM:
				return getConnection().getCRMManager().getAllCRMFieldViews();

			default:
				// Any other mode is logged and yields null field views.
				LOG.error("Unsupported DialProfileFieldViewMode value: " + fieldViewMode);
				return null;
		}
	}

	private static class InnerCallAttachedData {

		public String comments;
		public CallAttachedData.Worksheet worksheet;
		public Long crmRecordId;
		public Map<Long, SecureValue> callAttachedVariables;
		public String callAttachedText;

		public InnerCallAttachedData() {
		}

		/**
		 * Copies every field but makes a new map only for the variables. The source's
		 * callAttachedVariables must be non-null, that is, setInfo must have run, or the HashMap
		 * copy throws.
		 */
		public InnerCallAttachedData(InnerCallAttachedData data) {
			comments = data.comments;
			worksheet = data.worksheet;
			crmRecordId = data.crmRecordId;
			callAttachedVariables = new HashMap<Long, SecureValue>(data.callAttachedVariables);
			callAttachedText = data.callAttachedText;
		}
	}

	private class CRMRecordListenerImpl extends CRMRecordListenerAdapter {

		@Override
		public void recordChanged(CRMRecordManager recordManager) {
			LOG.entering("recordChanged", new Object[] { recordManager });
			nowNotifyCRMRecordChanged();
		}
	}

	/**
	 * Gives subclass messengers a slot for the MessageCommandCreator that turns messages into
	 * commands for their task type.
	 */
	protected abstract static class BaseTaskMessenger<MyTask extends BaseTask<?, ?, ?>>
		extends AgentMessengerAdapter {

		private MessageCommandCreator<MyTask> creator;

		public MessageCommandCreator<MyTask> getCommandCreator() {
			return creator;
		}

		protected void setCommandCreator(MessageCommandCreator<MyTask> creator) {
			this.creator = creator;
		}
	}

	/**
	 * Binds the task's logger so subclass commands only pass a name and listener.
	 */
	protected abstract class InternalListenableCmd extends ListenableQueuedCommand {

		public InternalListenableCmd(String name, CommandListener listener) {
			super(log, name, listener);
		}
	}

	/**
	 * Binds the task's logger so subclass commands only pass a name.
	 */
	protected abstract class InternalAsyncCmd extends AsyncQueuedCommand {

		public InternalAsyncCmd(String name) {
			super(log, name);
		}
	}

	protected abstract class RequestCmd<T> extends InternalAsyncCmd {

		private final RequestListener<T> listener;
		protected T result;

		public RequestCmd(String name, RequestListener<T> listener) {
			super(name);
			this.listener = listener;
		}

		/**
		 * doProcess signals failure by returning null, usually through processFailed, which marks
		 * the command failed first.
		 */
		@Override
		protected final boolean process() {
			result = doProcess();
			return result != null;
		}

		@Override
		protected final void done() {
			// doDone runs first; the listener then gets the result later on the Swing event thread
			// through invokeLater.
			doDone();

			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					listener.done(result);
				}
			});
		}

		@Override
		protected final void failure() {
			// Unlike done, the failure callback is called straight away on the thread that runs
			// failure.
			listener.failed(error, details);
		}

		protected T processFailed(ErrorCause error, Throwable details) {
			failed(error, details);
			return null;
		}

		protected abstract T doProcess();

		protected abstract void doDone();
	}

	protected abstract class FinalizationCmd extends InternalAsyncCmd {

		/**
		 * Starts as the value passed in and may be changed by subclasses through setDispositionId
		 * before taskDispositioned sends it.
		 */
		private long dispositionId;
		private final long dispositionTimeout;
		/**
		 * Snapshot of the task's working values taken in init; later edits by the agent do not
		 * reach what this command sends.
		 */
		private InnerCallAttachedData data;
		protected final String callSessionId;
		private CRMRecordValue record;
		private CRMRecordValue recordUpdate;
		private boolean recordNeedsSaving;
		private boolean recordSaved;
		private boolean isCrmSessionSkipped;

		public FinalizationCmd(String name, long dispositionId, long dispositionTimeout) {
			super(name);
			this.dispositionId = dispositionId;
			callSessionId = getTaskInfo().getCallSessionId();
			this.dispositionTimeout = dispositionTimeout;
		}

		@Override
		protected final boolean init() {
			// Subclass checks run first; when they refuse, nothing is snapshotted or validated.
			if (!doInit())
				return false;

			data = new InnerCallAttachedData(BaseTask.this.data);

			final CRMRecordValue recordCurrent = recordManager.getRecord();
			// Works on a clone so the save cannot change the record the agent is editing.
			record = recordCurrent != null ? (CRMRecordValue)recordCurrent.clone() : null;
			final boolean isRecordCreated = record != null && record.getRecordID() == null;
			final boolean isWorksheetFilled = data.worksheet != null;
			// A number is unidentified when the record is new, has the single field "number1", and
			// that number is invalid for the agent's phone format.
			final boolean isNumberUnidentified = isRecordCreated && record.getFields().equals(Collections.singleton("number1")) && !Utils.isNumberValid(record.getField("number1"), getConnection().getPersonalInfo().getPhoneNumberFormat());
			// The save condition reads as (new and identified) or modified. A new record holding
			// only an invalid number is not saved unless it was also modified.
			recordNeedsSaving = isRecordCreated && !isNumberUnidentified || recordManager.isRecordModified();
			// The CRM session is skipped only when no worksheet exists, the comments are still the
			// automatic ones, and the number is unidentified.
			isCrmSessionSkipped = !isWorksheetFilled && StringUtils.equals(data.comments, commentsSetAutomatically) && isNumberUnidentified;
			final boolean crmSessionWillBeCreated = (isWorksheetFilled || !StringUtils.isEmpty(data.comments)) && !isCrmSessionSkipped;
			// The record is validated only when it will be saved or a CRM session will be written
			// for it, so an unused blank record cannot block finalization.
			if (record != null && (recordNeedsSaving || crmSessionWillBeCreated)) {
				try {
					recordManager.checkRecord();
				}
				catch (IllegalArgumentException e) {
					return failed(ErrorCause.INVALID_CRM_NUMBER, e);
				}
				catch (DataFieldException e) {
					return failed(ErrorCause.INVALID_DATA_FIELD, e);
				}
			}

			try {
				// Variables are validated on every finalization, whether or not the record is
				// saved.
				checkCallAttachedVariables(data.callAttachedVariables);
			}
			catch (DataFieldException e) {
				return failed(ErrorCause.INVALID_DATA_FIELD, e);
			}

			return true;
		}

		@Override
		protected final boolean process() {
			try {
				// The record is saved first so its id is in the snapshot before the attached data
				// is built.
				updateCRMRecord();
				setCallAttachedData();
			}
			catch (RemoteException e) {
				return failed(ErrorCause.REMOTE, e);
			}
			catch (CRMRecordObsoleteException e) {
				return failed(ErrorCause.OBSOLETE, e);
			}
			catch (CRMRecordDuplicateException e) {
				return failed(ErrorCause.DUPLICATE, e);
			}
			catch (SimilarCRMRecordException e) {
				return failed(ErrorCause.SIMILAR_CRM_RECORD, e);
			}
			catch (Exception e) {
				return failed(ErrorCause.GENERAL, e);
			}

			return doProcess();
		}

		@Override
		public final void done() {
			// finished runs in both done and failure, so a saved record is applied locally even
			// when a later step fails.
			finished();
			doDone();
		}

		@Override
		protected final void failure() {
			finished();
			doFailure();
		}

		/**
		 * Uses the snapshot's worksheet but the live CRM record and task info.
		 */
		protected CallDataEx makeCallDataEx() {
			return new CallDataExImpl(getTaskInfo(), getCRMRecord(), getObjectsCache(), data.worksheet, getTaskManager().getNumberFormat());
		}

		protected long getDispositionId() {
			return dispositionId;
		}

		protected void setDispositionId(long dispositionId) {
			this.dispositionId = dispositionId;
		}

		protected long getDispositionTimeout() {
			return dispositionTimeout;
		}

		protected boolean taskDispositioned() {
			try {
				// The task id is built from the session id captured in the constructor, not read
				// again from taskInfo.
				getAgentSession().taskDispositioned(createTaskId(callSessionId), dispositionId, dispositionTimeout);
				return true;
			}
			catch (RemoteException e) {
				return failed(ErrorCause.REMOTE, e);
			}
			catch (Exception e) {
				return failed(ErrorCause.GENERAL, e);
			}
		}

		protected abstract boolean doInit();

		protected abstract boolean doProcess();

		protected abstract void doDone();

		protected abstract void doFailure();

		private void checkCallAttachedVariables(Map<Long, SecureValue> callAttachedVariables) throws DataFieldException {
			ObjectStorage<AgentCAVValue> cavStorage = getObjectsCache().getCavs();
			// Only editable field views bound to a predefined CAV known to the cache are checked;
			// a variable with no value is validated as extracted from null.
			for (FieldViewFullValue fieldView : getFieldViews()) {
				if (!fieldView.getEditable())
					continue;

				RelatedField relatedField = fieldView.getRelatedField();
				if (relatedField.getType() != RelatedFieldType.PREDEFINED_CAV)
					continue;

				AgentCAVValue cav = cavStorage.findById(relatedField.getId());
				if (cav == null)
					continue;

				try {
					ValidatorFactory.create(cav.getType(), cav.getFieldRestrictions(), getTaskManager().getNumberFormat()).validate(SecureValue.extract(callAttachedVariables.get(relatedField.getId())));
				}
				catch (ValidateException e) {
					// The error carries the field view's name so the failure can point to the
					// field the agent sees.
					throw new DataFieldException(fieldView.getName(), e);
				}
			}
		}

		private void updateCRMRecord() throws RemoteException, CRMRecordObsoleteException, CRMRecordDoesNotExistException, CRMRecordDuplicateException, CRMFieldValueIncorrectException, InfException, SimilarCRMRecordException {
			if (recordNeedsSaving) {
				try {
					// The original record is passed alongside so the CRM manager can compare the
					// edit against what was loaded.
					recordUpdate = getConnection().getCRMManager().doUpdateRecord(record, recordManager.getRecordOriginal());
				}
				catch (CRMRecordDoesNotExistException e) {
					LOG.warn("crm record has been removed, going to create a new one: " + record);
					// When the stored record was removed, clearing the id makes the second call
					// create a new record; a second failure propagates.
					record.setRecordID(null);
					recordUpdate = getConnection().getCRMManager().doUpdateRecord(record, recordManager.getRecordOriginal());
				}
				// A null result from the update counts as not saved, and finished then leaves the
				// record manager unchanged.
				recordSaved = recordUpdate != null;
			}

			// The id comes from the clone, so a record that was not saved still sends its existing
			// id, and a record without an id sends null.
			final Long recordId = record != null ? record.getRecordID() : null;
			data.crmRecordId = recordId;
		}

		private void setCallAttachedData() throws RemoteException {
			CallAttachedData dataDiff = new CallAttachedData();

			// When the session is skipped, the comments, worksheet and record id are all left out
			// of the diff.
			if (!isCrmSessionSkipped) {
				final String comments = StringUtils.trimToEmpty(data.comments);
				final String oldComments = StringUtils.trimToEmpty(dataSet.comments);
				if (!comments.equals(oldComments))
					dataDiff.setComments(comments);

				// Compared by reference, so only a worksheet object set after setInfo counts as
				// changed.
				if (data.worksheet != dataSet.worksheet)
					dataDiff.setWorksheet(data.worksheet);

				dataDiff.setCrmRecordId(data.crmRecordId);
			}

			Map<Long, SecureValue> callAttachedVariables = new HashMap<Long, SecureValue>();
			ObjectStorage<AgentCAVValue> cavStorage = getObjectsCache().getCavs();
			for (Map.Entry<Long, SecureValue> entry : data.callAttachedVariables.entrySet()) {
				Long id = entry.getKey();
				AgentCAVValue cav = cavStorage.findById(id);
				// System variables are never sent. A variable counts as changed when its value
				// differs from the baseline; an empty value counts only when the old value was
				// non-empty.
				if (cav != null && !cav.isSystem()) {
					String value = SecureValue.extract(entry.getValue());
					String valueOld = SecureValue.extract(dataSet.callAttachedVariables.get(id));
					if (StrUtils.isEmpty(value) ? !StrUtils.isEmpty(valueOld) : !value.equals(valueOld))
						callAttachedVariables.put(id, entry.getValue());
				}
			}
			if (!callAttachedVariables.isEmpty())
				dataDiff.setCallAttachedVariables(callAttachedVariables);

			final String callAttachedText = StringUtils.trimToEmpty(data.callAttachedText);
			final String oldCallAttachedText = StringUtils.trimToEmpty(dataSet.callAttachedText);
			if (!callAttachedText.equals(oldCallAttachedText))
				dataDiff.setAttachedText(callAttachedText);

			// The call is made only when something differs, and a record id counts only when it is
			// new. After a send, the command's snapshot becomes the task's baseline, so a second
			// finalization sends only later changes.
			if (dataDiff.isCommentsSet() || dataDiff.isWorksheetSet() || dataDiff.isAttachedTextSet() || (dataDiff.getCrmRecordId() != null && !dataDiff.getCrmRecordId().equals(dataSet.crmRecordId) || dataDiff.getCallAttachedVariables() != null)) {
				getAgentSession().setCallAttachedData(callSessionId, dataDiff);
				dataSet = data;
			}
		}

		private void finished() {
			// Applies the saved record to the record manager, puts it at the top of the recent
			// customer list and announces the update; nothing happens when the save was skipped or
			// returned null.
			if (recordSaved) {
				recordManager.updateSavedRecord(recordUpdate, record);
				getConnection().getCRMManager().addToCustomerList(CRMManager.CustomerList.RECENT, record, CRMManager.CustomerSelection.DONT_SELECT);
				getConnection().getCRMManager().doRecordUpdated(record);
			}
		}
	}
}
