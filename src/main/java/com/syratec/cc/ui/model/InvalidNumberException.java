/*
 * Connection exception built from a message text alone.
 */
package com.syratec.cc.ui.model;

public class InvalidNumberException extends ConnectionException {

    public InvalidNumberException(String msg) {
        super(msg);
    }
}
