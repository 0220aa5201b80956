/*
 * InfException subtype that only passes a caller-supplied message to its parent.
 */
package com.syratec.inf.interfaces;

public class NotEnabledException extends InfException {

    public NotEnabledException(String msg) {
        super(msg);
    }

}
