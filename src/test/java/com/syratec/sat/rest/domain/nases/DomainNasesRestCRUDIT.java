package com.syratec.sat.rest.domain.nases;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syratec.sat.rest.ServerScript;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.junit.jupiter.api.Test;

/**
 * Domain-NAS links over HTTP against the started server: a link is made, found by its domain after the server was
 * stopped and started again (server/wildfly.sh), and removed, in the JSON names of the item (domainId, nasId); a link
 * without its NAS is refused with 400.
 */
class DomainNasesRestCRUDIT {

    private static final int PORT_OFFSET = Integer.getInteger("server.port.offset", 0);
    private static final String BASE = "http://localhost:" + (8080 + PORT_OFFSET) + "/sat/rest/domain-nases";

    /** A NAS of this run only: the database keeps the links, and other runs use it too. */
    private static final long NAS = 1000 + ProcessHandle.current().pid();
    private final HttpClient http = HttpClient.newHttpClient();

    @Test
    void linksFindsAfterRestartAndUnlinksAndRefusesLinkWithoutNas() throws Exception {
        HttpResponse<String> created = send("POST", "", "{\"domainId\":1,\"nasId\":" + NAS + "}");
        assertEquals(200, created.statusCode(), created.body());
        JsonNode link = new ObjectMapper().readTree(created.body());
        assertEquals(NAS, link.get("nasId").getLongValue());

        ServerScript.restart(PORT_OFFSET);

        HttpResponse<String> found = send("GET", "?domainId=1&nasId=" + NAS, null);
        assertEquals(200, found.statusCode(), found.body());
        assertEquals(link, new ObjectMapper().readTree(found.body()).get("items").get(0));
        assertEquals(204, send("DELETE", "/" + link.get("id").getTextValue(), null).statusCode());

        HttpResponse<String> refused = send("POST", "", "{\"domainId\":1}");
        assertEquals(400, refused.statusCode());
        assertTrue(refused.body().contains("nas_fk"), refused.body());
    }

    private HttpResponse<String> send(String method, String path, String json) throws Exception {
        return http.send(HttpRequest.newBuilder(URI.create(BASE + path)).header("Content-Type", "application/json")
                .method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json))
                .build(), HttpResponse.BodyHandlers.ofString());
    }
}
