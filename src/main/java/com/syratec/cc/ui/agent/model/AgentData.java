/*
 * Holds the agent's session data that changes during work: chat messages, finished call sessions,
 * parked and queued calls keyed by call session id, and a transfer call counter. Package-level
 * mutators change the state and then notify the registered listeners through a proxy, while
 * getters hand out read-only views. Parked and queued calls live in TreeMaps, so their values come
 * back sorted by session id. On connection loss the parked calls are emptied and the queued calls
 * cleared.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.CallLoggingSettings;
import com.syratec.cc.interfaces.L360Settings;
import com.syratec.cc.ui.chat.IncomingMessage;
import com.syratec.cc.ui.chat.OutcomingMessage;
import com.syratec.cc.ui.common.CallSession;
import com.syratec.util.ListenersProxy;
import com.syratec.util.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps in memory dynamic/variable data of agent, that is updated during work process
 */
public class AgentData {

	private static final Logger LOG = new Logger( AgentData.class );
	
	/**
	 * Calling a method on proxy() forwards that callback to the listeners registered here.
	 */
	private final ListenersProxy<AgentDataListener> listeners = ListenersProxy.create(
			AgentDataListener.class, LOG.getImpl()
	);
	
	private final List<IncomingMessage> incomingMessages = new ArrayList<>();
	private final List<OutcomingMessage> outcomingMessages = new ArrayList<>();
	private final List<CallSession> callResults = new ArrayList<>();
	private final Map<String, ParkedCall> parkedCalls = new TreeMap<>();
	private final Map<String, QueuedCall> queuedCalls = new TreeMap<>();

	private int transferCallCount;

	public void addListener(AgentDataListener listener) {
		this.listeners.addListener( listener );
	}
	
	public void removeListener(AgentDataListener listener) {
		this.listeners.removeListener( listener );
	}

	/**
	 * The returned views are live: later additions show through them, but callers cannot modify
	 * the lists.
	 */
	public Collection<IncomingMessage> getIncomingMessages() {
		return Collections.unmodifiableCollection( incomingMessages );
	}
	
	public Collection<OutcomingMessage> getOutcomingMessages() {
		return Collections.unmodifiableCollection( outcomingMessages );
	}

	public Collection<CallSession> getCallResults() {
		return Collections.unmodifiableCollection( callResults );
	}

	public Collection<ParkedCall> getParkedCalls() {
		return getValues( parkedCalls );
	}
	
	public ParkedCall getParkedCall( String callSessionId ) {
		return parkedCalls.get( callSessionId );
	}
	
	public Collection<QueuedCall> getQueuedCalls() {
		return getValues( queuedCalls );
	}
	
	public int getTransferCallCount() {
		return transferCallCount;
	}

	void connectionLost() {
		// Setting an empty list still fires parkedCallsChanged even if nothing was parked, whereas
		// queued calls notify only when some existed.
		setParkedCalls( Collections.<ParkedCall>emptyList() );
		clearQueuedCalls();
	}

	void addIncomingMessage( IncomingMessage message ) {
		incomingMessages.add( message );
		// Incoming messages carry the single added message in the event; outgoing messages and
		// call results only pass this object.
		listeners.proxy().incomingMessagesChanged( makeSingleChangeEvent( DataChangeType.UPDATE, message ) );
	}
	
	void addOutcomingMessage( OutcomingMessage message ) {
		outcomingMessages.add( message );
		listeners.proxy().outcomingMessagesChanged( this );
	}

	void addCallResult( CallSession value ) {
		LOG.entering( "addCallResult", value );
		callResults.add( value );
		listeners.proxy().callResultsChanged( this );
	}
	
	void addParkedCall( ParkedCall call ) {
		// A call with an already present session id replaces the earlier entry, and listeners are
		// notified either way.
		parkedCalls.put( call.getCallData().getCallSessionId(), call );
		listeners.proxy().parkedCallsChanged( this );
	}

	ParkedCall removeParkedCall( String callSessionId ) {
		ParkedCall call = parkedCalls.remove( callSessionId );
		// Listeners hear only of a real removal; an unknown id just returns null.
		if ( call != null ) {
			listeners.proxy().parkedCallsChanged( this );
		}
		return call;
	}

	void setParkedCalls( Collection<ParkedCall> calls ) {
		parkedCalls.clear();
		for ( ParkedCall call : calls ) {
			parkedCalls.put( call.getCallData().getCallSessionId(), call );
		}
		listeners.proxy().parkedCallsChanged( this );
	}
	
	void addQueuedCall( QueuedCall queuedCall ) {
		LOG.entering( "addQueuedCall", queuedCall );
		// A duplicate session id overwrites the earlier queued call, and the callback carries the
		// newly added call.
		queuedCalls.put( queuedCall.getCallData().getCallSessionId(), queuedCall );
		listeners.proxy().queuedCallAdded( this, queuedCall );
	}

	void removeQueuedCall( String callSessionId ) {
		LOG.entering( "removeQueuedCall", callSessionId );
		if ( queuedCalls.remove( callSessionId ) != null ) {
			listeners.proxy().queuedCallsRemoved( this );
		}
	}

	void modifyTransferCallCount(int modifier) {
		// The modifier may be negative: a count of 2 with modifier -1 becomes 1, and the event
		// carries the new total 1, not the delta.
		transferCallCount += modifier;
		listeners.proxy().transferCallCountChanged( makeSingleChangeEvent( DataChangeType.UPDATE, transferCallCount ) );
	}

	void l360SettingsChanged( L360Settings settings ) {
		listeners.proxy().l360SettingsChanged( settings );
	}
	
	void callLoggingSettingsChanged(CallLoggingSettings settings) {
		listeners.proxy().callLoggingSettingsChanged( settings );
	}
	
	private void clearQueuedCalls() {
		if ( !queuedCalls.isEmpty() ) {
			queuedCalls.clear();
			listeners.proxy().queuedCallsRemoved( this );
		}
	}
	
	private static <K,T> Collection<T> getValues( Map<K,T> map ) {
		// Returns a read-only live view of the map values, in key order for the TreeMaps used
		// here.
		return map == null ? Collections.<T>emptyList() : Collections.unmodifiableCollection( map.values() );
	}

	@SuppressWarnings("unchecked")
	private <T> DataChangeEvent makeSingleChangeEvent( DataChangeType type, T changedObject ) {
		// Wraps the one changed object in a singleton set, with this data as the event source.
		return new DataChangeEvent( this, type, Collections.singleton( changedObject ) );
	}
}
