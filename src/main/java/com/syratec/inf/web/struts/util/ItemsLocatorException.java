/*
 * Exception with the usual four constructors, each passing its arguments to the matching
 * KnownException constructor; the no-argument one sets neither message nor cause.
 */
package com.syratec.inf.web.struts.util;

import com.syratec.inf.interfaces.KnownException;

public class ItemsLocatorException extends KnownException {

    static final long serialVersionUID = 20070118L;

    public ItemsLocatorException() {
    }

    public ItemsLocatorException(String message) {
        super(message);
    }

    public ItemsLocatorException(Throwable cause) {
        super(cause);
    }

    public ItemsLocatorException(String message, Throwable cause) {
        super(message, cause);
    }
}
