package com.syratec.cc.interfaces;

/**
 * Checked login error for insufficient funds, carrying only a message.
 */
public class LoginInsufficientFundsException extends Exception {

    public LoginInsufficientFundsException(String s) {
        super(s);
    }
}
