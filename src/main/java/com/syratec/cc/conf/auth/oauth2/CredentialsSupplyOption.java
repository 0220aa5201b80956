package com.syratec.cc.conf.auth.oauth2;

/**
 * Where the client credentials are placed in the token request.
 */
public enum CredentialsSupplyOption {

    /**
     * Credentials are sent in the HTTP authorization header.
     */
    INTO_HTTP_AUTH_HEADER,

    /**
     * Credentials are sent in the request body.
     */
    INTO_REQUEST_BODY;

}
