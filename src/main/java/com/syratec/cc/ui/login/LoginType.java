/*
 * Names the ways a login happens. The helpers count LOGIN and AUTOLOGIN as initial, AUTORECONNECT
 * as a reconnect, and null as neither.
 */
package com.syratec.cc.ui.login;

public enum LoginType {

    LOGIN, AUTOLOGIN, AUTORECONNECT, RELOGIN;

    public static boolean isInitialLogin(LoginType loginType) {
        return loginType == LOGIN || loginType == AUTOLOGIN;
    }

    public static boolean isReconnect(LoginType loginType) {
        return loginType == AUTORECONNECT;
    }
}
