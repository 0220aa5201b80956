/*
 * Creates a domain user session for a caller whom the container has already authenticated, and
 * returns that session to the client as a Java-serialized object. init reads the session-type init
 * parameter and maps it through UserSessionTypeToSPAllowedRoleConverter to the role the session
 * must allow. A type that maps to null makes init fail. service accepts a POST with a JSON body
 * and merges its fields with the principal name, the session type title and the client address
 * into a property table. It passes that table, with the role, to ProviderSessionUtils. A failed
 * session creation is serialized back with status 403, while malformed requests get 404.
 */
package com.syratec.inf.provider.servlet;

import com.syratec.cc.interfaces.DuplicateLoginException;
import com.syratec.cc.interfaces.InvalidAccountException;
import com.syratec.cc.interfaces.InvalidVersionException;
import com.syratec.cc.interfaces.ServerUnavailableException;
import com.syratec.cc.interfaces.UserLockedOutException;
import com.syratec.cc.interfaces.UserSessionType;
import com.syratec.inf.interfaces.DomainUserSession;
import com.syratec.inf.interfaces.PwdExpairedException;
import com.syratec.inf.provider.ProviderSessionUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.Principal;
import java.util.Hashtable;
import java.util.Map;
import java.util.NoSuchElementException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jboss.logging.Logger;

public class SessionProviderServlet extends HttpServlet
{
    /**
     * A Gson instance is thread-safe, so one static parser serves all concurrent requests.
     */
    private static final Gson GSON = new Gson();
    private final Logger log = Logger.getLogger(getClass());
    /**
     * Both fields are set once in init and only read by every later request.
     */
    private UserSessionType userSessionType;
    private String allowedRole;

    @Override
    public void init(ServletConfig config) throws ServletException
    {
        String userSessionTypeStr = config.getInitParameter("session-type");
        try
        {
            userSessionType = UserSessionType.findByTitle(userSessionTypeStr);
            allowedRole = userSessionType.convert(UserSessionTypeToSPAllowedRoleConverter.INSTANCE);
            // Types the converter maps to null (extended agent, extended supervisor and
            // supervisor-plus) are rejected here in the same way as an unknown title.
            if (allowedRole == null) throw new NoSuchElementException("No enum element among the allowed ones");
        }
        catch (IllegalArgumentException | NoSuchElementException e)
        {
            String message = "Incorrect session-type: '" + userSessionTypeStr + "'";
            log.debug(message, e);
            // The cause is logged only at debug level, and the ServletException carries just the
            // message.
            throw new ServletException(message);
        }
    }

    /**
     * Gson parses JSON numbers in a raw Map as Double, which is why service narrows them. An empty
     * body yields null, and closing the reader also closes the request stream.
     */
    Map<String, Object> readJsonMap(InputStream in) throws IOException
    {
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8))
        {
            return GSON.fromJson(reader, Map.class);
        }
    }

    /**
     * Delegates using the role fixed by init. Any exception it throws is caught in service and
     * serialized to the client as the result.
     */
    DomainUserSession getCCUserSession(Hashtable<String, Object> props) throws DuplicateLoginException,
        InvalidAccountException, ServerUnavailableException, PwdExpairedException, UserLockedOutException,
        InvalidVersionException
    {
        return ProviderSessionUtils.getCCUserSession(props, allowedRole);
    }

    @Override
    protected void service(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException
    {
        try
        {
            // An authenticated GET ends here with an empty default response. A GET without a
            // principal falls through to the next check and is answered with 404.
            if ("GET".equals(req.getMethod()) && req.getUserPrincipal() != null) return;
            if (!"POST".equals(req.getMethod()))
            {
                throw new Exception("Method " + req.getMethod() +" is not supported (only GET and POST are supported)");
            }
            
            Principal principal = req.getUserPrincipal();
            log.debugf("service: sesssionType=%s, username=%s, authType=%s", userSessionType,
                principal != null ? principal.getName() : null, req.getAuthType());
            if (principal == null) throw new Exception("User principal is null");
            String username = principal.getName();
            // The prefix check ignores case, so "Application/JSON; charset=utf-8" is accepted.
            if (req.getContentType() == null || !req.getContentType().toLowerCase().startsWith("application/json"))
            {
                throw new Exception("Content-Type must be application/json but it's " + req.getContentType());
            }

            Map<String, Object> map = readJsonMap(req.getInputStream());
            log.tracef("service: JSON map = %s", map);
            if (map == null) throw new Exception("No JSON map in body");
            
            Hashtable<String, Object> props = new Hashtable<>();
            // Null values are skipped because Hashtable rejects them. Doubles are truncated to
            // long, so 42.0 becomes 42L and 3.7 becomes 3L, while strings, lists and nested maps
            // pass unchanged.
            map.forEach((k, v) -> { if (v != null) props.put(k, v instanceof Double ? (long)(double)v : v); });
            // These puts run after the body's fields are copied, so the body cannot override
            // username, sessionType or clientIP. Any superUserID sent in the body is discarded.
            props.put("username", username);
            props.put("sessionType", userSessionType.getTitle());
            // getRemoteAddr gives an IP literal, so getByName only parses it.
            props.put("clientIP", InetAddress.getByName(req.getRemoteAddr()));
            props.remove("superUserID");
            
            Object result;
            try
            {
                DomainUserSession session = getCCUserSession(props);
                result = session;
            }
            catch (Exception e)
            {
                log.debugf(e, "Exception when creating user session (%s) for user '%s', allowed role: %s",
                    userSessionType, username, allowedRole);

                // Operation not permitted
                resp.setStatus(HttpServletResponse.SC_FORBIDDEN);
                // Any failure, whether a declared login exception or a runtime error, becomes the
                // serialized result instead of being rethrown.
                result = e;
            }
            
            log.debugf("service: result=%s", result);
            
            try (ObjectOutputStream out = new ObjectOutputStream(resp.getOutputStream()))
            {
                out.writeObject(result);
            }
            catch (Exception e)
            {
                // If writing fails after a session was created, that session is logged out with
                // code -4 so it is not left open. The error is then rethrown to the outer handler.
                if (result instanceof DomainUserSession) ((DomainUserSession)result).logout(-4L);
                throw e;
            }
        }
        catch (Exception e)
        {
            // Bad method, missing principal, wrong content type, unreadable JSON and write
            // failures all end here with 404.
            log.error("service: Exception", e);

            // Not found
            resp.sendError(HttpServletResponse.SC_NOT_FOUND);
        }
    }
}
