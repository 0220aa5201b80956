/*
 * Forwards the list of parked CallInfo entries delivered as the payload, with the agent id, to
 * AgentMessenger.parkCallsList without inspecting or copying it.
 */
package com.syratec.messenger.agent;

import com.syratec.cc.interfaces.CallInfo;

import java.util.ArrayList;

import javax.jms.Message;

public class ParkCallsListNotificationConsumer {

    private static final int MSG_TYPE = 21;

    public static class Consumer extends AgentObjectBaseConsumer<ArrayList<CallInfo>> {

        @Override
        public int getMessageType () {
            return MSG_TYPE;
        }

        /**
         * Declares no JMSException because it reads no message properties; both values come
         * through the typed arguments.
         */
        @Override
        protected void consumeMessage (
                final AgentMessenger messenger,
                final Message message,
                final Long agentID,
                final ArrayList<CallInfo> parkedCalls
        ){
            messenger.parkCallsList(agentID, parkedCalls);
        }
    }

}
