/*
 * An IdException whose constructor is protected, so only subclasses or package code can create it.
 */
package com.syratec.inf.web.struts.util;

public class InvalidIdException extends IdException {

    protected InvalidIdException(Object id, String message) {
        super(id, message);
    }
}
