/*
 * Keeps the agent's user profile on top of the personal info base class and notifies listeners
 * each time the package-level setter replaces it.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.UserInfo;
import com.syratec.cc.ui.model.PersonalInfoImpl;
import com.syratec.util.ListenersProxy;
import com.syratec.util.Logger;

public final class AgentInfoImpl extends PersonalInfoImpl implements AgentInfo {

	private static final Logger LOG = new Logger( AgentInfoImpl.class );
	
	private final ListenersProxy<AgentInfoListener> listeners = ListenersProxy.createSwingProxy(
			AgentInfoListener.class, LOG.getImpl()
	);
	
	private UserInfo.UserProfile userProfile;

	@Override
	public void addListener( AgentInfoListener listener ) {
		listeners.addListener( listener );
	}
	
	@Override
	public void removeListener( AgentInfoListener listener ) {
		listeners.removeListener( listener );
	}

	@Override
	public UserInfo.UserProfile getUserProfile() {
		return userProfile;
	}

	void setUserProfile( UserInfo.UserProfile userProfile ) {
		this.userProfile = userProfile;
		// Fires even when the same profile is set again; the callback carries no value, so
		// listeners read getUserProfile.
		listeners.proxy().userProfileChanged();
	}
}
