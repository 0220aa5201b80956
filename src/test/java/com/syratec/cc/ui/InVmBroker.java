/*
 * Starts an embedded HornetQ server with in-VM transport and without persistence or security, then
 * deploys a queue for each topic name it is given. It then opens a topic connection to the server,
 * creates one auto-acknowledging session on it and starts the connection. Callers get a JMS Topic
 * by name from topic and end everything with close, which closes the connection before stopping
 * the server.
 */
package com.syratec.cc.ui;

import javax.jms.JMSException;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicSession;

import org.hornetq.api.core.SimpleString;
import org.hornetq.api.core.TransportConfiguration;
import org.hornetq.api.jms.HornetQJMSClient;
import org.hornetq.api.jms.JMSFactoryType;
import org.hornetq.core.config.impl.ConfigurationImpl;
import org.hornetq.core.remoting.impl.invm.InVMAcceptorFactory;
import org.hornetq.core.remoting.impl.invm.InVMConnectorFactory;
import org.hornetq.core.server.HornetQServer;
import org.hornetq.core.server.HornetQServers;

/**
 * The JMS broker of the server, in this process, with the given topics; the session it opens
 * publishes as the server does.
 */
public final class InVmBroker implements AutoCloseable {
    /**
     * Connection factory on the in-VM connector; it can open further connections to the same
     * server.
     */
    public final TopicConnectionFactory factory;
    /**
     * Non-transacted session that callers use both to publish and to hand to code that subscribes.
     */
    public final TopicSession session;
    private final HornetQServer broker;
    private final TopicConnection connection;

    public InVmBroker(String... topics) throws Exception {
        ConfigurationImpl config = new ConfigurationImpl();
        config.setPersistenceEnabled(false);
        // Each broker gets its own new temporary directory, so instances never share folders.
        String data = java.nio.file.Files.createTempDirectory("chat-jms").toString();
        config.setJournalDirectory(data + "/journal");   // the broker locks its journal folder even without persistence
        config.setBindingsDirectory(data + "/bindings");
        config.setPagingDirectory(data + "/paging");
        config.setLargeMessagesDirectory(data + "/large");
        // With security off, the connection needs no user.
        config.setSecurityEnabled(false);
        // The in-VM acceptor lets the in-VM connector below reach this server within the same JVM.
        config.getAcceptorConfigurations().add(new TransportConfiguration(InVMAcceptorFactory.class.getName()));
        broker = HornetQServers.newHornetQServer(config, false);
        broker.start();
        for (String name : topics) {
            // A JMS topic named X lives at the core address jms.topic.X, which is the address
            // HornetQJMSClient.createTopic refers to.
            SimpleString address = new SimpleString("jms.topic." + name);
            // The address exists before any session publishes to it or subscribes.
            broker.deployQueue(address, address, new SimpleString("__HQX=-1"), true, false);
        }
        // The factory connects to a single server, with no failover.
        factory = (TopicConnectionFactory) HornetQJMSClient.createConnectionFactoryWithoutHA(JMSFactoryType.TOPIC_CF,
                new TransportConfiguration(InVMConnectorFactory.class.getName()));
        connection = factory.createTopicConnection();
        session = connection.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
        // The connection must be started before consumers on the session receive messages.
        connection.start();
    }

    public Topic topic(String name) {
        // This builds the topic from its name alone; it reaches a deployed queue only if the same
        // name was passed to the constructor.
        return HornetQJMSClient.createTopic(name);
    }

    @Override
    public void close() throws Exception {
        // A failing connection close is ignored, so the server is still stopped.
        try {
            connection.close();
        } catch (JMSException e) {
            // the broker goes anyway
        }
        broker.stop();
    }
}
