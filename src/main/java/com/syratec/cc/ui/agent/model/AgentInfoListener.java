/*
 * Callback fired when the agent's user profile is replaced.
 */
package com.syratec.cc.ui.agent.model;

public interface AgentInfoListener {

	void userProfileChanged();
}
