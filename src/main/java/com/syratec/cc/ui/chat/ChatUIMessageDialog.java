package com.syratec.cc.ui.chat;

/**
 * Displays various messages to the user.
 *
 */
public interface ChatUIMessageDialog {
	/**
	 * The title can be changed before or after showing.
	 */
	public void setTitle(String title);
	public void setVisible(boolean visible);
}
