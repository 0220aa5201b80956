package com.syratec.ws.interceptors;

import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;
import javax.ws.rs.ext.Provider;

/**
 * Debug calls name the IVR session they debug by a debug id, given as the "debugId" header or query
 * parameter. The filter puts it where the debug resources read it: the request property "debugId".
 * The header wins when both are given.
 */
@Provider
public class DebugIdSessionCorrector implements ContainerRequestFilter {

    public static final String DEBUG_ID = "debugId";

    @Override
    public void filter(ContainerRequestContext request) {
        String debugId = request.getHeaderString(DEBUG_ID);
        if (debugId == null || debugId.isEmpty()) {
            debugId = request.getUriInfo().getQueryParameters().getFirst(DEBUG_ID);
        }
        if (debugId != null && !debugId.isEmpty()) {
            request.setProperty(DEBUG_ID, debugId);
        }
    }
}
