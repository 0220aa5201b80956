/*
 * Callbacks a chat window receives as the chat changes: users joining, leaving, declining, not
 * responding, being kicked or killed, the chat ending, and incoming messages. isUserInChat lets
 * callers query membership.
 */
package com.syratec.cc.ui.chat;

import com.syratec.cc.interfaces.RoledId;

/**
 * Common interface for chat dialog.
 */
public interface ChatUIDialog {
	void setVisible(boolean visible);
	
	void dispose();
	
	void userDeclinedChat(RoledId user);
	
	boolean isUserInChat(RoledId user);
	
	void userDidNotRespond(RoledId user);
	
	void kickedFromChat(RoledId user);
	
	void userLeft(RoledId user);

	void userJoined(RoledId user);
	
	void chatEnded();
	
	void chatKilled(RoledId user);
	
	void messageReceived(String msg, RoledId from, boolean monitorMsg);
}
