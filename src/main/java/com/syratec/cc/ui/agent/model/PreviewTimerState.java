package com.syratec.cc.ui.agent.model;

/**
 * Represents state of preview timer
 */
public enum PreviewTimerState {
	/**
	 * Timer is disabled.
	 */
	DISABLED,

	/**
	 * Timer is started.
	 */
	STARTED,

	/**
	 * Timer is stopped.
	 */
	STOPPED
}
