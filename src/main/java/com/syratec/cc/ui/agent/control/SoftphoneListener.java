package com.syratec.cc.ui.agent.control;

/**
 * Callbacks by which the softphone reports its status, errors, volume and mute changes, and answer
 * button state to the agent interface.
 */
public interface SoftphoneListener {
	
	/**
	 * Reports current status of the Softphone
	 * @param message status message
	 */
	public void softphoneStatusUpdated(String message);
	
	/**
	 * Reports an error in the Softphone operation
	 * @param errorMessage current error message
	 */
	public void softphoneError(String errorMessage);	
	
	/**
	 * Enables or disables the answer button
	 * @param enabled <code>true</code> to enable the button,
	 * <code>false</code> to disable it
	 */
	public void enableAnswerButton(boolean enabled);
	
	/**
	 * Reports speaker volume change  
	 * @param volume current volume level
	 */
	public void speakerVolumeChanged(int volume);
	
	/**
	 * Reports microphone volume change  
	 * @param volume current volume level
	 * @param muted mute state
	 */
	public void microphoneVolumeChanged(int volume, boolean muted);
}
