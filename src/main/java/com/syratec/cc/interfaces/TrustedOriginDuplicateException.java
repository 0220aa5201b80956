/*
 * Raised when a domain already has the given trusted origin; the message quotes it and
 * getDuplicate returns it.
 */
package com.syratec.cc.interfaces;

public final class TrustedOriginDuplicateException extends Exception {
    private final String duplicate;

    public TrustedOriginDuplicateException(String duplicate) {
        super(String.format("Domain already has Trusted Origin \"%1$s\"", duplicate));
        this.duplicate = duplicate;
    }

    public String getDuplicate() {
        return duplicate;
    }
}
