/*
 * Handles a call-reparked notification. It combines the CallReparkedInfo payload with the
 * ReparkReason string property and passes both, with the agent id, to AgentMessenger.callReparked.
 * The nested Consumer reads the message, and CallReparkedInfo is the Serializable carrier for the
 * call leg address and call info.
 */
package com.syratec.messenger.agent;

import com.syratec.cc.interfaces.CallInfo;
import com.syratec.cc.interfaces.CallLegAddress;
import com.syratec.cc.interfaces.DialResult;

import java.io.Serializable;

import javax.jms.JMSException;
import javax.jms.Message;

public class CallReparkedNotificationConsumer {
    /**
     * Type code returned by getMessageType.
     */
    private static final int MSG_TYPE = 8;

    public static class Consumer extends AgentObjectBaseConsumer<CallReparkedInfo> {

        @Override
        public int getMessageType() {
            return MSG_TYPE;
        }

        @Override
        protected void consumeMessage (
                final AgentMessenger messenger,
                final Message msg,
                final Long agentID,
                final CallReparkedInfo callReparkedInfo
        ) throws JMSException {
            // ReparkReason must hold the exact name of a DialResult constant. Enum.valueOf throws
            // IllegalArgumentException for any other name, and NullPointerException if the
            // property is absent and getStringProperty returns null.
            final String reasonName = msg.getStringProperty("ReparkReason");
            final DialResult reason = Enum.valueOf(DialResult.class, reasonName);
            messenger.callReparked(
                    agentID, callReparkedInfo.getCallLegAddress(), callReparkedInfo.getCallInfo(), reason
            );
        }
    }

    /**
     * Both fields are final and set only by the constructor, so an instance cannot change once
     * built.
     */
    public static class CallReparkedInfo implements Serializable {
        public CallReparkedInfo (final CallLegAddress address, final CallInfo callInfo) {
            this.callInfo = callInfo;
            this.address = address;
        }

        public CallInfo getCallInfo () {
            return callInfo;
        }

        public CallLegAddress getCallLegAddress () {
            return address;
        }

        @Override
        public String toString () {
            return "CallInfo: " + callInfo + ", CallLegAddress: " + address;
        }

        private final CallInfo callInfo;
        private final CallLegAddress address;
    }
}
