/*
 * Base checked exception for password validation; its four constructors just pass message and
 * cause to Exception.
 */
package com.syratec.inf.interfaces;

public class PwdValidateException extends Exception {
    public PwdValidateException() {
        super();
    }

    public PwdValidateException(String msg) {
        super(msg);
    }

    public PwdValidateException(Throwable cause) {
		super(cause);
	}

	public PwdValidateException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
