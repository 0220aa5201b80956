/*
 * Acts as an HTTP front end that hands each GET, POST, PUT and DELETE request to a
 * VerintSyncService, and also serves as the context listener that makes that service available. On
 * context start it looks the service up by name and stores it as a servlet context attribute. init
 * then reads that attribute into a field, so the listener callback must run before init for the
 * field to be filled. Every request method writes a 502 Bad Gateway response with a short text
 * body while the field is null; otherwise it forwards the request and response unchanged.
 */
package com.syratec.verint;

import com.syratec.service.VccServiceUtils;

import java.io.IOException;
import java.util.Enumeration;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jboss.logging.Logger;

public class VerintProxyServlet extends HttpServlet implements ServletContextListener {
    private static final Logger LOG = Logger.getLogger(VerintProxyServlet.class);
    private static final long serialVersionUID = 1L;

    private VerintSyncService verintSyncService = null;

    @Override
    public void contextInitialized(ServletContextEvent event) {
        LOG.info("contextInitialized() entering, ServletContextEvent = " + event);

        // The cast throws ClassCastException if the object registered under this name is not a
        // VerintSyncService. A null lookup result is stored with setAttribute, which the servlet
        // API treats as removing the attribute.
        final VerintSyncService verintSyncServiceContext = (VerintSyncService) VccServiceUtils.getService("VerintSyncService");
        event.getServletContext().setAttribute("VerintSyncService", verintSyncServiceContext);

        // Debug aid only: it logs the name of every attribute now in the context, including the
        // one just set.
        final Enumeration<String> e = event.getServletContext().getAttributeNames();
        while (e.hasMoreElements()) {
            LOG.debug("contextInitialized() attribute " + e.nextElement());
        }
    }
    @Override
    public void init(ServletConfig config) throws ServletException {
        LOG.info("init() entering");

        //retrieve this from servlet context set up by the listener (see above)
        this.verintSyncService = (VerintSyncService) ((config.getServletContext().getAttribute("VerintSyncService")));
        // If no attribute was stored, the field stays null, and every request gets the 502 reply
        // until setVerintSyncService provides a service.
        LOG.debug("init() completed");
    }
    @Override
    public void destroy() {
        LOG.debug("verintASIAdapter destroyed");
    }
    @Override
    public void contextDestroyed(ServletContextEvent event) {
        LOG.info("contextDestroyed() entering, ServletContextEvent = " + event);
    }

    /**
     * @see HttpServlet#doGet(HttpServletRequest request, HttpServletResponse response)
     */
    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {

        // The status is set before getWriter prints the body, so the 502 applies even though the
        // body is written afterwards.
        if (this.verintSyncService == null) {
            response.setStatus(HttpServletResponse.SC_BAD_GATEWAY);
            response.getWriter().println("verintSyncService is null");
        }
        else {
            this.verintSyncService.doGet(request, response);
        }
    }

    /**
     * @see HttpServlet#doPost(HttpServletRequest request, HttpServletResponse response)
     */
    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {

        if (this.verintSyncService == null) {

            response.setStatus(HttpServletResponse.SC_BAD_GATEWAY);
            response.getWriter().println("verintSyncService is null");
        }
        else {
            this.verintSyncService.doPost(request, response);

        }
    }

    /**
     * @see HttpServlet#doPut(HttpServletRequest request, HttpServletResponse response)
     */
    @Override
    protected void doPut(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        // This early return has the same effect as the if/else used by doGet and doPost.
        if (this.verintSyncService == null) {
            response.setStatus(HttpServletResponse.SC_BAD_GATEWAY);
            response.getWriter().println("verintSyncService is null");
            return;
        }
        this.verintSyncService.doPut(request, response);
    }

    /**
     * @see HttpServlet#doDelete(HttpServletRequest request, HttpServletResponse response)
     */
    @Override
    protected void doDelete(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        if (this.verintSyncService == null) {
            response.setStatus(HttpServletResponse.SC_BAD_GATEWAY);
            response.getWriter().println("verintSyncService is null");
            return;
        }
        this.verintSyncService.doDelete(request, response);
    }

    /**
     * These accessors let a subclass or same-package code read or replace the delegate directly,
     * without going through the context attribute.
     */
    protected VerintSyncService getVerintSyncService() {
        return verintSyncService;
    }
    protected void setVerintSyncService(VerintSyncService verintSyncService) {
        this.verintSyncService = verintSyncService;
    }
}
