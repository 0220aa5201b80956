/*
 * Wraps a non-null throwable in a KnownException with MSG_UNEXPECTED_EXCEPTION text;
 * StrutsUtils.logError still logs its full stack trace at error level.
 */
package com.syratec.inf.web.struts.util;

import com.syratec.inf.interfaces.KnownException;

public class UnexpectedException extends KnownException {
    public UnexpectedException(Throwable e) {
        super(String.format(MessageConstants.MSG_UNEXPECTED_EXCEPTION, e.getClass(), e.getMessage()), e);

    }
}
