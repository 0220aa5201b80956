package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.CallLoggingSettings;
import com.syratec.cc.interfaces.L360Settings;

/**
 * AgentData calls these after it has already applied each change. The AgentData argument is the
 * updated instance.
 */
public interface AgentDataListener {

	// Incoming messages
	
	void incomingMessagesChanged( DataChangeEvent event );
	
	// Outcoming messages
	
	void outcomingMessagesChanged( AgentData data );
	
	// Interaction history
	
	void callResultsChanged( AgentData data );
	
	// Parked calls
	
	void parkedCallsChanged( AgentData data );
	
	// Queued calls
	
	void queuedCallAdded( AgentData data, QueuedCall queuedCall );
	
	/**
	 * Fired once per removal, whether one call or the whole queue went. It does not say which
	 * calls left.
	 */
	void queuedCallsRemoved( AgentData data );
	
	// Transfer call count
	
	void transferCallCountChanged( DataChangeEvent event );
	
	// L360 settings
	
	void l360SettingsChanged( L360Settings settings );

	// Call logging settings
	void callLoggingSettingsChanged( CallLoggingSettings settings );
}
