/*
 * Keeps the agent's in-memory list of scheduled callbacks, and the CRM records they point to, in
 * step with the agent's own actions and with server messages. A load runs as an asynchronous
 * command. It fetches the callbacks, either all of them or those in a date range, then fetches
 * only the CRM records not already cached. On success it installs a map sorted by id and notifies
 * listeners. Two maps are held: allCallbacks from the last unfiltered load and callbacksCache from
 * the last filtered one, and callbacksFilter picks which one getCallbacks returns. Add, update and
 * remove calls reach the agent session first and change the maps only on success, while incoming
 * messages become Runnable commands that apply the same map changes.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.CallbackValue;
import com.syratec.cc.ui.agent.model.command.BaseAsyncCommand;
import com.syratec.cc.ui.agent.model.command.BaseRequestCommand;
import com.syratec.cc.ui.agent.model.command.ErrorCause;
import com.syratec.cc.ui.agent.model.command.RequestAdapter;
import com.syratec.cc.ui.agent.model.command.RequestListener;
import com.syratec.cc.ui.login.LoginType;
import com.syratec.inf.interfaces.CRMRecordValue;
import com.syratec.inf.interfaces.CallbacksChangedEventValue;
import com.syratec.inf.interfaces.InfException;
import com.syratec.messenger.agent.AgentBroadcastNotificationConsumer;
import com.syratec.util.FlagsUtil;
import com.syratec.util.Logger;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.jms.JMSException;
import javax.jms.Message;

import org.apache.commons.lang.ArrayUtils;

public class CallbackManager extends BaseManager<CallbackListener, Object> {
	private static final Logger LOG = new Logger(CallbackManager.class);

	/**
	 * Holds the callbacks from the last unfiltered load, keyed by id. It stays null until that
	 * load succeeds, and it still receives every add, update and remove while a filter is active.
	 */
	private Map<Long, CallbackValue> allCallbacks;
	/**
	 * Holds the callbacks from the last filtered load, and is reset to null whenever an unfiltered
	 * load completes.
	 */
	private Map<Long, CallbackValue> callbacksCache;
	/**
	 * Holds CRM records keyed by record id. The load command's process step reads it and its
	 * success step and the CRM listener write it, so it is wrapped as a synchronized map.
	 */
	private final Map<Long, CRMRecordValue> customers = Collections.synchronizedMap(new HashMap<Long, CRMRecordValue>());

	/**
	 * The current filter, where null means the unfiltered map is the one shown.
	 */
	private CallbacksFilter callbacksFilter;

	public Collection<CallbackValue> getCallbacks() {
		// The map is chosen by whether a filter is set, not by which map happens to be non-null.
		return getValues(callbacksFilter == null ? allCallbacks : callbacksCache);
	}

	public CRMRecordValue getCustomer(CallbackValue callback) {
		// Returns null when no record for this CRM id has been loaded.
		Long crmId = callback.getCRMId();
		return customers.get(crmId);
	}

	public void setFilter(CallbacksFilter filter) {
		// Reloads from the server only when the requested view was never loaded or the filter
		// differs from the last one; otherwise it just switches the active filter. For example,
		// going back to a null filter after a filtered view makes no server call if allCallbacks
		// is already loaded.
		if (needCallbacksUpdate(filter)) {
			loadCallbacks(filter);
		} else {
			filterChanged(filter);
		}
	}

	public void removeCallback(final CallbackValue value) {
		// The maps change only in success, so when the server call fails the view stays as it was
		// and the empty failure handler reports nothing.
		execute(new BaseAsyncCommand(LOG, "removeCallback") {
			@Override
			protected void process() {
				try {
					getAgentSession().removeCallback(value);
				} catch (RemoteException e) {
					failed(ErrorCause.REMOTE, e);
				} catch (FinderException e) {
					failed(ErrorCause.FINDER, e);
				} catch (RemoveException e) {
					failed(ErrorCause.GENERAL, e);
				} catch (Exception e) {
					failed(ErrorCause.GENERAL, e);
				}
			}

			@Override
			protected void success() {
				removeCallback(value, true);
			}

			@Override
			protected void failure() {
			}
		});
	}

	public void updateCallback(final CallbackValue value, final CRMRecordValue record, RequestListener<Object> listener) {
		LOG.entering("updateCallback", new Object[]{value, record, listener});
		// The listener is told before the maps are updated. Because checkFilter is false, an
		// edited callback stays in the filtered view even if it no longer matches.
		execute(new BaseRequestCommand<Object>(LOG, "updateCallback", listener) {
			@Override
			protected Object doProcess() {
				try {
					getAgentSession().updateCallback(value);
				} catch (RemoteException e) {
					failed(ErrorCause.REMOTE, e);
				} catch (FinderException e) {
					failed(ErrorCause.FINDER, e);
				}

				return null;
			}

			@Override
			protected void success() {
				listener.done(null);
				updateCallback(value, record, false, true);
			}
		});
	}

	public void addCallback(final CallbackValue value, final CRMRecordValue record) {
		LOG.entering("addCallback", new Object[]{value, record});
		execute(new BaseAsyncCommand(LOG, "addCallback") {
			@Override
			protected void process() {
				try {
					// The server's new id is written into value before success runs, so the maps
					// key the new callback by that id.
					value.setId(getAgentSession().addCallback(value));
				} catch (RemoteException e) {
					failed(ErrorCause.REMOTE, e);
				} catch (FinderException e) {
					failed(ErrorCause.FINDER, e);
				} catch (CreateException e) {
					failed(ErrorCause.GENERAL, e);
				} catch (Exception e) {
					failed(ErrorCause.GENERAL, e);
				}
			}

			@Override
			protected void success() {
				updateCallback(value, record, false, true);
			}

			@Override
			protected void failure() {
			}
		});
	}

	/**
	 * Looks in the unfiltered map first, then the filtered one, and returns null when neither
	 * holds the id or neither is loaded.
	 */
	public CallbackValue getCallback(Long id) {
		CallbackValue callback = allCallbacks != null ? allCallbacks.get(id) : null;

		return callback != null ? callback : callbacksCache != null ? callbacksCache.get(id) : null;
	}

	protected Runnable getMessageCommand(int type, Message message, Object object) throws JMSException {
		LOG.entering("getMessageCommand", new Object[]{type});
		// Types 0 and 1 carry the callback in object. Any other type is parsed as an agent
		// broadcast, and the command comes from whatever handler sets one; this class overrides
		// only callbacksChanged.
		switch (type) {
			case 0:
				LOG.trace("CALLBACK_ADDED");
				return new CallbackAddedCmd((CallbackValue) object);
			case 1:
				LOG.trace("CALLBACK_REMOVED");
				return new CallbackRemovedCmd((CallbackValue) object);
			default:
				BroadcastMessenger broadcastMessenger = new BroadcastMessenger();

				AgentBroadcastNotificationConsumer.createMessageConsumer(broadcastMessenger).consumeMessage(message);
				return broadcastMessenger.getCommand();
		}
	}

	/**
	 * Turns a parsed broadcast into a command instead of acting on it, so the change is applied
	 * only when the caller runs the returned Runnable.
	 */
	private final class BroadcastMessenger extends BaseAgentBroadcastMessenger {
		@Override
		public void callbacksChanged(CallbacksChangedEventValue value) {
			LOG.trace("BroadcastMessenger.callbacksChanged");
			setCommand(new CallbacksChangedCmd(value));
		}
	}

	CallbackManager(AgentConnection connection) {
		super(connection, LOG.getClassName(), CallbackListener.class, Object.class);

		// Lets records that are already cached be refreshed when they change elsewhere.
		connection.getCRMManager().addListener(new CRMListenerImpl());
	}

	/**
	 * These lifecycle hooks only log, so the callback maps and the customer cache are kept across
	 * a lost connection and a reconnect.
	 */
	void connectionLost() {
		LOG.entering("connectionLost", new Object[0]);
	}

	void startWork() {
		LOG.entering("startWork", new Object[0]);
	}

	void postReconnect(LoginType loginType) {
		LOG.entering("postReconnect", new Object[]{loginType});
	}

	void markCallbackDone(Long id) {
		CallbackValue callback = getCallback(id);

		if (callback != null) {
			// Sets flag 16, which CallbacksFilter.match treats as completed, then saves through
			// the normal update path; an id held in neither map is ignored.
			callback.setFlags(FlagsUtil.set(callback.getFlags(), 16));
			updateCallback(callback, null, new RequestAdapter());
		}
	}

	private void loadCallbacks(final CallbacksFilter filter) {
		execute(new BaseAsyncCommand(LOG, "loadCallbacks") {
			private CRMRecordValue[] newRecords;
			private Collection<CallbackValue> callbacks;

			@Override
			protected void process() {
				try {
					if (filter == null) {
						callbacks = getAgentSession().getCallbacks();
					} else {
						callbacks = getAgentSession().getCallbacks(filter.getFrom(), filter.getTo(), filter.isIncludeCompleted());
					}

					// The array is sized to the callback count, filled only with CRM ids not yet
					// cached, then trimmed to i. For example, 5 callbacks with 2 uncached ids end
					// as a 2-element array.
					long[] newRecordIds = new long[callbacks.size()];
					int i = 0;

					for (CallbackValue callback : callbacks) {
						Long recordId = callback.getCRMId();

						if (recordId != null && (!customers.containsKey(recordId))) {
							newRecordIds[i] = recordId;
							i++;
						}
					}
					// When every record is already cached, no CRM request is made and newRecords
					// stays null.
					if (i != 0) {
						newRecordIds = ArrayUtils.subarray(newRecordIds, 0, i);

						newRecords = getAgentSession().getCRMRecords(newRecordIds);

					}
				} catch (RemoteException e) {
					failed(ErrorCause.REMOTE, e);
				} catch (FinderException e) {
					failed(ErrorCause.FINDER, e);
				} catch (Exception e) {
					failed(ErrorCause.GENERAL, e);
				}
			}

			@Override
			protected void success() {
				// New records are cached before setCallbacks notifies listeners, so getCustomer
				// can resolve them for the new list.
				if (newRecords != null) {
					for (CRMRecordValue record : newRecords) {
						customers.put(record.getRecordID(), record);
					}
				}
				setCallbacks(filter, callbacks);
			}

			@Override
			protected void failure() {
			}
		});
	}

	private boolean needCallbacksUpdate(CallbacksFilter filter) {
		if (filter == null) return allCallbacks == null;
		// A filtered cache is reused only when an equal filter, compared by value, was the last
		// one applied.
		return callbacksCache == null || !filter.equals(callbacksFilter);

	}

	private void setCallbacks(CallbacksFilter filter, Collection<CallbackValue> callbacks) {
		// Set even when filter is null. An unfiltered load drops the filtered cache, while a
		// filtered load leaves allCallbacks untouched.
		callbacksFilter = filter;

		Map<Long, CallbackValue> map = new TreeMap<Long, CallbackValue>();

		for (CallbackValue callback : callbacks) {
			map.put(callback.getId(), callback);
		}

		if (filter == null) {
			allCallbacks = map;
			callbacksCache = null;

		} else {
			callbacksCache = map;
		}
		nowNotifier().callbacksChanged();
	}

	private void filterChanged(CallbacksFilter filter) {
		callbacksFilter = filter;
		nowNotifier().callbacksChanged();
	}

	/**
	 * When checkFilter is true, a callback that no longer matches is dropped from the filtered
	 * view. When agentInitiated is false, listeners also get the admin notification. A customer
	 * record is only added here, never replaced.
	 */
	private void updateCallback(CallbackValue value, CRMRecordValue record, boolean checkFilter, boolean agentInitiated) {
		LOG.entering("updateCallback", new Object[]{value, record, Boolean.valueOf(checkFilter), Boolean.valueOf(agentInitiated)});
		updateMap(allCallbacks, value.getId(), value);

		if (callbacksFilter != null) { //-V5828
			if (checkFilter && !callbacksFilter.match(value)) {
				callbacksCache.remove(value.getId());
			} else {
				updateMap(callbacksCache, value.getId(), value);
			}
		}
		if (record != null && record.getRecordID() != null && !customers.containsKey(record.getRecordID())) {
			customers.put(record.getRecordID(), record);
		}
		nowNotifier().callbacksChanged();

		if (!agentInitiated) {
			nowNotifier().callbackAddedByAdmin(value);
		}
	}

	private void updateCallback(CallbacksChangedEventValue value) {
		boolean callbacksRemoved = false;

		if (allCallbacks != null) { //-V5828
			callbacksRemoved = updateCallbacks(allCallbacks, value);
		}
		if (callbacksCache != null) { //-V5828
			// The call sits on the left of the || so it runs even when the first map already
			// reported a removal.
			callbacksRemoved = updateCallbacks(callbacksCache, value) || callbacksRemoved;
		}
		nowNotifier().callbacksChanged();

		if (callbacksRemoved) {
			nowNotifier().callbacksRemovedForCampaign(value.getOldCampaignId());
		}
	}

	/**
	 * Every callback in the old campaign either moves to the new campaign or, when the new id is
	 * 0, is removed. For example, old 7 and new 9 reassign those callbacks, while old 7 and new 0
	 * delete them and return true.
	 */
	private boolean updateCallbacks(Map<Long, CallbackValue> storage, CallbacksChangedEventValue value) {
		boolean removed = false;
		Iterator<CallbackValue> iter = storage.values().iterator();

		while (iter.hasNext()) {
			CallbackValue e = iter.next();

			if (e.getCampaignId() != null && e.getCampaignId().equals(value.getOldCampaignId())) {
				if (value.getNewCampaignId().longValue() == 0L) {
					iter.remove();
					removed = true;
				} else {
					e.setCampaignId(value.getNewCampaignId());
				}
			}
		}
		return removed;
	}

	private void removeCallback(CallbackValue value, boolean agentInitiated) {
		if (allCallbacks != null) { //-V5828
			allCallbacks.remove(value.getId());
		}
		if (callbacksCache != null) { //-V5828
			callbacksCache.remove(value.getId());
		}
		nowNotifier().callbacksChanged();

		if (!agentInitiated) {
			nowNotifier().callbackRemovedByAdmin(value);
		}
	}

	/**
	 * Skips a map that has not been loaded yet, so a change that arrives before the first load is
	 * not kept.
	 */
	private static <K, T> void updateMap(Map<K, T> map, K key, T value) {
		if (map != null) { //-V5828
			map.put(key, value);
		}
	}

	private class CallbackAddedCmd implements Runnable {
		private final CallbackValue callback;
		private CRMRecordValue record;

		public CallbackAddedCmd(CallbackValue callback) {
			this.callback = callback;
		}

		public void run() {
			// A callback with a CRM id first looks up its customer. It is applied whether or not
			// the lookup succeeds, with record left null on failure.
			if (callback.getCRMId() == null) {
				doUpdateCallback();
			} else {
				execute(new BaseAsyncCommand(LOG, "removeCallback") {
					@Override
					protected void process() {
						try {
							record = getAgentSession().lookupCustomer(callback.getCRMId());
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
						doUpdateCallback();
					}

					@Override
					protected void failure() {
						doUpdateCallback();
					}
				});
			}
		}

		private void doUpdateCallback() {
			updateCallback(callback, record, false, false);
		}
	}

	private class CallbackRemovedCmd implements Runnable {
		private final CallbackValue callback;

		public CallbackRemovedCmd(CallbackValue callback) {
			this.callback = callback;
		}

		public void run() {
			// Server-sent removals are reported as admin-initiated.
			removeCallback(callback, false);
		}
	}

	private class CallbacksChangedCmd implements Runnable {
		private final CallbacksChangedEventValue value;

		public CallbacksChangedCmd(CallbacksChangedEventValue value) {
			this.value = value;
		}

		public void run() {
			// Applies a campaign reassignment or removal to both maps.
			updateCallback(value);
		}
	}

	private class CRMListenerImpl extends CRMListenerAdapter {
		@Override
		public void recordChanged(CRMRecordValue record) {
			LOG.entering("recordChanged", new Object[]{record});
			// Replaces a record only when it is already cached, so changes to unrelated CRM
			// records neither grow the map nor notify listeners.
			if (customers.containsKey(record.getRecordID())) {
				customers.put(record.getRecordID(), record);
				nowNotifier().callbacksChanged();
			}
		}
	}
}
