package com.syratec.inf.cdr.interfaces;

/**
 * Application specific data attached to the call
 * 
 */
public enum CallAttachedData
{
	/**
	 * Keys for CDRSession.setCallAttachedData and getCallAttachedData; each key holds one value
	 * per session.
	 */
	RECORDING_LIST,
	DIALED_RECORD_INFO,
	AMP_FIELDS;

	private static final String	RCSID	= "$Id:$";
}
