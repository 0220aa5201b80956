/*
 * Stand-in for the contact-centre server's bridge to the workforce-optimisation product, which is
 * not in this tree. It keeps the documents it is given by path: PUT and POST store the body under
 * the request's path info, GET answers it (404 when there is none), DELETE removes it.
 */
package com.syratec.stub;

import com.syratec.verint.VerintSyncService;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class StandInVerintSyncService implements VerintSyncService {

    private final Map<String, String> documents = new ConcurrentHashMap<>();

    private static String path(HttpServletRequest request) {
        return String.valueOf(request.getPathInfo());
    }

    @Override
    public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String document = documents.get(path(request));
        if (document == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
        } else {
            response.setContentType("text/plain");
            response.getWriter().print(document);
        }
    }

    @Override
    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
        documents.put(path(request), request.getReader().lines().collect(Collectors.joining("\n")));
        response.setStatus(HttpServletResponse.SC_CREATED);
    }

    @Override
    public void doPut(HttpServletRequest request, HttpServletResponse response) throws IOException {
        doPost(request, response);
    }

    @Override
    public void doDelete(HttpServletRequest request, HttpServletResponse response) {
        response.setStatus(documents.remove(path(request)) != null ? HttpServletResponse.SC_NO_CONTENT
                : HttpServletResponse.SC_NOT_FOUND);
    }
}
