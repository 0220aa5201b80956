/*
 * Minimal window contract for a help request: it can only be shown or hidden.
 */
package com.syratec.cc.ui.chat;

public interface ChatUIHelpRequestDialog {
	public void setVisible(boolean isVisible);
}
