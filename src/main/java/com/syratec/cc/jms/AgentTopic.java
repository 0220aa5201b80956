package com.syratec.cc.jms;

/**
 * Names used on the agent topic.
 */
public final class AgentTopic {

	/**
	 * Values of the "CRM_SESSION_CHANGE" string property of a CRM session message.
	 */
	public static enum CRM_SESSION_CHANGE_TYPE {
		ADD, REMOVE
	}

	private AgentTopic() {
	}

}
