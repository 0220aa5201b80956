/*
 * Routes message type 22 to AgentMessenger.activeCallInfo, pairing the deserialized ActiveCallInfo
 * payload and target agent with a drop marker read from a message property.
 */
package com.syratec.messenger.agent;

import com.syratec.cc.interfaces.ActiveCallInfo;

import javax.jms.JMSException;
import javax.jms.Message;

/**
 * Active Call Report notification message consumer
 */
public class ActiveCallInfoNotificationConsumer {

	private static final int MSG_TYPE = 22;

	public static class Consumer extends AgentObjectBaseConsumer<ActiveCallInfo> {

		@Override
		public int getMessageType() { return MSG_TYPE; }

		@Override
		protected void consumeMessage(
				AgentMessenger messanger, Message msg, Long agentID, ActiveCallInfo activeInfo) throws JMSException {

			// Under JMS property conversion rules, a missing property reads as false.
			boolean isDroppedActiveCall = msg.getBooleanProperty("isDroppedActiveCall");

			messanger.activeCallInfo(agentID, activeInfo, isDroppedActiveCall);
		}
	}
}
