/*
 * Integration test that talks plain HTTP to a running server. It POSTs a body to one schedule
 * path, reads it back with GET, DELETEs it, and expects 404 from a second GET. Each step depends
 * on the previous one, so they must run in this order.
 */
package com.syratec.verint;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/** The Verint proxy of the started server forwards to the VerintSyncService. */
class VerintProxyIT {

    /**
     * The port offset comes from the server.port.offset system property (default 0) and is added
     * to 8080.
     */
    static final int OFFSET = Integer.getInteger("server.port.offset", 0);

    private static HttpURLConnection open(String method) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL("http://localhost:" + (8080 + OFFSET)
                + "/vcc-verint-proxy/schedules/42").openConnection();
        conn.setRequestMethod(method);
        return conn;
    }

    @Test
    void forwardsPostGetAndDelete() throws Exception {
        HttpURLConnection post = open("POST");
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write("shift 9-17".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(201, post.getResponseCode());
        HttpURLConnection get = open("GET");
        try (InputStream in = get.getInputStream()) {
            assertEquals("shift 9-17", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        assertEquals(204, open("DELETE").getResponseCode());
        // Unlike getInputStream, getResponseCode reports the 404 without throwing an exception.
        assertEquals(404, open("GET").getResponseCode());
    }
}
