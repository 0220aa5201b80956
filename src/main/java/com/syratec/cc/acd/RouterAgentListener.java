/*
 * Callback contract for agent events: agents added, updated or removed, availability changes,
 * accepted tasks and skill updates, each reported through its own method.
 */
package com.syratec.cc.acd;

import java.util.Set;

public interface RouterAgentListener {

	public static enum TaskType {
		Call,
		ManualCall,
		Preview,
		Voicemail
	}
	
	void onAddAgent(Long agentId, String userId, String firstName);

	void onUpdateAgent(Long agentId, String userId, String firstName);

	void onRemoveAgent(Long agentId);

	void onAvailable (Long agentId);

	void onUnavailable (Long agentId);

	void onTaskAccepted (Long agentId, Long taskId, TaskType taskType);
	
	void onUpdateSkills(Long userId, Set<Long> skills);

}
