/*
 * Name and message code for the freedom-stats topic; cannot be instantiated.
 */
package com.syratec.cc.jms;

public final class FreedomStatsTopic {
	
	public static final String NAME = "freedom-stats";
	public static final int FREEDOM_STATS_MESSENGER = 100;

	private FreedomStatsTopic() {}
}
