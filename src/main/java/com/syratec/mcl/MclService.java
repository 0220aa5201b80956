package com.syratec.mcl;

/**
 * Server-side MCL service: handles the requests MclServlet forwards, by request URI and body.
 */
public interface MclService {

    void handleRequest(String uri, String body);
}
