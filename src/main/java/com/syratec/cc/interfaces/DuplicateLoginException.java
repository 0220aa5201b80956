/*
 * Login error with an integer reason code. The factories supply DUPLICATE_LOGIN or
 * SESSION_WITH_ACTIVE_CALL with fixed messages. The one-argument constructor leaves reason at
 * INVALID_REASON (0).
 */
package com.syratec.cc.interfaces;

/**
 * DuplicateLoginException is thrown by UserManager in the case of error while logging in.
 */
public class DuplicateLoginException extends ServerLoginException {
    private int reason = 0;

    public static final int INVALID_REASON = 0;
    public static final int DUPLICATE_LOGIN = 1;
    public static final int SESSION_WITH_ACTIVE_CALL = 2;

    /**
     * reason is stored as given and is not checked against the constants.
     */
    public DuplicateLoginException(String text, int reason) {
        super(text);
        this.reason = reason;
    }

    public DuplicateLoginException(String text) {
        super(text);
    }

    public int getReason() {
        return reason;
    }

    /**
     * userName is placed into the message as given.
     */
    public static DuplicateLoginException forDuplicated(String userName) {
        return new DuplicateLoginException(userName + " already has an active session, cannot log in.", DUPLICATE_LOGIN);
    }
    public static DuplicateLoginException forActiveCall() {
        return new DuplicateLoginException("Can not force logout. This user has active call.", SESSION_WITH_ACTIVE_CALL);
    }
}
