/*
 * Signals that a new user cannot be created because the user count has reached its maximum. It
 * keeps both numbers as fields and formats them into the message through positional placeholders.
 */
package com.syratec.cc.interfaces;

public class UserCountLimitException extends Exception {

    private final int count;
    private final int maximum;

    private static final String ERR_USER_COUNT_LIMIT_REACHED =
            "Cannot create user, maximum user count has been reached." +
            " Current users' count: %1$s. Maximum allowed count: %2$s";

    public UserCountLimitException(int count, int maximum) {
        super(String.format(ERR_USER_COUNT_LIMIT_REACHED, count, maximum));
        this.count = count;
        this.maximum = maximum;
    }

    public int getCount() {
        return this.count;
    }

    public int getMaximum() {
        return this.maximum;
    }
}
