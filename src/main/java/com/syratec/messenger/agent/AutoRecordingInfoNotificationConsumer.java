/*
 * Routes message type 45 to AgentMessenger.recordingInfo, pairing the RecordingInfo payload and
 * target agent with the call session id read from a message property.
 */
package com.syratec.messenger.agent;

import com.syratec.cc.interfaces.RecordingInfo;

import javax.jms.JMSException;
import javax.jms.Message;

/**
 * RecordingInfo notification message consumer
 */
public class AutoRecordingInfoNotificationConsumer {

	private static final int MSG_TYPE = 45;

	public static class Consumer extends AgentObjectBaseConsumer<RecordingInfo> {

		@Override
		public int getMessageType() { return MSG_TYPE; }

		@Override
        protected void consumeMessage(
                AgentMessenger messanger, Message msg, Long agentID, RecordingInfo recInfo) throws JMSException {

            // A missing property yields null, which is passed through unchanged.
            String callID = msg.getStringProperty("callSessionId");

            messanger.recordingInfo(agentID, callID, recInfo);
		}
	}
}
