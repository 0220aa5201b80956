package com.syratec.settings.impl;

import java.io.IOException;
import java.net.UnknownHostException;

import org.jboss.as.controller.client.ModelControllerClient;

/**
 * Opens clients of this server's native management interface. The host is the management bind
 * address (system property jboss.bind.address.management, default localhost). Registered as an
 * MBean, it shows the port and how many clients it has opened.
 */
public class ModelControllerClientFactory {

    private final int port;
    private volatile long openedClients;

    public ModelControllerClientFactory(int port) {
        this.port = port;
    }

    public ModelControllerClient createClient() throws IOException {
        String host = System.getProperty("jboss.bind.address.management", "localhost");
        try {
            ModelControllerClient client = ModelControllerClient.Factory.create(host, port);
            openedClients++;
            return client;
        } catch (UnknownHostException e) {
            throw new IOException("Unknown management host " + host, e);
        }
    }

    public int getPort() {
        return port;
    }

    public long getOpenedClients() {
        return openedClients;
    }
}
