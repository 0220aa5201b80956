package com.syratec.inf.cdr.interfaces;

public interface CRMSessionFlags
{
	/**
	 * Call finished
	 */
	final int   FINISHED             = 1;
	/**
	 * These are plain int constants, not an enum, so any int can be passed where one is expected.
	 */
	final int   NO_CALL              = 5;
	/**
	 * set only for supervisor calls
	 */
	final int   SUPERVISOR           = 6;
}
