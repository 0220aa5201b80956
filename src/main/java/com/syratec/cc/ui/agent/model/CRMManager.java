/*
 * Keeps the agent UI's CRM state: which CRM fields to show, the active record, the call history
 * and the lookup and recent customer lists. Public calls either change local state and fire events
 * through notifier() at once, or run an async command through execute() that calls the agent
 * session and then updates local maps and fires events in its success step. Call history comes
 * from one of two sources picked by the current time range: calls added locally during this
 * session, or pages loaded from the server. The callHistoryLoading flag keeps a second page load
 * or a range change from starting while a load runs. Pushed server messages are turned by
 * Messenger into Runnables that feed record changes into the same update path.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.CCUtilsLight;
import com.syratec.cc.interfaces.FieldViewFullValue;
import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.cc.interfaces.RelatedFieldType;
import com.syratec.cc.interfaces.UserInfo;
import com.syratec.cc.interfaces.agent.AgentCRMFieldInfoLight;
import com.syratec.cc.objects.ObjectStorage;
import com.syratec.cc.objects.ObjectStorageChangeEvent;
import com.syratec.cc.objects.ObjectStorageChangeListener;
import com.syratec.cc.ui.ViewedCRMField;
import com.syratec.cc.ui.agent.model.command.BaseAsyncCommand;
import com.syratec.cc.ui.agent.model.command.BaseLongRequestCommand;
import com.syratec.cc.ui.agent.model.command.ErrorCause;
import com.syratec.cc.ui.agent.model.command.LongRequestListener;
import com.syratec.cc.ui.agent.model.command.RequestListener;
import com.syratec.cc.ui.common.CRMUtils;
import com.syratec.cc.ui.common.FieldViewUtils;
import com.syratec.cc.ui.login.LoginType;
import com.syratec.inf.interfaces.CRMCursor;
import com.syratec.inf.interfaces.CRMFieldValueIncorrectException;
import com.syratec.inf.interfaces.CRMLookupResult;
import com.syratec.inf.interfaces.CRMRecordDoesNotExistException;
import com.syratec.inf.interfaces.CRMRecordDuplicateException;
import com.syratec.inf.interfaces.CRMRecordObsoleteException;
import com.syratec.inf.interfaces.CRMRecordValue;
import com.syratec.inf.interfaces.CRMSessionValue;
import com.syratec.inf.interfaces.CallLookupResult;
import com.syratec.inf.interfaces.CallLookupResult.Call;
import com.syratec.inf.interfaces.FieldDoesNotExistException;
import com.syratec.inf.interfaces.InfException;
import com.syratec.inf.interfaces.SimilarCRMRecordException;
import com.syratec.messenger.agent.AgentMessageConsumer;
import com.syratec.util.CollectionDecorator;
import com.syratec.util.Getter;
import com.syratec.util.Logger;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.jms.JMSException;
import javax.jms.Message;

import org.apache.commons.lang.ArrayUtils;

public class CRMManager extends BaseManager<CRMListener, CRMErrorListener> {
	public enum DataList {
		CALL_HISTORY,
		CUSTOMER_LOOKUP,
		RECENT_CONTACTS
	}

	/**
	 * Each range counts whole periods back from the start of the next period. For TODAY,
	 * getNextPeriodCalendar gives tomorrow 00:00, so getTimeFrom is tomorrow 00:00 minus 1 ms and
	 * getTimeTo is today 00:00. The "from" value is therefore the later bound. For YESTERDAY it is
	 * today 00:00 minus 1 ms down to yesterday 00:00. THIS_SESSION has no period and is served
	 * from the local history, so it never reaches the time calculations.
	 */
	public enum CallHistoryTimeRange {
		THIS_SESSION(null, 0, 0),
		TODAY(Period.DAY, 0, -1),
		YESTERDAY(Period.DAY, -1, -2),
		LAST_7_DAYS(Period.DAY, 0, -7),
		LAST_WEEK(Period.WEEK, -1, -2),
		LAST_14_DAYS(Period.DAY, 0, -14),
		LAST_30_DAYS(Period.DAY, 0, -30),
		LAST_60_DAYS(Period.DAY, 0, -60);

		private enum Period {
			DAY,
			WEEK;
		}

		private final Period period;
		private final int periodsFrom;
		private final int periodsTo;

		CallHistoryTimeRange(Period period, int periodsFrom, int periodsTo) {
			this.period = period;
			this.periodsFrom = periodsFrom;
			this.periodsTo = periodsTo;
		}

		/**
		 * Subtracts 1 ms so the bound falls just inside the previous period rather than on the
		 * next period's first instant.
		 */
		public long getTimeFrom(Calendar now) {
			final Calendar c = getNextPeriodCalendar(now);
			c.add(getCalendarField(), periodsFrom);
			return c.getTimeInMillis() - 1;
		}

		public long getTimeTo(Calendar now) {
			final Calendar c = getNextPeriodCalendar(now);
			c.add(getCalendarField(), periodsTo);
			return c.getTimeInMillis();
		}

		private int getCalendarField() {
			switch (period) {
				case DAY:
					return Calendar.DAY_OF_MONTH;
				case WEEK:
					return Calendar.WEEK_OF_YEAR;
				default:
					throw new UnsupportedOperationException();
			}
		}

		/**
		 * Works on a clone so the caller's calendar stays unchanged. For WEEK, setting DAY_OF_WEEK
		 * to the locale's first day moves to the start of the current week before stepping one
		 * week ahead. For LAST_WEEK that gives a range from the start of last week to 1 ms before
		 * the start of this week.
		 */
		private Calendar getNextPeriodCalendar(Calendar calendar) {
			Calendar result = (Calendar)calendar.clone();
			result.set(Calendar.HOUR_OF_DAY, 0);
			result.set(Calendar.MINUTE, 0);
			result.set(Calendar.SECOND, 0);
			result.set(Calendar.MILLISECOND, 0);
			switch (period) {
				case DAY:
					result.add(Calendar.DAY_OF_MONTH, 1);
					break;
				case WEEK:
					result.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
					result.add(Calendar.WEEK_OF_YEAR, 1);
					break;
			}
			return result;
		}
	}

	public enum CustomerList {
		LOOKUP,
		RECENT
	}

	public enum CustomerSelection {
		SELECT,
		DONT_SELECT
	}

	/**
	 * UI holds calls recorded through addToCallHistory during this session. DB holds pages fetched
	 * from the server for a selected time range.
	 */
	private enum CallHistorySource {UI, DB}

	private static final Logger LOG = new Logger(CRMManager.class);
	/**
	 * Page size for each lookupRecentCalls request. Further pages are fetched through
	 * moreCallHistory using the stored cursor.
	 */
	private static final int CALL_HISTORY_LOOKUP_LIMIT = 50;

	private final CRMRecordManager activeRecordManager;
	/**
	 * Decides which history source the getters read; see getCallHistorySource.
	 */
	private CallHistoryTimeRange callHistoryTimeRange = CallHistoryTimeRange.THIS_SESSION;
	/**
	 * The UI entry exists from construction on. The DB entry exists only while a range other than
	 * THIS_SESSION is selected.
	 */
	private final Map<CallHistorySource, CallHistoryData> callHistories = new EnumMap<CallHistorySource, CallHistoryData>(CallHistorySource.class);
	/**
	 * True from the start of doLoadCallHistory until its command finishes. While it is set, range
	 * changes and page requests are ignored.
	 */
	private boolean callHistoryLoading = false;
	/**
	 * The constructor fills this with one entry per CustomerList, so get() never returns null
	 * here.
	 */
	private final Map<CustomerList, CustomerListData> customerLists = new EnumMap<CustomerList, CustomerListData>(CustomerList.class);

	/**
	 * Uses the profile's own ordered field views only when a profile exists and has them switched
	 * on. Otherwise it builds default views from every cached CRM field.
	 */
	public Collection<FieldViewFullValue> getCRMFieldViews() {
		UserInfo.UserProfile profile = getConnection().getPersonalInfo().getUserProfile();
		if (profile != null && profile.getUseFieldViews()) {
			return CCUtilsLight.getOrderedFieldViews(profile.getFieldViews());
		} else {
			return getAllCRMFieldViews();
		}
	}

	/**
	 * Keeps only views that point at CRM fields still present in the objects cache. Other field
	 * types are logged and skipped, and views whose field id is no longer cached are dropped
	 * without a log.
	 */
	public Collection<ViewedCRMField> getViewedCRMFields() {
		Collection<ViewedCRMField> fields = new ArrayList<ViewedCRMField>();
		ObjectStorage<AgentCRMFieldInfoLight> crmStorage = getConnection().getObjectsCache().getCRMFields();

		for (FieldViewFullValue fieldView : getCRMFieldViews()) {
			RelatedFieldType fieldType = fieldView.getRelatedField().getType();
			if (fieldType != RelatedFieldType.CRM) {
				LOG.error("Unexpected field type: " + fieldType);
				continue;
			}

			AgentCRMFieldInfoLight fieldInfo = crmStorage.findById(fieldView.getRelatedField().getId());
			if (fieldInfo != null) {
				fields.add(new ViewedCRMField(fieldView.getName(), fieldInfo));
			}
		}

		return fields;
	}

	public CRMRecordManager getActiveRecordManager() {
		return activeRecordManager;
	}

	public Long getSelectedCustomerId(CustomerList customerList) {
		return customerLists.get(customerList).getSelectedId();
	}

	public CallHistoryTimeRange getCallHistoryTimeRange() {
		return callHistoryTimeRange;
	}

	/**
	 * While a load is running the call returns without touching the listener. THIS_SESSION
	 * completes the listener at once and drops the DB history. Any other range replaces the DB
	 * data with an empty instance before notifying, so listeners never see the previous range's
	 * calls, and then loads its first page.
	 */
	public void setCallHistoryTimeRange(CallHistoryTimeRange callHistoryTimeRange, LongRequestListener<Object> listener) {
		LOG.entering("setCallHistoryTimeRange", callHistoryTimeRange);

		if (callHistoryLoading) {
			return;
		}

		this.callHistoryTimeRange = callHistoryTimeRange;
		if (callHistoryTimeRange == CallHistoryTimeRange.THIS_SESSION) {
			notifier().callHistoryChanged();
			listener.done(null);

			// Drop the loaded history
			callHistories.remove(CallHistorySource.DB);
		} else {
			// Create the instance before loading starts
			callHistories.put(CallHistorySource.DB, new DBCallHistoryData());

			notifier().callHistoryChanged();
			doLoadCallHistory(listener);
		}
	}

	/**
	 * Fetches the next page for the current range, continuing from the saved cursor. Nothing
	 * happens in session mode, when there are no more pages, or while a load is already running.
	 */
	public void moreCallHistory(LongRequestListener<Object> listener) {
		LOG.entering("moreCallHistory", listener);

		if (callHistoryTimeRange == CallHistoryTimeRange.THIS_SESSION) {
			return;
		}

		CallHistoryData data = callHistories.get(CallHistorySource.DB);
		if (data == null || !data.hasMore || callHistoryLoading) {
			return;
		}

		doLoadCallHistory(listener);
	}

	/**
	 * All call-history getters read whichever source the current time range selects. The returned
	 * views are read-only.
	 */
	public List<Call> getCallHistory() {
		return Collections.unmodifiableList(getCallHistoryData().calls);
	}

	public Collection<CRMRecordValue> getCallHistoryCustomers() {
		return Collections.unmodifiableCollection(getCallHistoryData().customers.values());
	}

	public CRMRecordValue getCallHistoryCustomer(Long recordID) {
		return getCallHistoryData().customers.get(recordID);
	}

	public boolean hasMoreCallHistory() {
		return getCallHistoryData().hasMore;
	}

	public Collection<CRMRecordValue> getCustomers(CustomerList customerList) {
		return customerLists.get(customerList).get();
	}

	public void clearCustomerList(CustomerList customerList) {
		LOG.entering("clearCustomerList", customerList);

		customerLists.get(customerList).clear();
		notifier().customerListChanged(customerList);
	}

	/**
	 * A missing record, or one without an id, is reported to the listener as a FINDER failure. On
	 * success the fresh record first goes through doRecordUpdated, so every list and history
	 * holding that id shows the new values before the listener runs.
	 */
	public void lookupCustomer(final Long id, final RequestListener<CRMRecordValue> listener) {
		execute(new BaseAsyncCommand(LOG, "lookupCustomer") {
			private CRMRecordValue record;

			@Override
			protected void failure() {
				listener.failed(error, details);
			}

			@Override
			protected void process() {
				try {
					record = getAgentSession().lookupCustomer(id);
					if (record == null || record.getRecordID() == null) {
						failed(ErrorCause.FINDER, null);
					}
				} catch (RemoteException e) {
					failed(ErrorCause.REMOTE, e);
				} catch (InfException e) {
					failed(ErrorCause.GENERAL, e);
				} catch (Exception e) {
					failed(ErrorCause.GENERAL, e);
				}
			}

			@Override
			protected void success() {
				doRecordUpdated(record);
				listener.done(record);
			}
		});
	}

	/**
	 * Runs one criteria lookup with no cursor, so the first page is returned. After any failure
	 * doProcess reports it and returns null.
	 */
	public void lookupCustomers(final Collection<Map<String, String>> criteria, LongRequestListener<CRMLookupResult> listener) {
		execute(new BaseLongRequestCommand<CRMLookupResult>(LOG, "lookupCustomers", listener) {
			@Override
			protected CRMLookupResult doProcess() {
				try {
					return lookupCustomersByCriteria(criteria, null);
				} catch (RemoteException e) {
					failed(ErrorCause.REMOTE, e);
				} catch (FieldDoesNotExistException e) {
					failed(ErrorCause.GENERAL, e);
				} catch (InfException e) {
					failed(ErrorCause.GENERAL, e);
				} catch (Exception e) {
					failed(ErrorCause.GENERAL, e);
				}
				return null;
			}
		});
	}

	/**
	 * Prepends the call to the local session history, so the newest call comes first. The customer
	 * entry for that id is replaced with the given record. Listeners are told only when the
	 * session history is the one on display.
	 */
	public void addToCallHistory(CRMRecordValue record, long time, long dispositionId, long campaignId) {
		LOG.entering("addToCallHistory", record, time, dispositionId, campaignId);

		if (record == null || record.getRecordID() == null) return;

		Call call = new Call(record.getRecordID(), time, dispositionId, campaignId);
		CallHistoryData data = callHistories.get(CallHistorySource.UI);
		data.calls.add(0, call);
		data.customers.put(record.getRecordID(), record);
		if (callHistoryTimeRange == CallHistoryTimeRange.THIS_SESSION) {
			notifier().callHistoryChanged();
		}
	}

	public void addToCustomerList(CustomerList customerList, CRMRecordValue record, CustomerSelection selection) {
		LOG.entering("addToCustomerList", customerList, record, selection);

		if (record == null || record.getRecordID() == null) return;

		addToCustomerList(customerList, Collections.singleton(record), selection);
	}

	/**
	 * When SELECT is asked for, the first record of the collection becomes the active record and
	 * the selected entry of the list, and the UI is forced to show that list.
	 */
	public void addToCustomerList(CustomerList customerList, Collection<? extends CRMRecordValue> records, CustomerSelection selection) {
		LOG.entering("addToCustomerList", customerList, records.size(), selection);

		customerLists.get(customerList).add(records);
		notifier().customerListChanged(customerList);

		if (!records.isEmpty() && selection == CustomerSelection.SELECT) {
			CRMRecordValue record = records.iterator().next();
			activeRecordManager.setRecord(record);
			setSelectedCustomer(customerList, record.getRecordID());
		}
	}

	/**
	 * Removes the record on the server first. Only after success does it drop the customer from
	 * both history maps, from both customer lists, and from the active record manager when that
	 * record is active. Calls that refer to the id stay in the histories.
	 */
	public void removeCustomer(final CRMRecordValue record) {
		final Long recordId = record.getRecordID();
		execute(new BaseAsyncCommand(LOG, "removeCustomer") {
			@Override
			protected void process() {
				try {
					getAgentSession().removeCustomer(recordId);
				} catch (RemoteException e) {
					failed(ErrorCause.REMOTE, e);
				} catch (Exception e) {
					failed(ErrorCause.GENERAL, e);
				}
			}

			@Override
			protected void success() {
				for (Entry<CallHistorySource, CallHistoryData> entry : callHistories.entrySet()) {
					Map<Long, CRMRecordValue> customers = entry.getValue().customers;
					CRMRecordValue removed = customers.remove(recordId);
					// A change in the hidden history source is not announced, since it is not on
					// display.
					if (removed != null && entry.getKey() == getCallHistorySource()) {
						notifier().callHistoryChanged();
					}
				}

				for (CustomerList customerList : CustomerList.values()) {
					CRMRecordValue r = customerLists.get(customerList).remove(recordId);
					if (r != null) {
						notifier().customerListChanged(customerList);
					}
				}

				if (recordId.equals(activeRecordManager.getRecordID())) {
					activeRecordManager.setRecord(null);
				}
			}

			@Override
			protected void failure() {
				errorNotifier().failedRemovingCustomer(error, details, record, CRMManager.this);
			}
		});
	}

	/**
	 * Builds a loader that looks customers up by phone number, starting from the given first
	 * result.
	 */
	public CRMLoader createCRMLoader(String number, CRMLookupResult lookupResult) {
		CRMLoaderCallback cb = new NumberCRMLoaderCallback(getConnection(), number);
		return new CRMLoaderImpl(cb, lookupResult);
	}

	/**
	 * The callback reruns the same criteria with the loader's cursor, which lets the loader fetch
	 * further pages of a criteria lookup.
	 */
	public CRMLoader createCRMLoader(final Collection<Map<String, String>> criteria, CRMLookupResult lookupResult) {
		CRMLoaderCallback cb = new BaseCRMLoaderCallback(getConnection()) {
			@Override
			public CRMLookupResult load(CRMCursor cursor) throws RemoteException, FieldDoesNotExistException, InfException {
				return lookupCustomersByCriteria(criteria, cursor);
			}
		};
		return new CRMLoaderImpl(cb, lookupResult);
	}

	/**
	 * Call history has no matching customer list, so the caller gets null for it.
	 */
	public static CustomerList getCustomerList(DataList dataList) {
		switch (dataList) {
			case CALL_HISTORY:
				return null;
			case CUSTOMER_LOOKUP:
				return CustomerList.LOOKUP;
			case RECENT_CONTACTS:
				return CustomerList.RECENT;
			default:
				throw new IllegalStateException();
		}
	}

	/**
	 * The active record manager creates a blank record when given null, so after this setup the
	 * agent always has a record to edit. Profile changes and changes to the cached CRM fields both
	 * cause crmFieldsChanged, because either can change what getViewedCRMFields returns.
	 */
	CRMManager(AgentConnection connection) {
		super(connection, CRMManager.class.getSimpleName(), CRMListener.class, CRMErrorListener.class);

		activeRecordManager = new CRMRecordManager(this, connection.getPersonalInfo());
		activeRecordManager.setNullRecordOption(CRMRecordManager.NullRecordOption.CREATE_BLANK_RECORD);
		activeRecordManager.setRecord(null);

		callHistories.put(CallHistorySource.UI, new UICallHistoryData());

		for (CustomerList ds : CustomerList.values()) {
			customerLists.put(ds, new CustomerListData());
		}

		connection.getPersonalInfo().addListener(new AgentInfoListener() {
			@Override
			public void userProfileChanged() {
				notifier().crmFieldsChanged();
			}
		});

		connection.getObjectsCache().getCRMFields().addChangeListener(new ObjectStorageChangeListener<AgentCRMFieldInfoLight>() {
			@Override
			public void onObjectStorageChanged(ObjectStorageChangeEvent<AgentCRMFieldInfoLight> e) {
				notifier().crmFieldsChanged();
			}
		});
	}

	@Override
	void connectionLost() {
	}

	@Override
	void startWork() {
	}

	@Override
	void postReconnect(LoginType loginType) {
	}

	Collection<FieldViewFullValue> getAllCRMFieldViews() {
		return FieldViewUtils.createDefaultFieldViews(getConnection().getObjectsCache().getCRMFields().getValues());
	}

	/**
	 * The phone numbers are rewritten on a clone in the agent's configured format, so the caller's
	 * record keeps its values if the server call throws. A record without an id is added whole. An
	 * existing one sends only its diff against the original. The server's answer is then merged
	 * back into the caller's record and also returned.
	 */
	CRMRecordValue doUpdateRecord(CRMRecordValue record, CRMRecordValue original)
		throws RemoteException, CRMRecordObsoleteException, CRMRecordDoesNotExistException,
		CRMRecordDuplicateException, CRMFieldValueIncorrectException, InfException, SimilarCRMRecordException {
		LOG.entering("doUpdateRecord", record, original);

		CRMRecordValue copy = (CRMRecordValue)record.clone();

		// 1) convert phone numbers to E164 format
		for (String field : CRMRecordValue.NUMBER_FIELDS) {
			String number = copy.getField(field);
			if (number != null) {
				PhoneUtils.NumberFormat format = getConnection().getPersonalInfo().getPhoneNumberFormat();
				number = PhoneUtils.localizedToE164(number, format);
				copy.setField(field, number);
			}
		}

		CRMRecordValue update;
		if (copy.getRecordID() == null) {
			update = getAgentSession().addCRMRecord(copy);
		} else {
			CRMRecordValue diff = copy.diff(original);
			update = getAgentSession().updateCRMRecord(diff);
		}
		record.update(update);
		LOG.exiting("doUpdateRecord", update);
		return update;
	}

	/**
	 * Replaces the stored copy in every history and list that already holds this id. It does not
	 * add the record anywhere new. A change event is fired only for the history source on display
	 * and for the lists that changed, and recordChanged is always fired for records with an id.
	 */
	void doRecordUpdated(CRMRecordValue record) {
		LOG.entering("doRecordUpdated", record);

		if (record == null || record.getRecordID() == null) return;

		for (Entry<CallHistorySource, CallHistoryData> entry : callHistories.entrySet()) {
			Map<Long, CRMRecordValue> customers = entry.getValue().customers;
			if (customers.containsKey(record.getRecordID())) {
				customers.put(record.getRecordID(), record);
				if (entry.getKey() == getCallHistorySource()) {
					notifier().callHistoryChanged();
				}
			}
		}

		for (CustomerList customerList : CustomerList.values()) {
			if (customerLists.get(customerList).update(record)) {
				notifier().customerListChanged(customerList);
			}
		}

		notifier().recordChanged(record);
	}

	/**
	 * The consumer calls back into a fresh Messenger, whose callback stores a Runnable. That
	 * Runnable is what the base class runs for this message.
	 */
	@Override
	Runnable getMessageCommand(int code, Message message, Object connectionParam) throws JMSException {
		Messenger messenger = new Messenger();
		AgentMessageConsumer.getInstance().consumeMessage(messenger, message);
		return messenger.getCommand();
	}

	/**
	 * Besides remembering the id, it forces the UI to switch to the data list that matches the
	 * customer list.
	 */
	private void setSelectedCustomer(CustomerList customerList, Long recordId) {
		customerLists.get(customerList).setSelectedId(recordId);
		DataList selectedDataList = customerList == CustomerList.LOOKUP ? DataList.CUSTOMER_LOOKUP : DataList.RECENT_CONTACTS;
		notifier().dataListSelectionForced(selectedDataList);
	}

	/**
	 * THIS_SESSION reads the local history. Every other range reads the history loaded from the
	 * server.
	 */
	private CallHistorySource getCallHistorySource() {
		return callHistoryTimeRange == CallHistoryTimeRange.THIS_SESSION ? CallHistorySource.UI : CallHistorySource.DB;
	}

	private CallHistoryData getCallHistoryData() {
		return callHistories.get(getCallHistorySource());
	}

	/**
	 * The flag is set before the command is queued, and the bounds are computed once from the
	 * current time. The captured data object stays the one in the map because range changes are
	 * refused while the flag is set.
	 */
	private void doLoadCallHistory(LongRequestListener<Object> listener) {
		LOG.entering("doLoadCallHistory", listener);

		callHistoryLoading = true;
		final CallHistoryData data = callHistories.get(CallHistorySource.DB);
		final Calendar now = Calendar.getInstance();
		final long timeFrom = callHistoryTimeRange.getTimeFrom(now);
		final long timeTo = callHistoryTimeRange.getTimeTo(now);

		execute(new BaseLongRequestCommand<Object>(LOG, "lookupRecentCalls", listener) {
			private CallLookupResult result;
			private CRMRecordValue[] newRecords;

			@Override
			protected Object doProcess() {
				try {
					result = getAgentSession().lookupRecentCalls(timeFrom, timeTo, data.cursor, CALL_HISTORY_LOOKUP_LIMIT);
					// The array is sized for every call on the page. Only the first i slots are
					// filled with ids whose record is not cached yet, and subarray trims it
					// afterwards.
					long[] newRecordIds = new long[result.getCalls().size()];
					int i = 0;
					// Collect only the ids of records not loaded yet
					for (Call call : result.getCalls()) {
						long recordId = call.getRecordId();
						if (!data.customers.containsKey(recordId)) {
							newRecordIds[i] = recordId;
							i++;
						}
					}

					// When every record on the page is already cached, the second server round
					// trip is skipped and newRecords stays null.
					if (i != 0) {
						newRecordIds = ArrayUtils.subarray(newRecordIds, 0, i);
						newRecords = getAgentSession().getCRMRecords(newRecordIds);
					}
				} catch (RemoteException e) {
					failed(ErrorCause.REMOTE, e);
				} catch (InfException e) {
					failed(ErrorCause.GENERAL, e);
				} catch (Exception e) {
					failed(ErrorCause.GENERAL, e);
				}
				return null;
			}

			@Override
			protected void success() {
				// Appends the page after earlier pages and stores the cursor and more-flag that
				// the next moreCallHistory call depends on.
				data.calls.addAll(result.getCalls());
				data.cursor = result.getCursor();
				data.hasMore = result.hasMore();

				if (newRecords != null) {
					for (CRMRecordValue record : newRecords) {
						data.customers.put(record.getRecordID(), record);
					}
				}

				notifier().callHistoryChanged();
				super.success();
			}

			@Override
			protected void finish() {
				super.finish();
				callHistoryLoading = false;
			}
		});
	}

	/**
	 * Converts the UI criteria into the server's form and asks for at most 1000 records from the
	 * given cursor. A null cursor starts from the first page.
	 */
	private CRMLookupResult lookupCustomersByCriteria(Collection<Map<String, String>> criteria, CRMCursor crmCursor)
		throws RemoteException, FieldDoesNotExistException, InfException {
		return getAgentSession().lookupCustomersByCriteria(CRMUtils.convertToServerCriteria(criteria), crmCursor, 1000);
	}

	/**
	 * Holds one source's calls, the paging cursor, the more-flag and the customer records by id.
	 * Subclasses only choose the kind of map. The map is created during field initialisation,
	 * before any subclass constructor body runs.
	 */
	private static abstract class CallHistoryData {
		public final List<Call> calls = new LinkedList<Call>();
		public CRMCursor cursor;
		public boolean hasMore = false;
		public final Map<Long, CRMRecordValue> customers = createCustomerMap();

		protected abstract Map<Long, CRMRecordValue> createCustomerMap();
	}

	private static class UICallHistoryData extends CallHistoryData {
		@Override
		protected Map<Long, CRMRecordValue> createCustomerMap() {
			return new HashMap<Long, CRMRecordValue>();
		}
	}

	/**
	 * The map is wrapped with Collections.synchronizedMap because doLoadCallHistory reads it
	 * inside the command's doProcess and writes it in success.
	 */
	private static class DBCallHistoryData extends CallHistoryData {
		@Override
		protected Map<Long, CRMRecordValue> createCustomerMap() {
			return Collections.synchronizedMap(new HashMap<Long, CRMRecordValue>());
		}
	}

	/**
	 * recordMap holds the records by id and idList keeps display order, newest first.
	 * recordCollection is a live read-only view that maps each id in idList to its current record,
	 * so updates show through without rebuilding it.
	 */
	private static class CustomerListData {
		private final Map<Long, CRMRecordValue> recordMap;
		private final List<Long> idList;
		private final Collection<CRMRecordValue> recordCollection;
		private Long selectedId;

		public CustomerListData() {
			recordMap = new HashMap<Long, CRMRecordValue>();
			idList = new LinkedList<Long>();
			recordCollection = Collections.unmodifiableCollection(CollectionDecorator.create(idList, new Getter<Long, CRMRecordValue>() {
				@Override
				public CRMRecordValue get(Long id) {
					return recordMap.get(id);
				}
			}));
		}

		/**
		 * A record already present loses its old position and moves to the front. For example,
		 * with idList [3, 1], adding records 1 and 5 updates the map, removes 1 to leave [3], then
		 * inserts [1, 5] at the front to give [1, 5, 3].
		 */
		public void add(Collection<? extends CRMRecordValue> records) {
			// Remove duplicates
			for (CRMRecordValue record : records) {
				Long recordId = record.getRecordID();
				CRMRecordValue oldRecord = recordMap.put(recordId, record);
				if (oldRecord != null) {
					idList.remove(recordId);
				}
			}

			// Add new records
			idList.addAll(0, CollectionDecorator.create(records, new Getter<CRMRecordValue, Long>() {
				@Override
				public Long get(CRMRecordValue in) {
					return in.getRecordID();
				}
			}));
		}

		/**
		 * Replaces only a record that is already listed and keeps its position. The result tells
		 * the caller whether a change event is needed.
		 */
		public boolean update(CRMRecordValue record) {
			Long recordId = record.getRecordID();
			if (recordMap.containsKey(recordId)) {
				recordMap.put(recordId, record);
				return true;
			}
			return false;
		}

		/**
		 * The position is removed only when the id was listed. The removed record, or null, tells
		 * the caller whether to fire an event.
		 */
		public CRMRecordValue remove(Long recordId) {
			CRMRecordValue removedRecord = recordMap.remove(recordId);
			if (removedRecord != null) {
				idList.remove(recordId);
			}
			return removedRecord;
		}

		public void clear() {
			recordMap.clear();
			idList.clear();
		}

		public Collection<CRMRecordValue> get() {
			return recordCollection;
		}

		public void setSelectedId(Long recordId) {
			this.selectedId = recordId;
		}

		public Long getSelectedId() {
			return selectedId;
		}
	}

	/**
	 * Each callback stores a Runnable for getMessageCommand to return instead of acting at once.
	 * Record changes are passed through doRecordUpdated, just like local lookups and edits.
	 */
	private class Messenger extends BaseAgentMessenger {
		@Override
		public void crmSessionAdded(long agentId, final CRMSessionValue crmSession) {
			LOG.entering("crmSessionAdded", agentId, crmSession);
			setCommand(new Runnable() {
				@Override
				public void run() {
					notifier().crmSessionAdded(crmSession);
				}
			});
		}

		@Override
		public void crmRecordChanged(long agentId, final CRMRecordValue crmRecord) {
			LOG.entering("crmRecordChanged", agentId, crmRecord);
			setCommand(new Runnable() {
				@Override
				public void run() {
					doRecordUpdated(crmRecord);
				}
			});
		}
	}
}
