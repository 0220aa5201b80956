package com.syratec.cc.ui.chat;

/**
 * It is the window that asks user whether he wants to accept a Chat.
 */
public interface ChatUIRequestDialog extends ChatUIDialogBase
{
	/**
	 * Shows the Dialog
	 */
	public void setVisible(boolean isVisible);
}
