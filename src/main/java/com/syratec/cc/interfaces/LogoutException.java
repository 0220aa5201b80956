package com.syratec.cc.interfaces;

/**
 * Checked exception for a failed logout, carrying only a message.
 */
public class LogoutException extends Exception {

    public LogoutException(String str) {
        super(str);
    }
}
