package com.syratec.lifecycle.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/**
 * The deployer EJB of the started server deploys vcc-united-services.ear (its stand-in, stubs/) through
 * JBossEAPServer and the server's management API, on every start of the server; the ear's web module then answers at
 * /vcc/.
 */
class VccDeployerIT {

    static final int OFFSET = Integer.getInteger("server.port.offset", 0);

    @Test
    void deploysTheVccApplicationThroughTheManagementApi() throws Exception {
        URL url = new URL("http://localhost:" + (8080 + OFFSET) + "/vcc/");
        int code = 0;
        for (int i = 0; i < 60 && code != 200; i++) {
            if (i > 0) {
                Thread.sleep(500);
            }
            code = ((HttpURLConnection) url.openConnection()).getResponseCode();
        }
        assertEquals(200, code);
        try (InputStream in = url.openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("VCC services"));
        }
        // the deployer's deployment (management API) is persistent; one the deployment scanner made is not
        URL twiddle = new URL("http://localhost:" + (8080 + OFFSET) + "/twiddle?get&jboss.as:deployment=vcc-united-services.ear&persistent");
        try (InputStream in = twiddle.openStream()) {
            assertEquals("persistent=true", new String(in.readAllBytes(), StandardCharsets.UTF_8).trim());
        }
    }
}
