package com.syratec.inf.cdr.interfaces;

public enum IVRFinishCause
{
	NORMAL,
	TIMEOUT,
	CALLER_DISCONNECT,
	SYSTEM_ERROR,
	/**
	 * Indicates call was within IVR for at least one script application
	 */
	FINISHED_IN_IVR;

}
