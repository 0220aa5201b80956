package com.syratec.settings.impl;

import com.syratec.db.DataSourceStatistics;
import com.syratec.db.DataSources;
import com.syratec.inf.interfaces.PropUtil;
import com.syratec.jmx.dynamic.DynamicMBeanAPI;
import com.syratec.jmx.remoting.http.client.JmxClientAPI;
import com.syratec.settings.AppServer;
import com.syratec.settings.DataSourceInfo;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.jms.ConnectionFactory;
import javax.jms.Topic;
import javax.jms.TopicConnectionFactory;
import javax.mail.Session;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXServiceURL;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.transaction.TransactionManager;
import javax.transaction.UserTransaction;

import lombok.Generated;

import org.hornetq.api.core.TransportConfiguration;
import org.hornetq.jms.client.HornetQConnectionFactory;
import org.jboss.as.controller.client.ModelControllerClient;
import org.jboss.dmr.ModelNode;
import org.jboss.dmr.Property;
import org.jboss.logging.Logger;
import org.jboss.remotingjmx.RemotingConnectorProvider;

public class JBossEAPServer implements AppServer {

    private static final Logger log = Logger.getLogger(JBossEAPServer.class);

    final int MANAGEMENT_NATIVE_PORT = Integer.getInteger("jboss.management.native.port", 9999);
    final boolean JMX_USE_OLD_TRANSPORT = Boolean.getBoolean("vcc.jmx.client.useOldTransport");
    final boolean JMX_USE_INSECURE_TRANSPORT = Boolean.getBoolean("vcc.jmx.client.useInsecureTransport");
    final boolean JMX_CHECK_SERVER_CERTS = Boolean.parseBoolean(System.getProperty("vcc.jmx.client.checkServerCertificate", "true"));
    final boolean JMX_DISABLE_FALLBACK = Boolean.getBoolean("vcc.jmx.client.disableFallbackToOldTransport");
    final long JMX_DEFAULT_CONNECT_TIMEOUT = Long.getLong("vcc.jmx.client.defaultConnectTimeoutMs", 60_000);
    final long JMX_DEFAULT_TIMEOUT = Long.getLong("vcc.jmx.client.defaultTimeoutMs", 3600_000);


    private final JMXConnectionFactory jmxConnectionFactory;
    private final ModelControllerClientFactory modelControllerClientFactory;

