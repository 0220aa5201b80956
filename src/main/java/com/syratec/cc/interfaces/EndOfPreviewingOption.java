package com.syratec.cc.interfaces;

/**
 * Defines how agent leaves preview state after calling
 */
public enum EndOfPreviewingOption {
	/**
	 * Agent is left in previewing state
	 */
	PREVIEW_CANCELED_BY_USER,
	/**
	 * Agent is moved from preview to talking state
	 */
	ACTIVE_CALL_REMAINS,
	/**
	 * Agent is moved from preview to not ready (idle) state
	 */
	SET_AGENT_NOT_READY
}
