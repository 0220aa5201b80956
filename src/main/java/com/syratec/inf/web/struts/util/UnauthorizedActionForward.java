/*
 * Builds a new redirect forward to the unauthorized page on every call; the class itself cannot be
 * instantiated.
 */
package com.syratec.inf.web.struts.util;

import org.apache.struts.action.ActionForward;

public final class UnauthorizedActionForward {

    public static ActionForward getInstance() {
        return new ActionForward("/unauthorized.jsf", true);
    }

    private UnauthorizedActionForward() {
    }
}
