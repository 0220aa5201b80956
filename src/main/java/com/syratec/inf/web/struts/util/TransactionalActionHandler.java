/*
 * Runs an action as a template: an optional hook before, then the abstract work inside a joinable
 * transaction that is committed on success, then an optional hook after. Subclasses read the
 * mapping, form and request, and report their message and forward, through the Context returned by
 * getContext. executeAction resets and fills that single context on each call, so calls on one
 * instance must not overlap. A failure before or during the transaction becomes an ActionResult
 * carrying the logged message and the error; a KnownException from the after-hook is only appended
 * to the message.
 */
package com.syratec.inf.web.struts.util;

import com.syratec.datamodel.Transaction;
import com.syratec.datamodel.TransactionUtils;
import com.syratec.inf.interfaces.KnownException;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.jboss.logging.Logger;

public abstract class TransactionalActionHandler extends AbstractActionHandler {

    private static final Logger log = Logger.getLogger(TransactionalActionHandler.class);

    protected interface Context {

        ActionMapping getMapping();

        ActionForm getForm();

        HttpServletRequest getRequest();

        String getResultMessage();

        void setResultMessage(String resultMessage);

        ActionForward getForwardTo();

        void setForwardTo(ActionForward forward);

        void setForwardTo(String forward);
    }

    private final ContextImpl context;

    protected void executeBeforeTransactionalAction() throws KnownException{}

    protected abstract void executeTransactionalAction() throws KnownException;

    protected void executeAfterTransactionalAction() throws KnownException{}

    protected TransactionalActionHandler(String actionName) {
        super(actionName);
        context = new ContextImpl();
    }

    /**
     * Example: the work sets message "Saved" and the after-hook throws a KnownException with
     * message "Mail failed"; the result message becomes "Saved<br/>Mail failed", with no error
     * attached.
     */
    public final ActionResult executeAction(ActionMapping mapping, ActionForm form, HttpServletRequest request) {

        context.setMapping(mapping);
        context.setForm(form);
        context.setRequest(request);
        context.setResultMessage(null);
        // The cast picks the ActionForward overload, since a bare null would match both setters;
        // clearing the message and forward keeps results of a previous call from leaking into this
        // one.
        context.setForwardTo((ActionForward) null);

        try {
            executeBeforeTransactionalAction();

            Transaction t = TransactionUtils.beginJoinableTransaction();

            try {
                executeTransactionalAction();
                // commit runs only when the work returns normally; end runs in every case,
                // including after a failed commit.
                t.commit();
            } finally {
                t.end();
            }

        } catch (Exception e) {
            // Any Exception, checked or runtime, lands here; the forward is whatever the subclass
            // had set before failing, possibly null.
            context.setResultMessage(StrutsUtils.logError(log, e));
            return new ActionResult(context.getResultMessage(), context.getForwardTo(), e);
        }
        
        String resultMessage = context.getResultMessage();

        try {
            // Only KnownException is caught here; a runtime exception from the after-hook
            // propagates out of executeAction.
            executeAfterTransactionalAction();
        } catch (KnownException e) {
            resultMessage = (resultMessage == null ? "" : resultMessage + "<br/>") + StrutsUtils.logError(log, e);
        }
        
        return new ActionResult(resultMessage, context.getForwardTo());
    }

    protected Context getContext() {
        return context;
    }

    /**
     * Mapping, form and request have private setters usable only by the enclosing class, so
     * subclasses see them read-only through Context.
     */
    private static class ContextImpl implements Context {
        
        private ActionMapping mapping;
        private ActionForm form;
        private HttpServletRequest request;
        private ActionForward forwardTo;
        private String resultMessage;

        protected ContextImpl() {
        }

        public ActionMapping getMapping() {
            return mapping;
        }

        private void setMapping(ActionMapping mapping) {
            this.mapping = mapping;
        }

        public ActionForm getForm() {
            return form;
        }

        private void setForm(ActionForm form) {
            this.form = form;
        }

        public HttpServletRequest getRequest() {
            return request;
        }

        private void setRequest(HttpServletRequest request) {
            this.request = request;
        }

        public ActionForward getForwardTo() {
            return forwardTo;
        }

        public void setForwardTo(ActionForward forwardTo) {
            this.forwardTo = forwardTo;
        }

        public void setForwardTo(String forwardToName) {
            // Resolves a forward name through the current mapping, so it works only after
            // executeAction has set one.
            this.forwardTo = mapping.findForward(forwardToName);
        }

        public String getResultMessage() {
            return resultMessage;
        }

        public void setResultMessage(String resultMessage) {
            this.resultMessage = resultMessage;
        }
    }
}
