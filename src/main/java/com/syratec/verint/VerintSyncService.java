package com.syratec.verint;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Server-side bridge to the workforce-optimisation product: answers the HTTP calls that
 * VerintProxyServlet passes on, writing the response itself.
 */
public interface VerintSyncService {

    void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException;

    void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException;

    void doPut(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException;

    void doDelete(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException;
}
