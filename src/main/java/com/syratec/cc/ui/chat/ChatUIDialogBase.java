package com.syratec.cc.ui.chat;

/**
 * Both replies may throw, and callers must handle it.
 */
public interface ChatUIDialogBase {
	
	/**
	 * Which also means that chat has accepted.
	 * Called when user press ACK button,
	 * this can cause release of chat / call from current agent.
	 * 
	 * @throws Exception
	 */
	public void sendAck() throws Exception;
	
	/**
	 * Which also means that chat has declined.
	 * Called when user press NACK button,
	 * this can cause release of chat / call from current agent.
	 * 
	 * @throws Exception
	 */
	public void sendNack() throws Exception;
}
