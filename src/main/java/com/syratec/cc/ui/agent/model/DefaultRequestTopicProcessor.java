/*
 * Lets RequestTopicProcessor reach the agent connection through a callback. Each callback method
 * reads agent data or creates and publishes topic messages by delegating to the connection at call
 * time. The callback holds only that connection and keeps no copies of its results.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.ui.chat.IncomingMessage;
import com.syratec.cc.ui.chat.OutcomingMessage;
import com.syratec.cc.ui.common.CallSession;

import java.util.Collection;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.ObjectMessage;

/**
 * Gives RequestTopicProcessor a callback that reads agent data and publishes messages through the
 * given connection.
 */
public class DefaultRequestTopicProcessor extends RequestTopicProcessor {
    public DefaultRequestTopicProcessor(AgentConnection connection) {
        super(new RequestTopicCallbackImpl(connection));
    }

    /**
     * Static, so it can be built inside the constructor's super call, where no enclosing instance
     * exists yet.
     */
    private static class RequestTopicCallbackImpl implements RequestTopicCallback {
        private final AgentConnection connection;

        public RequestTopicCallbackImpl(AgentConnection connection) {
            this.connection = connection;
        }

        @Override
        public Long getUserId() {
            return connection.getPersonalInfo().getUserId();
        }

        @Override
        public Collection<IncomingMessage> getIncomingMessages() {
            // Read from the connection's agent data on every call; nothing is held by this
            // callback.
            return connection.getAgentData().getIncomingMessages();
        }

        @Override
        public Collection<OutcomingMessage> getOutcomingMessages() {
            return connection.getAgentData().getOutcomingMessages();
        }

        @Override
        public Collection<CallSession> getCallResults() {
            return connection.getAgentData().getCallResults();
        }

        @Override
        public ObjectMessage createTopicSessionMessage() throws JMSException {
            // The message comes from the connection's topic session, and
            // publishRequestTopicMessage sends it through that same connection.
            return connection.createTopicSessionMessage();
        }

        @Override
        public void publishRequestTopicMessage(Message message) throws JMSException {
            // A JMSException from publishing is not caught here and reaches the processor.
            connection.publishRequestTopicMessage(message);
        }
    }
}
