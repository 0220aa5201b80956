package com.syratec.cc.acd;

public enum AcdTaskType {
	/**
	 * Call task type
	 */
	CALL,

	/**
	 * Preview task type
	 */
	PREVIEW,
	
	/**
	 * Voicemail task type
	 */
	VOICEMAIL;
	
	/**
	 * The code is the constant's position, so reordering constants changes the mapping; codes
	 * outside 0..2 throw.
	 */
	public static AcdTaskType valueOf(int taskTypeCode){
		return values()[taskTypeCode];
	}
}
