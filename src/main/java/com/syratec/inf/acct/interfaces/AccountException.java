package com.syratec.inf.acct.interfaces;

/**
 * A failed operation on a billing account.
 */
public class AccountException extends Exception {
    private static final long serialVersionUID = 1L;

    public AccountException(String msg) {
        super(msg);
    }

}
