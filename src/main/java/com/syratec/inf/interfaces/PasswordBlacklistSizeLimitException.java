/*
 * Blacklist exception whose reason is fixed to SIZE_LIMIT and which also carries an int size limit
 * supplied by the thrower.
 */
package com.syratec.inf.interfaces;

import lombok.Getter;

public class PasswordBlacklistSizeLimitException extends PasswordBlacklistException {

    private static final long serialVersionUID = -4735515807037643724L;

    @Getter
    private final int sizeLimit;

    public PasswordBlacklistSizeLimitException(String msg, int sizeLimit,
                                               BlacklistedPasswordValue origin) {
        super(msg, Reason.SIZE_LIMIT, origin);
        this.sizeLimit = sizeLimit;
    }

}
