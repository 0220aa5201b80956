/*
 * Against a running server at port 8080 plus the configured offset, sends a GET and a POST to MCL
 * servlet paths and expects 200 for both. It then reads, over JMX, the requests the registered
 * service recorded, and checks that each arrived with its URI and body.
 */
package com.syratec.mcl.servlet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syratec.jmx.remoting.http.client.JmxClientAPI;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;

import org.junit.jupiter.api.Test;

/** GET and POST pass through the MCL servlet to the MclService of the started server. */
class MclServletIT {

    /**
     * The offset comes from the server.port.offset system property and defaults to 0. Both the
     * HTTP and JMX connections use 8080 plus it.
     */
    static final int OFFSET = Integer.getInteger("server.port.offset", 0);

    @Test
    void getAndPostReachMclServiceWithUriAndJoinedBody() throws Exception {
        String base = "http://localhost:" + (8080 + OFFSET);
        HttpURLConnection get = (HttpURLConnection) new URL(base + "/mcl/queues/7").openConnection();
        assertEquals(200, get.getResponseCode());
        HttpURLConnection post = (HttpURLConnection) new URL(base + "/mcl/events").openConnection();
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            // The body has a line break between its two lines. It is expected to be recorded as
            // {"a":1}, with the lines joined and no separator.
            out.write("{\"a\":\n1}".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode());

        // JMX is reached over the same HTTP port through the JmxClientAPI client.
        try (JMXConnector jmx = JmxClientAPI.instance().connect("localhost:" + (8080 + OFFSET), false, null)) {
            MBeanServerConnection conn = jmx.getMBeanServerConnection();
            @SuppressWarnings("unchecked")
            List<String> requests = (List<String>) conn.getAttribute(new ObjectName("com.syratec:type=StandInMclService"), "Requests");
            // The GET sends no body, so its record is the URI followed by a space and an empty
            // body.
            assertTrue(requests.contains("/mcl/queues/7 "), requests.toString());
            assertTrue(requests.contains("/mcl/events {\"a\":1}"), requests.toString());
        }
    }
}
