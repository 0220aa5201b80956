/*
 * Runs against a server already started on port 8080 plus the offset. It is the only writer of the
 * shared domain 1 during the test, because each check compares whole JSON documents.
 */
package com.syratec.sat.rest.domain.retention;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syratec.sat.rest.ServerScript;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;
import org.junit.jupiter.api.Test;

/**
 * Retention settings of the server's domain over HTTP against the started server: read, changed with the version
 * that was read, and refused with 400 when the change carries a version that is no longer current, before and after
 * the server was stopped and started again (server/wildfly.sh).
 */
class DomainRetentionRestCRUDIT {

    /**
     * The offset comes from the server.port.offset system property and defaults to 0.
     */
    private static final int PORT_OFFSET = Integer.getInteger("server.port.offset", 0);
    private static final String BASE = "http://localhost:" + (8080 + PORT_OFFSET) + "/sat/rest/domains/1/retention";

    private final HttpClient http = HttpClient.newHttpClient();
    private final ObjectMapper mapper = new ObjectMapper();

    @Test
    void updatesWithCurrentVersionKeptAfterRestartAndRefusesStaleOne() throws Exception {
        HttpResponse<String> read = send("GET", null);
        assertEquals(200, read.statusCode(), read.body());
        ObjectNode settings = (ObjectNode) mapper.readTree(read.body());
        // This version is what the first PUT sends back, marking the change as made to current
        // data.
        String version = settings.get("entityVersion").getTextValue();

        settings.put("enableDataPurge", true);
        settings.put("legalHoldEffectiveTime", 1700000000000L);
        HttpResponse<String> updated = send("PUT", settings.toString());
        assertEquals(200, updated.statusCode(), updated.body());
        ObjectNode saved = (ObjectNode) mapper.readTree(updated.body());
        assertTrue(saved.get("enableDataPurge").getBooleanValue());
        assertEquals(1700000000000L, saved.get("legalHoldEffectiveTime").getLongValue());
        assertEquals(settings.get("timeZoneId"), saved.get("timeZoneId"));

        // The same body still carries the old version, which the successful update made stale.
        HttpResponse<String> stale = send("PUT", settings.toString());
        assertEquals(400, stale.statusCode());
        assertTrue(stale.body().contains("changed meanwhile"), stale.body());
        // A refused change leaves the stored settings exactly as the successful update returned
        // them.
        assertEquals(saved, mapper.readTree(send("GET", null).body()));
        // The update assigned a new version, which is why the resend above is stale.
        assertNotEquals(version, saved.get("entityVersion").getTextValue());

        ServerScript.restart(PORT_OFFSET);
        // After the restart both the saved settings and the refusal of the old version still hold,
        // so they come from storage.
        assertEquals(saved, mapper.readTree(send("GET", null).body()));
        assertEquals(400, send("PUT", settings.toString()).statusCode());
    }

    /**
     * GET and PUT use the same URI. A null body sends no content.
     */
    private HttpResponse<String> send(String method, String json) throws Exception {
        return http.send(HttpRequest.newBuilder(URI.create(BASE)).header("Content-Type", "application/json")
                .method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json))
                .build(), HttpResponse.BodyHandlers.ofString());
    }
}
