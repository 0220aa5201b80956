/*
 * Logs every JAX-RS call at debug level twice: the request filter writes the method and request
 * URI before the resource runs, and the response filter repeats them with the status sent back.
 */
package com.syratec.ws.interceptors;

import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;
import javax.ws.rs.container.ContainerResponseContext;
import javax.ws.rs.container.ContainerResponseFilter;
import javax.ws.rs.ext.Provider;

import org.jboss.logging.Logger;

/**
 * Logs each REST call: method and URI when it comes in, and the status it is answered with.
 */
@Provider
public class ResteasyLoggingInterceptor implements ContainerRequestFilter, ContainerResponseFilter {

    private static final Logger log = Logger.getLogger(ResteasyLoggingInterceptor.class);

    @Override
    public void filter(ContainerRequestContext request) {
        // debugf formats the message only when debug is enabled, but the arguments are still
        // evaluated on every call.
        log.debugf("%s %s", request.getMethod(), request.getUriInfo().getRequestUri());
    }

    @Override
    public void filter(ContainerRequestContext request, ContainerResponseContext response) {
        log.debugf("%s %s -> %d", request.getMethod(), request.getUriInfo().getRequestUri(), response.getStatus());
    }
}
