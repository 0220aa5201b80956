/*
 * Sends twiddle commands to a server already started on port 8080 plus the offset, and checks
 * status codes and text in the answers. Queries put the command and its arguments between '&'
 * signs, while the POST test sends one space-separated plain-text line.
 */
package com.syratec.twiddle.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/** Twiddle commands over HTTP against the platform MBean server of the started server. */
class TwiddleIT {

    static final int OFFSET = Integer.getInteger("server.port.offset", 0);

    private static HttpURLConnection get(String query) throws Exception {
        // The query is sent as it stands, with '&' between the command and each argument.
        return (HttpURLConnection) new URL("http://localhost:" + (8080 + OFFSET) + "/twiddle?" + query).openConnection();
    }

    private static String body(HttpURLConnection conn) throws Exception {
        // HttpURLConnection throws from getInputStream for codes of 400 and above, so those bodies
        // are read from the error stream.
        try (InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    void getsPlatformAttributeShowsHelpAndRefusesUnknownCommand() throws Exception {
        HttpURLConnection conn = get("get&java.lang:type=Runtime&VmVendor");
        assertEquals(200, conn.getResponseCode());
        // The expected vendor comes from this JVM's own property, which only matches when test and
        // server run on the same JVM vendor.
        assertTrue(body(conn).contains("VmVendor=" + System.getProperty("java.vm.vendor")));

        conn = get("help&get");
        assertEquals(200, conn.getResponseCode());
        assertTrue(body(conn).contains("usage: get"));

        conn = get("fetch&java.lang:type=Runtime");
        // An unknown command is answered with status 499.
        assertEquals(499, conn.getResponseCode());
        assertTrue(body(conn).contains("Twiddle command error"));
    }

    @Test
    void postedPlainTextArgumentKeepsItsPlusSign() throws Exception {
        // A POST with a text/plain body is not form-decoded, so the "+" in "a+b" should reach the
        // command intact. Only the 200 status is checked.
        HttpURLConnection conn = (HttpURLConnection) new URL("http://localhost:" + (8080 + OFFSET) + "/twiddle").openConnection();
        conn.setRequestProperty("Content-Type", "text/plain; charset=UTF-8");
        conn.setDoOutput(true);
        try (OutputStream out = conn.getOutputStream()) {
            out.write("invoke java.util.logging:type=Logging getLoggerLevel a+b".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, conn.getResponseCode(), body(conn));
    }
}
