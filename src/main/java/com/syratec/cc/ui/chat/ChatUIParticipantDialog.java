/*
 * Chat dialog that can additionally be handed existing participants in bulk.
 */
package com.syratec.cc.ui.chat;

import com.syratec.cc.interfaces.RoledId;

import java.util.Collection;

public interface ChatUIParticipantDialog extends ChatUIDialog {
	void addParticipants(Collection<RoledId> participants);
}
