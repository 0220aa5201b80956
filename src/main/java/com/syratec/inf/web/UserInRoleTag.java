/*
 * A JSP tag that includes its body depending on whether the user holds one role. The role check
 * goes through Five9UserServlet, so repeated tags on a page reuse the roles cached on the request.
 * The "not" attribute inverts the decision.
 */
package com.syratec.inf.web;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * JSP tag that includes its body only if the user has the given role (or lacks it, when negated).
 */
public class UserInRoleTag extends TagSupport {

    protected String role = null;
    protected boolean negate = false;

    public String getRole() {
        return (role);
    }

    public void setRole(String role) {
        this.role = role;
    }

    public boolean getNot() {
        return (negate);
    }

    public void setNot(boolean negate) {
        this.negate = negate;
    }


    public int doStartTag() throws JspException {
        HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
        // Four outcomes: the role is held and not negated, so the body is included; held and
        // negated, so it is skipped; not held and not negated, so it is skipped; not held and
        // negated, so it is included.
        if (Five9UserServlet.isUserInRole(request, role)) {
            return negate ? SKIP_BODY : EVAL_BODY_INCLUDE;
        } else {
            return negate ? EVAL_BODY_INCLUDE : SKIP_BODY;
        }
    }


    public int doEndTag() throws JspException {
        return EVAL_PAGE;
    }


    /**
     * Resets the attributes to their defaults so a pooled handler does not carry a previous page's
     * role or negation.
     */
    public void release() {
        super.release();
        role = null;
        negate = false;
    }

}
