/*
 * Checked exception for an IVR resource operation that failed, with a Reason telling callers which
 * kind of failure occurred; Lombok generates getReason.
 */
package com.syratec.cc.interfaces;

import lombok.Getter;

@Getter
public class IvrResourceException extends Exception {
    private static final long serialVersionUID = -1684186022374998366L;
    private final Reason reason;

    public IvrResourceException(String msg, Reason reason, Throwable cause) {
        super(msg, cause);
        // The reason is stored as given and is not checked, so it can be null.
        this.reason = reason;
    }

    public IvrResourceException(String msg, Reason reason) {
        super(msg);
        this.reason = reason;
    }

    /**
     * Lets callers branch on the kind of failure without reading the message text.
     */
    public enum Reason {
        NOT_FOUND,
        FAILED_TO_REMOVE,
        FAILED_TO_CREATE,
        FAILED_TO_UPDATE,
        INVALID_VALUE,
        ALREADY_EXISTS
    }
}