    public JBossEAPServer() {
        jmxConnectionFactory = new JMXConnectionFactory(new RemotingConnectorProvider());
        modelControllerClientFactory = new ModelControllerClientFactory(MANAGEMENT_NATIVE_PORT);
        try {
            DynamicMBeanAPI.get().registerMBean(jmxConnectionFactory, null);
            DynamicMBeanAPI.get().registerMBean(modelControllerClientFactory, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    JBossEAPServer(JMXConnectionFactory jmxConnectionFactory, ModelControllerClientFactory modelClientFactory) {
        this.jmxConnectionFactory = jmxConnectionFactory;
        modelControllerClientFactory = modelClientFactory;
    }

    @Override
    public JMXConnector connectToJMXServer(String remoteHost) throws IOException {
        return connectToJMXServer(remoteHost, -1);
    }

    private JMXConnector connectToJMXWithOldTransport(String remoteHost, int responseTimeoutSecs) throws IOException {
        JMXServiceURL url = new JMXServiceURL("service:jmx:remoting-jmx://" + remoteHost + ":" + MANAGEMENT_NATIVE_PORT);
        return jmxConnectionFactory.createConnection(url, responseTimeoutSecs);
    }

    JMXConnector connectToJMX(String remoteHost, boolean secure, Map<String, Object> env) throws IOException {
        return JmxClientAPI.instance().connect(remoteHost, secure, env);
    }

    @Override
    public JMXConnector connectToJMXServer(String remoteHost, int respTimeoutSecs) throws IOException {
        if (JMX_USE_OLD_TRANSPORT) {
            return connectToJMXWithOldTransport(remoteHost, respTimeoutSecs);
        }

        long timeoutMs = respTimeoutSecs > 0 ? respTimeoutSecs * 1000L : JMX_DEFAULT_TIMEOUT;

        Map<String, Object> env = new HashMap<>();
        env.put("connectTimeout", JMX_DEFAULT_CONNECT_TIMEOUT < 0 ? 0 : JMX_DEFAULT_CONNECT_TIMEOUT);
        env.put("timeout", timeoutMs);
        env.put("readTimeout", timeoutMs * 2);
        if (!JMX_CHECK_SERVER_CERTS) {
            env.put("trustAllCertificates", Boolean.TRUE);
            env.put("trustAllHostnames", Boolean.TRUE);
        }

        JMXConnector jmxConn = connectToJMX(remoteHost, !JMX_USE_INSECURE_TRANSPORT, env);

        if (!JMX_DISABLE_FALLBACK) {
            try {
                jmxConn.getMBeanServerConnection().getMBeanCount();
            } catch (ConnectException e) {
                if ((e.getCause() instanceof ConnectException) && (e.getCause().getMessage() != null) && e
                        .getCause()
                        .getMessage()
                        .startsWith("Connection refused")) {
                    jmxConn.close();
                    log.tracef("[%s, %s]: got 'connection refused' on the new JMX, fallback to the old transport", remoteHost, respTimeoutSecs);
                    return connectToJMXWithOldTransport(remoteHost, respTimeoutSecs);
                }
            } catch (IOException e) {
                try {
                    jmxConn.close();
                } catch (IOException closeEx) {
                    e.addSuppressed(closeEx);
                }
                throw e;
            }
        }

        return jmxConn;
    }

    @Override
    public Object jndiLookup(String jndiName) throws NamingException {
        InitialContext ctx = new InitialContext();
        try {
            return ctx.lookup(jndiName);
        } finally {
            ctx.close();
        }
    }

    @Override
    public TransactionManager getTransactionManager() {
        try {
            return (TransactionManager) jndiLookup("java:/TransactionManager");
        } catch (NamingException e) {
            throw new RuntimeException("Unable to find Transaction Manager by JNDI name java:/TransactionManager", e);
        }
    }

    @Override
    public UserTransaction getUserTransaction() {
        try {
            return (UserTransaction) jndiLookup("java:jboss/UserTransaction");
        } catch (NamingException e) {
            throw new RuntimeException("Unable to find User Transaction by JNDI name java:jboss/UserTransaction", e);
        }
    }

    @Override
    public Session getMailSession() throws NamingException {
        return (Session) jndiLookup("java:jboss/mail/Default");
    }

    @Override
    public ConnectionFactory getLocalJmsConnectionFactory() {
        try {
            return new TopicConnectionFactoryWrapper((TopicConnectionFactory) jndiLookup("java:/ConnectionFactory"));
        } catch (NamingException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public TopicConnectionFactory getLocalJmsTopicConnectionFactory() {
        try {
            return new TopicConnectionFactoryWrapper((TopicConnectionFactory) jndiLookup("java:/ConnectionFactory"));
        } catch (NamingException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public TopicConnectionFactory getRemoteJmsTopicConnectionFactory(boolean secure) {
        try {
            TopicConnectionFactory factory = (TopicConnectionFactory) jndiLookup(secure ? "java:jboss/exported/jms/RemoteConnectionFactory" : "java:/InternalRemoteConnectionFactory");
            if (factory instanceof HornetQConnectionFactory) {
                HornetQConnectionFactory hornetqFactory = (HornetQConnectionFactory) factory;
                TransportConfiguration[] confs = hornetqFactory.getStaticConnectors();
                if (confs != null) {
                    for (TransportConfiguration conf : confs) {
                        if (conf != null) {
                            Map<String, Object> params = conf.getParams();
                            if (params != null) {
                                params.put("host", PropUtil.getThisHostNameEx());
                            }
                        }
                    }
                }
            }
            return factory;
        } catch (NamingException e) {
            throw new RuntimeException(e);
        }
    }

    public ModelControllerClient connectToManagementInterface() throws IOException {
        return modelControllerClientFactory.createClient();
    }

    private final static Pattern DOMAIN_TOPIC_PATTERN = Pattern.compile("^(-?\\d+)_");
    private final static String[] HORNETQ_SECURITY_ACTIONS = new String[]{"consume", "create-durable-queue", "create-non-durable-queue", "delete-durable-queue", "delete-non-durable-queue", "manage", "send"};

    @Override
    @Generated
    public Topic createJmsTopic(String topicName) throws Exception {
        final String jndiName = "java:/jms/topic/" + topicName;

        try {
            return (Topic) jndiLookup(jndiName);
        } catch (NameNotFoundException nnfe) {
            Long domainId = null;
            Matcher m = DOMAIN_TOPIC_PATTERN.matcher(topicName);
            if (m.find()) {
                domainId = Long.parseLong(m.group(1));
            }
            ModelNode mainOp = new ModelNode();
            mainOp.get("operation").set("add");
            mainOp.get("address").add("subsystem", "messaging");
            mainOp.get("address").add("hornetq-server", "default");
            mainOp.get("address").add("jms-topic", topicName);
            mainOp.get("entries").add(jndiName);

            if (domainId != null) {
                ModelNode compositeOp = new ModelNode();
                compositeOp.get("operation").set("composite");
                compositeOp.get("address"); // Empty address for the composite operation

                // First step: add authorization configuration
                ModelNode op = new ModelNode();
                op.get("operation").set("add");
                op.get("address").add("subsystem", "messaging");
                op.get("address").add("hornetq-server", "default");
                op.get("address").add("security-setting", "jms.topic." + topicName);
                compositeOp.get("steps").add(op);

                op = new ModelNode();
                op.get("operation").set("add");
                op.get("address").add("subsystem", "messaging");
                op.get("address").add("hornetq-server", "default");
                op.get("address").add("security-setting", "jms.topic." + topicName);
                op.get("address").add("role", "System");
                compositeOp.get("steps").add(op);

                String domainRole = "D" + domainId;
                op = new ModelNode();
                op.get("operation").set("add");
                op.get("address").add("subsystem", "messaging");
                op.get("address").add("hornetq-server", "default");
                op.get("address").add("security-setting", "jms.topic." + topicName);
                op.get("address").add("role", domainRole);
                compositeOp.get("steps").add(op);

                for (String action : HORNETQ_SECURITY_ACTIONS) {
                    // Grant all permissions to the "System" role
                    op = new ModelNode();
                    op.get("operation").set("write-attribute");
                    op.get("name").set(action);
                    op.get("value").set(true);
                    op.get("address").add("subsystem", "messaging");
                    op.get("address").add("hornetq-server", "default");
                    op.get("address").add("security-setting", "jms.topic." + topicName);
                    op.get("address").add("role", "System");
                    compositeOp.get("steps").add(op);

                    // Grant all permissions to the "D<domainId>" role
                    op = new ModelNode();
                    op.get("operation").set("write-attribute");
                    op.get("name").set(action);
                    op.get("value").set(true);
                    op.get("address").add("subsystem", "messaging");
                    op.get("address").add("hornetq-server", "default");
                    op.get("address").add("security-setting", "jms.topic." + topicName);
                    op.get("address").add("role", domainRole);
                    compositeOp.get("steps").add(op);
                }

                compositeOp.get("steps").add(mainOp);
                mainOp = compositeOp;
            }

            try (ModelControllerClient client = connectToManagementInterface()) {
                ModelNode res = client.execute(mainOp);
                if (res.hasDefined("outcome") && "success".equals(res.get("outcome").asString())) {
                    return (Topic) jndiLookup(jndiName);
                } else if (res.get("failure-description").asString().startsWith("JBAS014803")) { // topic already exists
                    return (Topic) jndiLookup(jndiName);
                } else {
                    throw new Exception("Unable to add JMS topic '" + topicName + "' (domainId=" + domainId + "), operation " + mainOp + " failed with result " + res);
                }
            }
        }
    }

    @Override
    public Topic getJmsTopic(String topicName) throws Exception {
        final String jndiName = "java:/jms/topic/" + topicName;
        try {
            return (Topic) jndiLookup(jndiName);
        } catch (NameNotFoundException nnfe) {
            return null;
        }
    }

    @Override
    @Generated
    public void removeJmsTopic(String topicName) throws Exception {
        final String jndiName = "java:/jms/topic/" + topicName;

        try {
            jndiLookup(jndiName);
        } catch (NameNotFoundException neex) {
            return;
        }

        Matcher m = DOMAIN_TOPIC_PATTERN.matcher(topicName);
        if (m.find()) {
            // first we're removing security settings for domains
            ModelNode op = new ModelNode();
            op.get("operation").set("remove");
            op.get("address").add("subsystem", "messaging");
            op.get("address").add("hornetq-server", "default");
            op.get("address").add("security-setting", "jms.topic." + topicName);

            try (ModelControllerClient client = connectToManagementInterface()) {
                ModelNode res = client.execute(op);
                if (res.hasDefined("outcome") && "success".equals(res.get("outcome").asString())) {
                    // success
                } else if (res.get("failure-description").asString().startsWith("JBAS014807")) { // already removed
                    // success
                } else {
                    // We had a successful connect but our call failed means this is the error we just want to log not rethrow
                    log.warn("Unable to remove security-setting for JMS topic '" + topicName + "', operation " + op + " failed with result " + res);
                }
            }
        }

        ModelNode op = new ModelNode();
        op.get("operation").set("remove");
        op.get("address").add("subsystem", "messaging");
        op.get("address").add("hornetq-server", "default");
        op.get("address").add("jms-topic", topicName);

        try (ModelControllerClient client = connectToManagementInterface()) {
            ModelNode res = client.execute(op);
            if (res.hasDefined("outcome") && "success".equals(res.get("outcome").asString())) {
                return;
            } else if (res.get("failure-description").asString().startsWith("JBAS014807")) { // already removed
                return;
            } else {
                throw new Exception("Unable to remove JMS topic '" + topicName + "', operation " + op + " failed with result " + res);
            }
        }
    }

    @Override
    public void deployApplication(String appName) throws Exception {
        final String path = System.getProperty("jboss.server.base.dir", "/five9inf/vcc") + "/deployments/" + appName;
        boolean isArchive = !new File(path).isDirectory();

        ModelNode op = new ModelNode();
        op.get("operation").set("add");
        op.get("address").add("deployment", appName);
        op.get("runtime-name").set(appName);
        ModelNode content = new ModelNode();
        content.get("path").set("deployments/" + appName);
        content.get("archive").set(isArchive);
        content.get("relative-to").set("jboss.server.base.dir");
        op.get("content").add(content);
        op.get("enabled").set(true);

        try (ModelControllerClient client = connectToManagementInterface()) {
            ModelNode res = client.execute(op);
            if (res.hasDefined("outcome") && "success".equals(res.get("outcome").asString())) {
            } else {
                throw new Exception("Unable to deploy application '" + appName + "', operation " + op + " failed with result " + res);
            }
        }
    }

    @Override
    public void undeployApplication(String appName) throws Exception {
        ModelNode op = new ModelNode();
        op.get("operation").set("remove");
        op.get("address").add("deployment", appName);

        try (ModelControllerClient client = connectToManagementInterface()) {
            ModelNode res = client.execute(op);
            if (res.hasDefined("outcome") && "success".equals(res.get("outcome").asString())) {
            } else {
                throw new Exception("Unable to undeploy application '" + appName + "', operation " + op + " failed with result " + res);
            }
        }

    }

    @Override
    public String showDeployedDatasources() throws Exception {
        try (ModelControllerClient client = connectToManagementInterface()) {
            ModelNode op = new ModelNode();
            op.get("operation").set("read-resource");
            op.get("recursive").set(true);
            op.get("include-runtime").set(true);
            op.get("address").add("subsystem", "datasources");
            ModelNode res = client.execute(op);

            return res.toString();
        }
    }

    @Override
    public DataSourceStatistics getDataSourceStatistics(String dsName) throws Exception {
        try (ModelControllerClient client = connectToManagementInterface()) {
            ModelNode op = new ModelNode();
            op.get("operation").set("read-resource");
            op.get("include-runtime").set(true);

            ModelNode address = op.get("address");
            address.add("subsystem", "datasources");
            address.add("data-source", dsName);
            address.add("statistics", "pool");

            ModelNode res = client.execute(op);

            if (!res.hasDefined("outcome") || !"success".equals(res.get("outcome").asString())) {
                throw new Exception("Operation " + op + " has failed with result " + res);
            }

            ModelNode r = res.require("result");

            return new DataSourceStatistics(r.get("ActiveCount").asInt(), r.get("AvailableCount").asInt(), r.get("InUseCount").asInt());
        }
    }

    @Override
    public void enableDataSourceStatistics(String dsName) throws Exception {
        try (ModelControllerClient client = connectToManagementInterface()) {
            ModelNode op = new ModelNode();
            op.get("operation").set("write-attribute");
            op.get("name").set("statistics-enabled");
            op.get("value").set(true);

            ModelNode address = op.get("address");
            address.add("subsystem", "datasources");
            address.add("data-source", dsName);
            address.add("statistics", "pool");

            ModelNode res = client.execute(op);

            if (!res.hasDefined("outcome") || !"success".equals(res.get("outcome").asString())) {
                throw new Exception("Operation " + op + " has failed with result " + res);
            }
        }
    }

    @Override
    public void enableDataSourceStatisticsOnAllDataSources() throws Exception {
        try (ModelControllerClient client = connectToManagementInterface()) {

            ModelNode op = new ModelNode();
            op.get("operation").set("read-resource");
            op.get("recursive").set(true);

            op.get("address").add("subsystem", "datasources");

            ModelNode res = client.execute(op);

            if (!res.hasDefined("outcome") || !"success".equals(res.get("outcome").asString())) {
                throw new Exception("Operation " + op + " has failed with result " + res);
            }

            Collection<String> names = res.require("result").get("data-source").keys();
            for (String name : names) {
                op = new ModelNode();
                op.get("operation").set("write-attribute");
                op.get("name").set("statistics-enabled");
                op.get("value").set(true);

                ModelNode address = op.get("address");
                address.add("subsystem", "datasources");
                address.add("data-source", name);
                address.add("statistics", "pool");

                res = client.execute(op);

                if (!res.hasDefined("outcome") || !"success".equals(res.get("outcome").asString())) {
                    throw new Exception("Operation " + op + " has failed with result " + res);
                }
            }
        }
    }

    protected List<Property> coalesceDsAttributes(ModelControllerClient client, String... dataSourceNames) throws Exception {
        ModelNode op = null;
        ModelNode res = null;
        for (String dataSourceName : dataSourceNames) {
            op = new ModelNode();
            op.get("operation").set("read-resource");
            op.get("recursive").set(true);

            op.get("address").add("subsystem", "datasources");
            op.get("address").add("data-source", dataSourceName);

            res = client.execute(op);
            if (res.hasDefined("outcome") && "success".equals(res.get("outcome").asString())) {
                return res.require("result").asPropertyList();
            }
        }
        throw new Exception("Operation " + op + " has failed with result " + res);
    }

    @Override
    public void deployCustomerDatasources(Collection<DataSourceInfo> datasources, Logger log) throws Exception {
        log.debugf("deployCustomerDatasources: %s", datasources);
        if (!datasources.isEmpty()) {
            try (ModelControllerClient client = connectToManagementInterface()) {
                List<Property> mainDsRwAttributes = DataSources.CUSTOMER_DB_USER.isEmpty() ? coalesceDsAttributes(client, DataSources.MAIN_DB_RW_POOL_NAME) : coalesceDsAttributes(client, DataSources.CUSTOMER_DB_POOL_NAME, DataSources.MAIN_DB_RW_POOL_NAME);
                List<Property> mainDsRepAttributes = DataSources.REP_CUSTOMER_DB_USER.isEmpty() ? coalesceDsAttributes(client, DataSources.MAIN_DB_REP_POOL_NAME) : coalesceDsAttributes(client, DataSources.REP_CUSTOMER_DB_POOL_NAME, DataSources.MAIN_DB_REP_POOL_NAME);

                ModelNode op = null;
                ModelNode undefined = new ModelNode();


                for (DataSourceInfo ds : datasources) {
                    log.info("Deploying customer datasource '" + ds.name + "'...");

                    op = new ModelNode();
                    op.get("operation").set("remove");
                    op.get("address").add("subsystem", "datasources");
                    op.get("address").add("data-source", ds.name);
                    client.execute(op);

                    // Create CompositeOperation
                    ModelNode compositeOp = new ModelNode();
                    compositeOp.get("operation").set("composite");
                    compositeOp.get("address"); // Empty address for the composite operation

                    Map<String, String> connProperties = new HashMap<>();
                    op = new ModelNode();

                    List<Property> mainDsAttributes = ds.name.startsWith("Rep") ? mainDsRepAttributes : mainDsRwAttributes;
                    for (Property attr : mainDsAttributes) {
                        if (!attr.getValue().equals(undefined)) {
                            if ("connection-properties".equals(attr.getName())) {
                                for (Property prop : attr.getValue().asPropertyList()) {
                                    connProperties.put(prop.getName(), prop.getValue().get("value").asString());
                                }
                            } else {
                                op.get(attr.getName()).set(attr.getValue().clone());
                            }
                        }
                    }
                    if (ds.connectionProperties != null) {
                        for (Map.Entry<String, String> entry : ds.connectionProperties.entrySet()) {
                            connProperties.putIfAbsent(entry.getKey(), entry.getValue());
                        }
                    }

                    op.get("operation").set("add");
                    op.get("address").add("subsystem", "datasources");
                    op.get("address").add("data-source", ds.name);
                    op.get("jndi-name").set("java:/" + ds.name);
                    op.get("connection-url").set(ds.connectionUrl);
                    op.get("min-pool-size").set(0);
                    compositeOp.get("steps").add(op);

                    // Prepare steps for each entry in connProperties map
                    for (Map.Entry<String, String> entry : connProperties.entrySet()) {
                        op = new ModelNode();
                        op.get("operation").set("add");
                        op.get("address").add("subsystem", "datasources");
                        op.get("address").add("data-source", ds.name);
                        op.get("address").add("connection-properties", entry.getKey());
                        op.get("value").set(entry.getValue());
                        compositeOp.get("steps").add(op);
                    }

                    op = new ModelNode();
                    op.get("operation").set("enable");
                    op.get("address").add("subsystem", "datasources");
                    op.get("address").add("data-source", ds.name);
                    compositeOp.get("steps").add(op);

                    // Execute the composite operation
                    ModelNode res = client.execute(compositeOp);

                    if (!res.hasDefined("outcome") || !"success".equals(res.get("outcome").asString())) {
                        throw new Exception("Deployment of customer datasource '" + ds.name + "' has failed, operation: " + compositeOp + ", result: " + res);
                    }
                    log.info("Data source " + ds.name + " has been successfully deployed");
                }
            }
        }
    }

    @Override
    public void undeployDatasources(Collection<String> datasources, Logger log) throws Exception {
        log.debugf("undeployDatasources: %s", datasources);
        if (!datasources.isEmpty()) {
            try (ModelControllerClient client = connectToManagementInterface()) {
                for (String dsName : datasources) {
                    ModelNode op = new ModelNode();
                    op.get("operation").set("remove");
                    op.get("address").add("subsystem", "datasources");
                    op.get("address").add("data-source", dsName);

                    ModelNode res = client.execute(op);

                    if (!res.hasDefined("outcome") || !"success".equals(res.get("outcome").asString())) {
                        throw new Exception("Undeploying of datasource '" + dsName + "' has failed, operation: " + op + ", result: " + res);
                    }
                    log.info("Data source " + dsName + " has been successfully undeployed");
                }
            }
        }
    }
}
