/*
 * Declares the contract for one named action: given the Struts mapping, form and request, a
 * handler returns an ActionResult holding a result message, the forward to follow and, on failure,
 * the error.
 */
package com.syratec.inf.web.struts.util;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Handler of a single named action; the result carries a message, a forward and an optional error.
 *
 */
public interface ActionHandler {

    ActionResult executeAction(ActionMapping mapping, ActionForm form, HttpServletRequest request);

    /**
     * The error is fixed at construction, while message and forward can be replaced only through
     * the protected setters, that is, by subclasses or by code in this package.
     */
    class ActionResult {
        private String result;
        private ActionForward forward;
        private final Throwable error;

        public ActionResult(String result, ActionForward forward) {
            this(result, forward, null);
        }

        public ActionResult(String result, ActionForward forward, Throwable error) {
            this.result = result;
            this.forward = forward;
            this.error = error;
        }

        public ActionForward getForward() {
            return forward;
        }

        protected void setForward(ActionForward forward) {
            this.forward = forward;
        }

        public String getResult() {
            return result;
        }

        protected void setResult(String result) {
            this.result = result;
        }

        public Throwable getError() {
            return error;
        }
    }
}
