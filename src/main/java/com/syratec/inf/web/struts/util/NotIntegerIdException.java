/*
 * Signals an id that failed integer parsing, keeping the raw id, with MSG_INTEGER_EXPECTED as its
 * message.
 */
package com.syratec.inf.web.struts.util;

public final class NotIntegerIdException extends InvalidIdException {

    public NotIntegerIdException(Object id, String name) {
        super(id, MessageConstants.MSG_INTEGER_EXPECTED);
    }
}
