/*
 * Reports a rejected input value with a message built from MSG_INVALID_VALUE.
 */
package com.syratec.inf.web.struts.util;

import com.syratec.inf.interfaces.KnownException;

public class InvalidValueException extends KnownException {

    static final long serialVersionUID = 20070223L;

    public InvalidValueException(String msg) {
        super(msg);
    }

    public InvalidValueException(Object value, String valueName) {
        this(value, valueName, "");
    }

    /**
     * The extra message is itself formatted with args first. Example: value "abc", name "start",
     * message "Integer value is expected" gives: The "start" value is invalid: abc. Integer value
     * is expected
     */
    public InvalidValueException(Object value, String valueName, String message, Object... args) {
		this(String.format(MessageConstants.MSG_INVALID_VALUE, valueName,
			value, String.format(message, args)));
    }
}
