/*
 * Base for exceptions that carry the offending identifier alongside the message; subclasses pass
 * the id, which getId returns unchanged, possibly null.
 */
package com.syratec.inf.web.struts.util;

import com.syratec.inf.interfaces.KnownException;

public abstract class IdException extends KnownException {

    private final Object id;

    protected IdException(Object id, String message) {
        super(message);
        this.id = id;
    }

    protected IdException(Object id, String message, Throwable cause) {
        super(message, cause);
        this.id = id;
    }
    
    public final Object getId() {
        return id;
    }
}
