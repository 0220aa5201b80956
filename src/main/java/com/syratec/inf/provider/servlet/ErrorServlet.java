/*
 * Answers every GET or POST with status 403 and, when UserLoginUtils.throwLoginErrorIfExists
 * throws a ServerLoginException, writes that exception into the response body as a Java-serialized
 * object. Both HTTP methods go through the same process method. If the check throws an
 * InternalErrorException, the request ends with the 403 status and an empty body.
 */
package com.syratec.inf.provider.servlet;

import com.syratec.cc.interfaces.ServerLoginException;
import com.syratec.util.InternalErrorException;
import com.syratec.util.UserLoginUtils;

import java.io.IOException;
import java.io.ObjectOutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jboss.logging.Logger;

public class ErrorServlet extends HttpServlet
{
    private final Logger log = Logger.getLogger(getClass());
    
    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException
    {
        process(req, resp);
    }
    
    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException
    {
        process(req, resp);
    }
    
    private void process(HttpServletRequest req, HttpServletResponse resp) throws IOException
    {
        // The 403 is set before any body is written, because a status change after the response is
        // committed has no effect.
        log.trace("process()");

        // Operation not permitted
        resp.setStatus(HttpServletResponse.SC_FORBIDDEN);
        
        // Look for an exception
        Exception exception = null;
        try
        {
            UserLoginUtils.throwLoginErrorIfExists();
        }
        catch (ServerLoginException e)
        {
            exception = e;
        }
        catch (InternalErrorException e)
        {
            // The InternalErrorException is dropped without being logged, so the client sees only
            // the 403.
            return;
        }
        
        // Nothing to send when no login error is pending
        if (exception == null) return;
        
        // Send exception
        log.debugf("Sending exception %s", exception);
        // Closing the ObjectOutputStream in try-with-resources flushes it and closes the servlet
        // output stream, so nothing more can be written to this response.
        try (ObjectOutputStream strm = new ObjectOutputStream(resp.getOutputStream()))
        {
            strm.writeObject(exception);
        }
    }
}
