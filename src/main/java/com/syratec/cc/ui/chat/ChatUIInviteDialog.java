package com.syratec.cc.ui.chat;

/**
 * Means to indicate invite (either from talked party or System)
 */
public interface ChatUIInviteDialog extends ChatUIDialogBase
{
	/**
	 * Makes invitation dialog visible to user
	 * @param isVisible
	 */
	public void setVisible(boolean isVisible);
	
	
	/**
	 * Called by system in cases where invite is surrendered
	 */
	public void dispose();
	
	/**
	 * Sets timeout as per system configuration
	 */
	public void sendTimeout();
	
	/**
	 * Releases chat invite due invite cancelling by system (another agent pickup offer)
	 */
	public void inviteCancelled();
}
