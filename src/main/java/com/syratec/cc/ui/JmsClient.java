package com.syratec.cc.ui;

import com.syratec.cc.interfaces.RoledId;
import com.syratec.cc.jms.ChatDisplayMessagePolicy;
import com.syratec.inf.interfaces.UserFormat;

import java.rmi.RemoteException;
import java.util.prefs.Preferences;

import javax.jms.JMSException;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;
import javax.jms.Topic;
import javax.jms.TopicPublisher;
import javax.jms.TopicSubscriber;
import javax.naming.NamingException;

/**
 * Represents JMS client.
 */
public interface JmsClient {

    /**
     * Creates JMS topic subscriptions and registers message listeners.
     */
    void createSubscriptions() throws JMSException, NamingException, RemoteException;

    /**
     * Removes subscriptions from JMS topic and unregisters message listeners.
     */
    void destroySubscriptions();

    /**
     * @param topic the topic
     * @param selector message selector expression, can be {@code null}
     * @param messageListener the proxy which receives messages
     * @return the subscription
     */
    TopicSubscriber subscribeToTopic(String topic, String selector, MessageListener messageListener) throws NamingException, JMSException, RemoteException;

    /**
     * @param topic the topic
     * @param selector message selector expression, can be {@code null}
     * @param messageListener the proxy which receives messages
     */
    TopicSubscriber subscribeToTopic(Topic topic, String selector, MessageListener messageListener) throws NamingException, JMSException, RemoteException;

    /**
     * @param topicName topic
     * @return publisher
     */
    TopicPublisher createTopicPublisher(String topicName) throws JMSException, NamingException, RemoteException;

    /**
     * @param topic topic
     * @return publisher
     */
    TopicPublisher createTopicPublisher(Topic topic) throws JMSException, NamingException, RemoteException;

    /**
     * @return prepared message with all automatic properties is set, please feel free to add your properties.
     */
    ObjectMessage createTopicSessionMessage() throws JMSException;

    /**
     * Creates all the necessary chat subscriptions.
     */
    void createChatSubscription(Preferences preferences, UserFormat userFormat, boolean isOperator, boolean loadHistory, ChatDisplayMessagePolicy displayPolicy) throws RemoteException, NamingException, JMSException;

    /**
     * @param message the message
     * @param recipients recipients
     */
    void sendMessage(String message, RoledId... recipients);

    /**
     * Sends the given message as a broadcast.
     *
     * @param message the message
     */
    void sendBroadcastMessage(String message);

    /**
     * Creates new chat session with the given user.
     *
     * @param userRoledId the user
     */
    void createChatSession(RoledId userRoledId);

}
