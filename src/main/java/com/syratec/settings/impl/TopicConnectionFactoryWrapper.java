/*
 * Passes every connection and context request unchanged to the JMS topic connection factory given
 * at construction, so callers hold this class rather than the factory's own implementation type.
 * The wrapper keeps no state besides that single reference and adds no checks, pooling or
 * credential handling. Each create method returns what the wrapped factory returns, and any
 * exception the factory throws passes through.
 */
package com.syratec.settings.impl;

import javax.jms.Connection;
import javax.jms.JMSContext;
import javax.jms.JMSException;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;

/**
 * Hands out the server's JMS connection factory behind this code's own class, so callers hold the
 * wrapper and never the server's implementation class. Every call goes to the wrapped factory.
 */
public class TopicConnectionFactoryWrapper implements TopicConnectionFactory {

    private final TopicConnectionFactory factory;

    /**
     * The factory is stored as given and the field is final. A null is not rejected here and would
     * only surface as a NullPointerException on the first create call.
     */
    public TopicConnectionFactoryWrapper(TopicConnectionFactory factory) {
        this.factory = factory;
    }

    @Override
    public TopicConnection createTopicConnection() throws JMSException {
        return factory.createTopicConnection();
    }

    @Override
    public TopicConnection createTopicConnection(String userName, String password) throws JMSException {
        return factory.createTopicConnection(userName, password);
    }

    @Override
    public Connection createConnection() throws JMSException {
        return factory.createConnection();
    }

    @Override
    public Connection createConnection(String userName, String password) throws JMSException {
        return factory.createConnection(userName, password);
    }

    @Override
    public JMSContext createContext() {
        return factory.createContext();
    }

    @Override
    public JMSContext createContext(String userName, String password) {
        return factory.createContext(userName, password);
    }

    @Override
    public JMSContext createContext(String userName, String password, int sessionMode) {
        return factory.createContext(userName, password, sessionMode);
    }

    @Override
    public JMSContext createContext(int sessionMode) {
        return factory.createContext(sessionMode);
    }
}
