package com.syratec.ws.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A SOAP 1.1 client of the started server for the integration tests: posts one operation of a web service endpoint
 * over HTTP, with the user's Basic credentials when it has a user.
 */
public final class Soap {

    public static final String ADMIN = "http://service.admin.ws.syratec.com/";
    public static final String SUPERVISOR = "http://service.supervisor.ws.syratec.com/";
    /** Makes the names of one run of the tests its own (the server keeps what earlier runs created). */
    public static final String RUN = Long.toString(System.currentTimeMillis() % 1000000, 36);

    private static final HttpClient HTTP = HttpClient.newHttpClient();

    private final String url;
    private final String namespace;
    private final String authorization;

    public Soap(String path, String namespace, String user, String password) {
        this.url = "http://localhost:" + (8080 + Integer.getInteger("server.port.offset", 0)) + path;
        this.namespace = namespace;
        this.authorization = user == null ? null : "Basic " + Base64.getEncoder()
                .encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
    }

    public HttpResponse<String> send(String operation, String parameters) throws Exception {
        String envelope = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ws=\""
                + namespace + "\"><soap:Body><ws:" + operation + ">" + parameters + "</ws:" + operation
                + "></soap:Body></soap:Envelope>";
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url))
                .header("Content-Type", "text/xml; charset=UTF-8").header("SOAPAction", "\"\"")
                .POST(HttpRequest.BodyPublishers.ofString(envelope));
        if (authorization != null) {
            request.header("Authorization", authorization);
        }
        return HTTP.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    /** The response of an operation that must succeed. */
    public String call(String operation, String parameters) throws Exception {
        HttpResponse<String> response = send(operation, parameters);
        assertEquals(200, response.statusCode(), operation + ": " + response.body());
        return response.body();
    }

    /** The fault of an operation that must fail. */
    public String fault(String operation, String parameters) throws Exception {
        HttpResponse<String> response = send(operation, parameters);
        assertEquals(500, response.statusCode(), operation + ": " + response.body());
        return response.body();
    }

    /** An element with text; the text is escaped. */
    public static String el(String name, Object text) {
        return "<" + name + ">" + String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;") + "</" + name + ">";
    }

    /** The texts of the elements of that name, in document order. */
    public static List<String> values(String xml, String element) {
        Matcher m = Pattern.compile("<(?:\\w+:)?" + element + "(?:\\s[^>]*)?>([^<]*)</(?:\\w+:)?" + element + ">").matcher(xml);
        List<String> values = new ArrayList<>();
        while (m.find()) {
            values.add(m.group(1));
        }
        return values;
    }

    public static String value(String xml, String element) {
        List<String> values = values(xml, element);
        return values.isEmpty() ? null : values.get(0);
    }
}
