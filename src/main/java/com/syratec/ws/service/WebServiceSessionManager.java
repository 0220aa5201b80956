package com.syratec.ws.service;

import com.syratec.ws.exceptions.InvalidAccountException;
import com.syratec.ws.exceptions.ServiceUnavailableException;
import com.syratec.ws.exceptions.UserAlreadyLoggedInException;

/**
 * Hands out the server-side sessions of the callers of a web service: one session a user, opened on the first
 * call and kept until it is closed.
 *
 * @param <S> the session type
 * @param <A> the attributes a client may pass when its session opens
 */
public interface WebServiceSessionManager<S, A> {

    /**
     * Returns the session of the user, opening it with the attributes (which may be null) when there is none.
     * Returns null when the server has closed the user's session.
     */
    S getSession(String userName, A attributes) throws InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException;

    /** Closes the session of the user, if it has one. */
    void closeSession(String userName);
}
