package com.syratec.settings.impl;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorProvider;
import javax.management.remote.JMXServiceURL;

/**
 * Opens JMX connections through one connector provider (the server's native remoting transport).
 * Registered as an MBean, it shows how many connections it has opened.
 */
public class JMXConnectionFactory {

    /** Client-side wait for a JMX reply, in milliseconds. */
    static final String REQUEST_TIMEOUT = "jmx.remote.x.request.waiting.timeout";

    private final JMXConnectorProvider provider;
    private volatile long openedConnections;

    public JMXConnectionFactory(JMXConnectorProvider provider) {
        this.provider = provider;
    }

    /**
     * A connected connector; a responseTimeoutSecs of 0 or less sets no timeout.
     */
    public JMXConnector createConnection(JMXServiceURL url, int responseTimeoutSecs) throws IOException {
        Map<String, Object> env = new HashMap<>();
        if (responseTimeoutSecs > 0) {
            env.put(REQUEST_TIMEOUT, responseTimeoutSecs * 1000L);
        }
        JMXConnector connector = provider.newJMXConnector(url, env);
        connector.connect(env);
        openedConnections++;
        return connector;
    }

    public long getOpenedConnections() {
        return openedConnections;
    }
}
