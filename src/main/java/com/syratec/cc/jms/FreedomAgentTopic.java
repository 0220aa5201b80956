/*
 * Name and message code for the freedom-agent topic; cannot be instantiated.
 */
package com.syratec.cc.jms;

public final class FreedomAgentTopic {

	public static final String NAME = "freedom-agent";

	public static final int FREEDOM_AGENT_MESSENGER = 100;

	private FreedomAgentTopic() {
	}

}
