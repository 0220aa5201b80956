package com.syratec.util;

import com.syratec.cc.interfaces.ServerLoginException;

/**
 * Carries the error of a failed login from the authentication step to the error page of the same
 * request: the login step records it with {@link #setLoginError(Exception)}, the error page rethrows
 * it with {@link #throwLoginErrorIfExists()}.
 */
public final class UserLoginUtils {
    private static final ThreadLocal<Exception> LOGIN_ERROR = new ThreadLocal<Exception>();

    private UserLoginUtils() {
    }

    /** Records the error of the login running in this thread; null clears it. */
    public static void setLoginError(Exception error) {
        LOGIN_ERROR.set(error);
    }

    /**
     * Rethrows, and forgets, the login error recorded in this thread: a ServerLoginException as it
     * is, any other error wrapped in an InternalErrorException. Returns when there is none.
     */
    public static void throwLoginErrorIfExists() throws ServerLoginException, InternalErrorException {
        Exception error = LOGIN_ERROR.get();
        LOGIN_ERROR.remove();
        if (error instanceof ServerLoginException) {
            throw (ServerLoginException) error;
        }
        if (error != null) {
            throw new InternalErrorException("Login failed: " + error.getMessage(), error);
        }
    }
}
