/*
 * Signals that no free extension is left for a new user. It stores the minimum and maximum
 * extension lengths and the minimum generated extension, and formats all three into the message;
 * the two length placeholders use %d, so they need integer arguments.
 */
package com.syratec.cc.interfaces;

public class UserExtensionLimitException extends Exception {

    private final int minExtLen;
    private final int maxExtLen;
    private final String minGenExt;

    private static final String ERR_USER_EXTENSION_LIMIT_REACHED = "Can\u2019t create user, all extensions with length from %1$d to %2$d and more than %3$s are used.";

    public UserExtensionLimitException(int minExtLen, int maxExtLen, String minGenExt) {
        super(String.format(ERR_USER_EXTENSION_LIMIT_REACHED, minExtLen, maxExtLen, minGenExt));

        this.minExtLen = minExtLen;
        this.maxExtLen = maxExtLen;
        this.minGenExt = minGenExt;
    }

    public int getMinExtLen() {
        return minExtLen;
    }

    public int getMaxExtLen() {
        return maxExtLen;
    }

    public String getMinGenExt() {
        return minGenExt;
    }
}
