/*
 * Checked exception holding only what Exception holds; every constructor forwards its arguments
 * unchanged, so callers choose a message, a cause or both.
 */
package com.syratec.cc.interfaces;

public class VerintPackagesException extends Exception {
    private static final long serialVersionUID = 1L;

    public VerintPackagesException() {
        super();
    }

    /**
     * Passing false for writableStackTrace skips capturing the stack, and false for
     * enableSuppression drops any suppressed exceptions.
     */
    public VerintPackagesException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    public VerintPackagesException(String message, Throwable cause) {
        super(message, cause);
    }

    public VerintPackagesException(String message) {
        super(message);
    }

    public VerintPackagesException(Throwable cause) {
        super(cause);
    }
}
