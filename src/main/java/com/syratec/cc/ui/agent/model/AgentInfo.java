/*
 * Agent's personal info plus the user profile, with listener registration for changes.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.UserInfo;
import com.syratec.cc.ui.model.PersonalInfo;
import com.syratec.util.Listenable;

public interface AgentInfo extends PersonalInfo, Listenable<AgentInfoListener> {

	UserInfo.UserProfile getUserProfile();
}
