/*
 * A JSP tag that prints the session's pending result message once and then clears it through
 * Five9UserServlet.getLastResult. Its body is never evaluated, and nothing is printed when no
 * message is pending.
 */
package com.syratec.inf.web;

import com.syratec.util.StrUtils;

import java.io.IOException;

import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * JSP tag to output the "last result" of the user's current session.
 */
public class LastResultTag extends TagSupport {


    public int doStartTag() throws JspException {
        HttpSession session = pageContext.getSession();
        String lastResult = Five9UserServlet.getLastResult(session);
        if (lastResult!=null) {
            // got something
            lastResult = StrUtils.htmlEncode(lastResult);
            JspWriter out = pageContext.getOut();
            try {
                out.print(lastResult);
            } catch (IOException e) {
                // The IOException is replaced by a JspException that carries only a message,
                // without the cause.
                throw new JspException("Couldn't write output string (LastResult)");
            }
        }
        return SKIP_BODY;
    }

}
