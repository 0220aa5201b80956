package com.syratec.ws.service;

import com.syratec.ws.exceptions.InvalidAccountException;
import com.syratec.ws.exceptions.OperationsLimitExceededException;
import com.syratec.ws.exceptions.ServiceUnavailableException;
import com.syratec.ws.exceptions.SessionClosedException;
import com.syratec.ws.exceptions.UserAlreadyLoggedInException;
import org.apache.log4j.Logger;

import javax.interceptor.InvocationContext;
import javax.xml.ws.WebServiceContext;
import java.security.Principal;
import java.util.Collection;

/**
 * Base of the web service endpoints: finds the session of the authenticated caller through the session manager,
 * counts, times and logs every call, and bounds the calls of each caller.
 *
 * @param <S> the session type
 * @param <A> the attributes a client may pass when its session opens
 */
public abstract class AbstractWebServiceEndpoint<S, A> {

    private static final Logger log = Logger.getLogger(AbstractWebServiceEndpoint.class);

    private final WebServiceStatisticsHolder statistics;
    private final WebServiceSessionManager<S, A> manager;

    protected AbstractWebServiceEndpoint(WebServiceStatisticsHolder statistics, WebServiceSessionManager<S, A> manager) {
        this.statistics = statistics;
        this.manager = manager;
    }

    protected abstract WebServiceContext getWsContext();

    /** The name of the authenticated caller, or null outside a request. */
    protected String getUsername() {
        WebServiceContext context = getWsContext();
        Principal principal = context == null ? null : context.getUserPrincipal();
        return principal == null ? null : principal.getName();
    }

    protected S session() throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException {
        return session(null);
    }

    protected S session(A attributes) throws SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException {
        if (manager == null) {
            throw new ServiceUnavailableException("The session manager is not available");
        }
        String userName = getUsername();
        if (userName == null) {
            throw new InvalidAccountException("No authenticated caller");
        }
        S session = manager.getSession(userName, attributes);
        if (session == null) {
            throw createSessionCloseException("The session of " + userName + " is closed");
        }
        return session;
    }

    protected SessionClosedException createSessionCloseException(String message) {
        return new SessionClosedException(message);
    }

    protected void doCloseSession() {
        String userName = getUsername();
        if (manager != null && userName != null) {
            manager.closeSession(userName);
        }
    }

    protected Collection<LimitTimeoutState> getCallCountersStates() {
        return statistics.getCallCountersStates(getUsername());
    }

    /** Counts, times and logs a call; refuses it when the caller is past its calls limit. */
    protected Object logAccess(InvocationContext context) throws Exception {
        String operation = context.getMethod().getName();
        String userName = getUsername();
        if (!statistics.countCall(userName)) {
            throw new OperationsLimitExceededException("Operations limit exceeded for " + userName);
        }
        long start = System.currentTimeMillis();
        boolean failed = true;
        try {
            Object result = context.proceed();
            failed = false;
            return result;
        } finally {
            long time = System.currentTimeMillis() - start;
            if (log.isDebugEnabled()) {
                log.debug(userName + " " + operation + (failed ? " failed" : " done") + " in " + time + " ms");
            }
        }
    }
}
