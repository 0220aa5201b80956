package com.syratec.cc.ui.chat;

import com.syratec.cc.interfaces.RoledId;

import java.util.Collection;
import java.util.List;

/**
 * Common interface for chat dialog of initiator.
 */
public interface ChatUILeaderDialog extends ChatUIDialog
{
	/**
	 * A List here, while getParticipants promises only a Collection.
	 */
	List<RoledId> getUsersInvited();
	
	Collection<RoledId> getParticipants();
	
	/**
	 * Sends invite message to agent
	 * @param agent
	 */
	void inviteUser(RoledId agent) throws Exception;
}
