package com.syratec.cmdclient;

import com.syratec.jmx.remoting.http.client.JmxClientAPI;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.management.remote.JMXConnector;

public class ConnectionProvider {

    /* this value is interpreted in seconds */
    public JMXConnector connect(String remoteHost, int timeoutSecs) throws IOException {
        Map<String, Object> env = new HashMap<>();
        env.put("trustAllCertificates", Boolean.FALSE);
        env.put("trustAllHostnames", Boolean.FALSE);
        // Multiplying by a long keeps the millisecond values from overflowing int; 60 seconds
        // gives 60000 ms to connect and 120000 ms to read.
        env.put("timeout", timeoutSecs * 1000L);
        /* reads may take twice as long as the connect timeout */
        env.put("readTimeout", timeoutSecs * 1000L * 2L);
        return JmxClientAPI.instance().connect(remoteHost, true, env);
    }

}
