/*
 * AppServerUtils returns a single, lazily created JBossEAPServer for this interface, so callers
 * reach transactions, JNDI, JMS, deployments and data sources without server-specific code. JMS
 * topics have separate create, get and remove calls. Data sources are deployed from DataSourceInfo
 * entries and undeployed by name, each call taking the caller's Logger.
 */
package com.syratec.settings;

import com.syratec.db.DataSourceStatistics;

import java.io.IOException;
import java.util.Collection;

import javax.jms.ConnectionFactory;
import javax.jms.Topic;
import javax.jms.TopicConnectionFactory;
import javax.mail.Session;
import javax.management.remote.JMXConnector;
import javax.naming.NamingException;
import javax.transaction.TransactionManager;
import javax.transaction.UserTransaction;

import org.jboss.logging.Logger;

/**
 * The application server this code runs in: JMX connections to other hosts, JNDI resources
 * (transactions, mail, JMS), JMS topics, application deployment and data sources.
 */
public interface AppServer {

    JMXConnector connectToJMXServer(String remoteHost) throws IOException;

    /**
     * A respTimeoutSecs of 0 or less takes the default timeout.
     */
    JMXConnector connectToJMXServer(String remoteHost, int respTimeoutSecs) throws IOException;

    Object jndiLookup(String jndiName) throws NamingException;

    TransactionManager getTransactionManager();

    UserTransaction getUserTransaction();

    Session getMailSession() throws NamingException;

    ConnectionFactory getLocalJmsConnectionFactory();

    TopicConnectionFactory getLocalJmsTopicConnectionFactory();

    TopicConnectionFactory getRemoteJmsTopicConnectionFactory(boolean secure);

    Topic createJmsTopic(String topicName) throws Exception;

    Topic getJmsTopic(String topicName) throws Exception;

    void removeJmsTopic(String topicName) throws Exception;

    void deployApplication(String appName) throws Exception;

    void undeployApplication(String appName) throws Exception;

    String showDeployedDatasources() throws Exception;

    DataSourceStatistics getDataSourceStatistics(String dsName) throws Exception;

    void enableDataSourceStatistics(String dsName) throws Exception;

    void enableDataSourceStatisticsOnAllDataSources() throws Exception;

    /**
     * Each DataSourceInfo carries a name, a JDBC URL and optional connection properties.
     */
    void deployCustomerDatasources(Collection<DataSourceInfo> datasources, Logger log) throws Exception;

    /**
     * Takes data source names rather than DataSourceInfo entries.
     */
    void undeployDatasources(Collection<String> datasources, Logger log) throws Exception;
}
