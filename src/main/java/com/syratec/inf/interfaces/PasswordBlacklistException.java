/*
 * Checked exception for password blacklist operations. It carries a Reason code and the
 * blacklisted password value involved, both exposed through Lombok getters. Either may be null,
 * depending on which constructor built the exception.
 */
package com.syratec.inf.interfaces;

import lombok.Getter;

public class PasswordBlacklistException extends Exception {

    private static final long serialVersionUID = -1140379121618479994L;
    @Getter
    private final Reason reason;
    @Getter
    private final BlacklistedPasswordValue origin;

    public PasswordBlacklistException(String msg, Reason reason, BlacklistedPasswordValue origin, Throwable cause) {
        super(msg, cause);
        this.reason = reason;
        this.origin = origin;
    }

    public PasswordBlacklistException(String msg, Reason reason, BlacklistedPasswordValue origin) {
        super(msg);
        this.reason = reason;
        this.origin = origin;
    }

    /**
     * The message-only form leaves both reason and origin null, so callers of the getters must
     * handle null.
     */
    public PasswordBlacklistException(String msg) {
        this(msg, null, null);
    }

    /**
     * SIZE_LIMIT is the reason that the size-limit subclass always sets.
     */
    public enum Reason {
        NOT_FOUND, FAILED_TO_REMOVE, FAILED_TO_CREATE, FAILED_TO_UPDATE, INVALID_VALUE, DUPLICATE_VALUE, SIZE_LIMIT
    }

}
