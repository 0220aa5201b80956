/*
 * A JSP tag that includes its body if the user holds any role in a delimited list, or holds none
 * of them when negated. Each role check goes through Five9UserServlet's per-request role cache, so
 * checking many roles costs one lookup.
 */
package com.syratec.inf.web;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * JSP tag that includes its body only if the user has any of the listed roles (or none, when negated).
 */
public class UserInRolesTag extends TagSupport {

    protected String roles = null;
    protected boolean negate = false;
    /**
     * StringTokenizer treats every character in this string as a separator, so ",;" splits on
     * commas or semicolons.
     */
    protected String delimiter = ",";

    public String getRoles() {
        return (roles);
    }

    public void setRoles(String role) {
        this.roles = role;
    }

    public boolean getNot() {
        return (negate);
    }

    public void setNot(boolean negate) {
        this.negate = negate;
    }

    public String getDelimiter() { return delimiter; }
    public void setDelimiter(String delimiter) { this.delimiter = delimiter; }

    /**
     * Tokens are trimmed and checked in order, stopping at the first role the user holds. Example:
     * "Admin, Supervisor" checks "Admin" and then "Supervisor". A null list, or one with no
     * tokens, is treated as no role held, so the body is skipped unless the tag is negated.
     */
    public int doStartTag() throws JspException {
        HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
        if (roles!=null) {
            StringTokenizer st = new StringTokenizer(roles, delimiter);
            while (st.hasMoreTokens()) {
                if (Five9UserServlet.isUserInRole(request, st.nextToken().trim())) {
                    return negate ? SKIP_BODY : EVAL_BODY_INCLUDE;
                }
            }
        }
        return negate ? EVAL_BODY_INCLUDE : SKIP_BODY;
    }


    public int doEndTag() throws JspException {
        return EVAL_PAGE;
    }


    /**
     * Clears the roles and the negation so a pooled handler starts clean on its next use.
     */
    public void release() {
        super.release();
        roles = null;
        negate = false;
    }

}
