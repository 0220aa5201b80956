package com.syratec.sat.rest;

import com.syratec.inf.interfaces.KnownException;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

/**
 * Answers a request that a resource refused with a KnownException: 400, with its message as the body.
 */
@Provider
public class KnownExceptionMapper implements ExceptionMapper<KnownException> {

    @Override
    public Response toResponse(KnownException e) {
        return Response.status(Response.Status.BAD_REQUEST).type(MediaType.TEXT_PLAIN).entity(e.getMessage()).build();
    }
}
