package com.syratec.cc.interfaces;

/**
 * Checked exception for a number that has already been dialed, carrying a message.
 */
public class NumberAlreadyDialedException extends Exception {

    public NumberAlreadyDialedException(String msg) {
        super(msg);
    }
}
