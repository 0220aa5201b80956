/*
 * Routes message type 31 to AgentMessenger.callInfoUpdate, passing the CallInfo payload and target
 * agent id.
 */
package com.syratec.messenger.agent;

import com.syratec.cc.interfaces.CallInfo;

import javax.jms.Message;

/**
 * Call Info Update notification message consumer
 */
public class CallInfoUpdateNotificationConsumer {

	private static final int MSG_TYPE = 31;

	public static class Consumer extends AgentObjectBaseConsumer<CallInfo> {

		@Override
		public int getMessageType() { return MSG_TYPE; }

		@Override
		protected void consumeMessage(AgentMessenger messanger, Message msg, Long agentID, CallInfo callInfo) {
			messanger.callInfoUpdate(agentID, callInfo);
		}
	}
}
