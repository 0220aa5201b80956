/*
 * Unchecked wrapper that keeps the wrapped exception both as its cause and in the public reason
 * field.
 */
package com.syratec.util;

public class UnexpectedException extends RuntimeException {
    public final Exception reason;

    public UnexpectedException(Exception e) {
        super(e);
        this.reason = e;
    }

    /**
     * Never returns normally: it rethrows runtime exceptions unchanged and wraps checked ones, and
     * the return type lets callers write throw makeRuntime(e).
     */
    public static RuntimeException makeRuntime(Exception e) {
        if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
        } else {
            throw new UnexpectedException(e);
        }
    }
}
