/*
 * Static access to the application server's mail session. The call is delegated to the shared
 * AppServerUtils instance.
 */
package com.syratec.inf.interfaces;

import com.syratec.settings.AppServerUtils;

import javax.mail.Session;
import javax.naming.NamingException;

/**
 * The mail session the application server provides.
 */
public final class MailUtil {

    private MailUtil() {
    }

    public static Session getJavamailSession() throws NamingException {
        return AppServerUtils.getInstance().getMailSession();
    }
}
