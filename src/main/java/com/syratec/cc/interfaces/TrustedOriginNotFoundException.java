/*
 * Raised when no trusted origin has the given id, wrapping the underlying cause; the id is quoted
 * in the message.
 */
package com.syratec.cc.interfaces;

public final class TrustedOriginNotFoundException extends Exception {
    private final Long id;

    public TrustedOriginNotFoundException(Long id, Exception cause) {
        super(String.format("Trusted Origin with id \"%1$s\" not found", id), cause);
        this.id = id;
    }

    public Long getId() {
        return id;
    }
}
