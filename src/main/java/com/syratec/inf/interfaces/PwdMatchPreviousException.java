/*
 * Password validation exception with no-message and message-only constructors that just delegate
 * upward.
 */
package com.syratec.inf.interfaces;

public class PwdMatchPreviousException extends PwdValidateException {
    public PwdMatchPreviousException() {
        super();
    }

    public PwdMatchPreviousException(String msg) {
        super(msg);
    }
}
