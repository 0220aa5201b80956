/*
 * InfException subtype that carries only a message, so callers can catch this case separately.
 */
package com.syratec.inf.interfaces;

public class SQLTimeoutException extends InfException {
    public SQLTimeoutException(String msg) {
        super(msg);
    }
}
