package com.syratec.ws.exceptions;

/**
 * Builds the faults that report a failure inside the server.
 */
public final class ServerExceptionFactory {

    private ServerExceptionFactory() {
    }

    public static ServerException internalFault(Exception cause) {
        return new ServerException(cause);
    }
}
