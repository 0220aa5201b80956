/*
 * Passes an RtpQualityInfo payload, with the agent id, straight to AgentMessenger.qualityInfo. No
 * message properties are read, and the Message argument goes unused.
 */
package com.syratec.messenger.agent;

import com.syratec.cc.interfaces.RtpQualityInfo;

import javax.jms.Message;

public class RtpQualityInfoNotificationConsumer {

    /**
     * Type code returned by getMessageType to identify messages of this kind.
     */
    private static final int MSG_TYPE = 32;

    public static class Consumer extends AgentObjectBaseConsumer<RtpQualityInfo>{
        @Override
        public int getMessageType () {
            return MSG_TYPE;
        }

        @Override
        protected void consumeMessage (
                final AgentMessenger messenger,
                final Message message,
                final Long agentID,
                final RtpQualityInfo rtpQualityInfo
        )  {
            messenger.qualityInfo(agentID, rtpQualityInfo);
        }
    }
}
