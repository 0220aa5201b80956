/*
 * Implements every AgentDataListener callback as a no-op, so a listener can extend it and override
 * only the events it handles.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.CallLoggingSettings;
import com.syratec.cc.interfaces.L360Settings;

public class AgentDataListenerAdapter implements AgentDataListener {

	@Override
	public void callResultsChanged( AgentData data ) {
		// nothing		
	}

	@Override
	public void incomingMessagesChanged( DataChangeEvent event ) {
		// nothing		
	}

	@Override
	public void outcomingMessagesChanged( AgentData data ) {
		// nothing		
	}

	@Override
	public void parkedCallsChanged( AgentData data ) {
		// nothing		
	}

	@Override
	public void queuedCallAdded( AgentData data, QueuedCall queuedCall ) {
		// nothing		
	}

	@Override
	public void queuedCallsRemoved( AgentData data ) {
		// nothing		
	}

	/**
	 * As built by AgentData, the event's collection holds the new transfer count total rather than
	 * the change.
	 */
	@Override
	public void transferCallCountChanged( DataChangeEvent event ) {
		// nothing		
	}

	@Override
	public void l360SettingsChanged( L360Settings settings ) {
		// nothing		
	}
	
	@Override
	public void callLoggingSettingsChanged(CallLoggingSettings settings) {
		// nothing		
	}
}
