/*
 * Static helpers for web pages and JSP tags. They cover one-shot session result messages, identity
 * and role checks on the container-authenticated user, session caching of the user's light value
 * and admin session, outgoing mail, expiring session attributes, and application-wide caching of
 * company property maps. Most lookups find the user by the request's remote user name through
 * LocalHomes. Roles are looked up once per request and stored as a request attribute, so several
 * role tags on one page share a single lookup.
 */
package com.syratec.inf.web;

import com.syratec.emailupdater.SFSSPAutoLogonFactory;
import com.syratec.ha.interfaces.HAStatusLocal;
import com.syratec.inf.PartitionAdminSessionImpl;
import com.syratec.inf.ejb.LocalHomes;
import com.syratec.inf.interfaces.DomainLocal;
import com.syratec.inf.interfaces.MailUtil;
import com.syratec.inf.interfaces.PartitionAdminSession;
import com.syratec.inf.interfaces.PartitionLocal;
import com.syratec.inf.interfaces.UserFormat;
import com.syratec.inf.interfaces.UserLightValue;
import com.syratec.inf.interfaces.UserLocal;
import com.syratec.inf.interfaces.UserMainLocal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;

import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.naming.NamingException;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.PageContext;

import org.jboss.logging.Logger;

public final class Five9UserServlet {

    private static final String RCSID = "$Id$";

    private static final Logger log = Logger.getLogger(Five9UserServlet.class);

    public static final String USER_LOGGED_IN = "userLoggedIn";
    public static final String ATTR_USER_ROLES = "userRoles";


    private static final Object COMPANY_PROPERTIES_LOCK = new Object();
    private static String CUSTOMER_SUPPORT_URL_KEY = "web.customerSupport_URL";

    /**
     * Read-once: the message is returned and both attributes are removed, so it appears on one
     * page only. The error flag is cleared as well, so getLastResultWasError must be called before
     * this method.
     */
    public static String getLastResult(HttpSession session) {
        String lastResult = (String)session.getAttribute("lastResult");
        if (lastResult!=null) {
            session.removeAttribute("lastResult");
            session.removeAttribute("lastResultWasError");
            return lastResult;
        } else {
            return null;
        }
    }

    /**
     * A missing attribute counts as "not an error", so the unboxing never meets null.
     */
    public static boolean getLastResultWasError(HttpSession session) {
        Boolean lastResultWasError = (Boolean)session.getAttribute("lastResultWasError");
        return lastResultWasError != null && lastResultWasError;
    }

    public static void setLastResult(HttpSession session, String lastResult) {
        setLastResult(session, lastResult, false);
    }

    public static void setLastErrorResult(HttpSession session, String lastResult) {
        setLastResult(session, lastResult, true);
    }

    /**
     * A null message clears both attributes instead of storing null. This keeps the rule in
     * getLastResult that null means there is no pending message.
     */
    public static void setLastResult(HttpSession session, String lastResult, boolean lastResultWasError) {
        if (lastResult==null) {
            session.removeAttribute("lastResult");
            session.removeAttribute("lastResultWasError");
        } else {
            session.setAttribute("lastResult", lastResult);
            session.setAttribute("lastResultWasError", lastResultWasError);
        }
    }

    public static void setLastErrorResult(HttpServletRequest request, String lastResult) {
        Five9UserServlet.setLastErrorResult(request.getSession(), lastResult);
    }

    public static void setLastResult(HttpServletRequest request, String lastResult) {
        Five9UserServlet.setLastResult(request.getSession(), lastResult);
    }

    /**
     * Removes every attribute but leaves the session itself alive.
     */
    public static void cleanSession(HttpSession session) {
        for (Enumeration<?> e=session.getAttributeNames(); e.hasMoreElements(); ) {
            String attrName = (String)e.nextElement();
            session.removeAttribute(attrName);
        }
    }

    public static boolean isLoggedIn(HttpServletRequest request) {
        return getLoggedInUsername(request) != null;
    }

    /**
     * Find the logged-in username by asking the container who's logged in.
     */
    public static String getLoggedInUsername(HttpServletRequest request) {
        // Relies only on container authentication; nothing stored in the session is consulted.
        String name = request.getRemoteUser();
        if (name!=null) {
            log.trace("returning tomcat logged-in user as " + name);
            return name;
        } else {
            log.trace("no logged-in user found");
            return null;
        }
    }

    public static String getUserDisplayName(HttpServletRequest request) {
        HttpSession session = request.getSession();
        if (session == null)
            return "Guest";
        // Never null here, because the one-argument overload falls back to a Guest value.
        UserLightValue user = getLoggedInUserValue(request);
        return user.getFullName();
    }

    /**
     * Get the main User record of the logged-in user, or a Guest user if not logged-in.
     */
    public static UserLightValue getLoggedInUserValue(HttpServletRequest request) {
        // When no user is found, builds a throwaway Guest value carrying the remote user name,
        // which may be null. This value is not stored in the session.
        UserLightValue user = getLoggedInUserValue(request, false);
        if (user == null) {
            user = new UserLightValue();
            user.setName(getLoggedInUsername(request));
            user.setFullName("Guest");
        }
        return user;
    }

    /**
     * Caches the value under USER_LOGGED_IN. The first call finds the user by name; later calls
     * return the cached value unless refresh is set, which refetches by the cached id. A user
     * without a User record gets the system light value. Not-found is logged and yields null,
     * while other finder errors become EJBException. The attribute is rewritten on each success,
     * so a refreshed value replaces the old one.
     */
    public static UserLightValue getLoggedInUserValue(HttpServletRequest request, boolean refresh) {
        HttpSession session = request.getSession();
        if (session == null)
            return null;

        String userName = getLoggedInUsername(request);
        if (userName == null) {
            return null;
        }

        try {
            UserLightValue user = (UserLightValue)session.getAttribute(USER_LOGGED_IN);
            if (user == null) {
                final UserMainLocal userMainLocal = LocalHomes.getUserMainHome(false).findByName(userName);
                final UserLocal userLocal = userMainLocal.getUser();
                user = (userLocal != null) ? userLocal.getUserLightValue() : userMainLocal.getSystemUserLightValue();
            } else if (refresh) {
                final UserMainLocal userMainLocal = LocalHomes.getUserMainHome(false).findByPrimaryKey(user.getId());
                final UserLocal userLocal = userMainLocal.getUser();
                user = (userLocal != null) ? userLocal.getUserLightValue() : userMainLocal.getSystemUserLightValue();
            }
            session.setAttribute(USER_LOGGED_IN, user);
            return user;

        } catch (ObjectNotFoundException e) {
            log.error(String.format("Error while locating user named \"%1$s\"", userName), e);
            return null;

        } catch (FinderException e) {
            throw new EJBException(e);
        }
    }

    /**
     * Get the main User record of the logged-in user.
     * Never returns a guest user.
     */
    public static UserMainLocal getLoggedInUser(HttpServletRequest request) throws RuntimeException {
        // Unlike getLoggedInUserValue, nothing is cached and there is no guest fallback. Any
        // finder failure becomes a RuntimeException naming the user.
        final String userName = getLoggedInUsername(request);
        try {
            return LocalHomes.getUserMainHome(false).findByName(userName);
        } catch (FinderException e) {
            throw new RuntimeException(String.format("Error while locating user named \"%1$s\"", userName), e);
        }
    }

    /**
     * Any failure, including a missing login or property map, is logged and yields an empty
     * string.
     */
    public static String getCustomerSupportURL(HttpServletRequest request) {
        try {
            return getCustomerSupportURL(getLoggedInUsername(request),getCompanyPropertyMap(request));
        } catch (Exception e) {
            log.error("",e);
            return "";
        }
    }

    private static String getCustomerSupportURL(String userName,Map<String,String> map) {
        try {
            UserMainLocal ul = LocalHomes.getUserMainHome(false).findByName(userName);
            SFSSPAutoLogonFactory f = SFSSPAutoLogonFactory.getInstance();
            String customURL = null;
            try {
                // If the property lookup fails, customURL stays null and the factory still builds
                // the URL.
                customURL = map.get(CUSTOMER_SUPPORT_URL_KEY);
            } catch (Exception e) {
                // ignore
            }
            return f.buildSFSSPAutoLogonURL(customURL, ul.getId(), userName, userName);
        } catch (RuntimeException e) {
            log.error("",e);
            return "";
        } catch (Exception e) {
            log.error("",e);
            return "";
        }
    }

    /**
     * Works on a copy so retainAll leaves the caller's collection intact. Example: {"A","B"}
     * against {"B","C"} leaves {"B"}, so the result is true.
     */
    private static <T> boolean containsAny(Collection<T> sourceItems, Collection<T> itemsToLocate) {
        final Collection<T> copy = new ArrayList<T>(sourceItems);
        copy.retainAll(itemsToLocate);
        return copy.size() > 0;
    }

    private static <T> boolean containsAny(Collection<T> sourceItems, T[] itemsToLocate) {
        return containsAny(sourceItems, Arrays.asList(itemsToLocate));
    }

    /**
     * A null name gives an empty list. A finder failure is logged and also gives an empty list, so
     * an unknown user simply has no roles instead of causing an error.
     */
    private static Collection<String> getUserRoles(String userName) {
        if (userName == null) {
            return Collections.emptyList();
        }

        Collection<String> userRoles;
        try {
            userRoles = LocalHomes.getUserMainHome(false).findByName(userName).getUserRoles();
        } catch (FinderException e) {
            log.error("getUserRoles", e);
            userRoles = Collections.emptyList();
        }
        log.trace("EXITING getUserRoles(): " + userRoles);
        return userRoles;
    }

    /**
     * Loads roles through the per-request cache, then tests whether any requested role is held.
     */
    public static boolean isUserInRoles(HttpServletRequest request, String... rolesToCheck) {
        final Collection<String> userRoles = getUserRoles(request);
        if (userRoles != null) {
            request.setAttribute(ATTR_USER_ROLES, userRoles);
            return containsAny(userRoles, rolesToCheck);
        } else
            return false;
    }

    public static boolean isUserInRoles(HttpServletRequest request, Collection<String> rolesToCheck) {
        final Collection<String> userRoles = getUserRoles(request);
        if (userRoles != null) {
            request.setAttribute(ATTR_USER_ROLES, userRoles);
            return containsAny(userRoles, rolesToCheck);
        } else
            return false;
    }

    /**
     * Per-request cache: the first call looks up roles by remote user name and stores them, and
     * later calls in the same request reuse them. An empty list is stored too, so a user with no
     * roles is not looked up again.
     */
    public static Collection<String> getUserRoles(HttpServletRequest request) {
        Collection<String> userRoles = (Collection<String>)request.getAttribute(ATTR_USER_ROLES);
        if (userRoles == null) {
            final String name = getLoggedInUsername(request);
            userRoles = getUserRoles(name);
            request.setAttribute(ATTR_USER_ROLES, userRoles);
        }
        return userRoles;
    }

    /**
     * Bypasses the request cache, so each call queries the user record again.
     */
    public static boolean isUserInRoles(String userName, String... rolesToCheck) {
        final Collection<String> userRoles = getUserRoles(userName);
        return (userRoles == null) ? false : containsAny(userRoles, rolesToCheck);
    }

    public static boolean isUserInRole(HttpServletRequest request, String role) {
        return isUserInRoles(request, new String[]{role});
    }

    public static boolean isUserInRole(String userName, String role) {
        return isUserInRoles(userName, new String[]{role});
    }

    /**
     * Throws RuntimeException if the user can't be found, and returns null if the user has no
     * partition.
     */
    public static String getPartitionName(HttpServletRequest request) {
        final PartitionLocal partition = getLoggedInUser(request).getPartition();
        return (partition == null) ? null : partition.getName();
    }

    /**
     * Creates an HA status bean on each call. Returns an empty string when the user has no domain;
     * otherwise returns the host name mapped to that domain.
     */
    public static String getDomainHostName(HttpServletRequest request) throws Exception {
        HAStatusLocal haStatus = LocalHomes.getHAStatusHome().create();
        DomainLocal domain = LocalHomes.getUserMainHome(false).findByName(getLoggedInUsername(request)).getDomain();
        return domain == null ? "" : haStatus.getDomainHostForDomain(domain).getHost().getName();
    }
    
    /**
     * Builds the admin session at most once per HTTP session and stores it under "PartitionAdmin".
     * Users without the role get null. Constructor failures propagate to the caller and nothing is
     * cached.
     */
    public static PartitionAdminSession getPartitionAdminSession(HttpServletRequest request) throws Exception {
        if (isUserInRole(request, "PartitionAdmin") ) {
            // logged in as a PartitionAdmin
            HttpSession session = request.getSession();
            PartitionAdminSession sess = (PartitionAdminSession)session.getAttribute("PartitionAdmin");
            if (sess!=null)
                return sess;
            sess = new PartitionAdminSessionImpl(getLoggedInUser(request));
            session.setAttribute("PartitionAdmin", sess);
            return sess;
        } else {
            return null;
        }
    }

    /**
     * A single formatter shared by every request and thread.
     */
    private static final UserFormat uf = new UserFormat();

    public static UserFormat getUserFormat(HttpServletRequest request) throws Exception {
        return uf;
    }

    /**
     * Uses the mail session from MailUtil; a naming failure is logged and rethrown as
     * MessagingException. Sends to one recipient, adds Reply-To only when given, and stamps the
     * current time as the sent date.
     */
    public static void sendMail(String fromAddr, 						// From
                                                 String replyToAddr, // Reply to
                                                 String toAddr,         // To
                                                 String subject,         // Subject
                                                 String body)             // Message body.
                    throws MessagingException  {

        Session session = null;
        try {
            session = MailUtil.getJavamailSession();
        } catch (NamingException e) {
            log.warn("Couldn't get mail interface (mail from: "
                            +fromAddr+" reply-to: "+replyToAddr+" subject: "
                            +subject+" body: "+body);
            throw new MessagingException("Couldn't get mail interface");
        }

        Message msg = new MimeMessage(session);
        InternetAddress toAddrIA[] = {new InternetAddress(toAddr)};
        msg.setFrom(new InternetAddress(fromAddr));
        if (replyToAddr != null) {
            msg.setHeader("Reply-To", replyToAddr);
        }
        msg.setRecipients(Message.RecipientType.TO, toAddrIA);
        msg.setSubject(subject);
        msg.setSentDate(new Date());
        msg.setText(body);
        Transport.send(msg);
    }

    /**
     * Builds a fresh mail session that sets only the SMTP host, then composes the message the same
     * way as sendMail.
     */
    public static void sendMailSimple(String smtpHost, 					// SMTP server
                                                         String fromAddr, 						// From
                                                         String replyToAddr, // Reply to
                                                         String toAddr,         // To
                                                         String subject,         // Subject
                                                         String body)             // Message body.
                    throws MessagingException  {

        final Properties props = new Properties();
        props.put("mail.smtp.host", smtpHost);
        final Session session = Session.getInstance(props,null);

        Message msg = new MimeMessage(session);
        InternetAddress toAddrIA[] = {new InternetAddress(toAddr)};
        msg.setFrom(new InternetAddress(fromAddr));
        if (replyToAddr != null) {
            msg.setHeader("Reply-To", replyToAddr);
        }
        msg.setRecipients(Message.RecipientType.TO, toAddrIA);
        msg.setSubject(subject);
        msg.setSentDate(new Date());
        msg.setText(body);
        Transport.send(msg);
    }

    /**
     * The expiry time is stored under the attribute name plus "ExpireTime". A missing timestamp
     * counts as expired, so an attribute never set through setExpiredAttribute always reads as
     * expired. At the exact expiry millisecond the attribute is still valid, because the test uses
     * <=.
     */
    public static boolean isAttributeExpired(HttpSession session, String attribute) {
        final Date expireTime = (Date)session.getAttribute(attribute + "ExpireTime");
        if (expireTime != null && System.currentTimeMillis() <= expireTime.getTime()) {
            log.debug("attribute "+attribute+" not yet expired ("+((expireTime.getTime()
                        -System.currentTimeMillis())/1000L)+"s left)");
            return false;
        } else {
            log.debug("object "+attribute+" expired");
            return true;
        }
    }

    public static void setExpiredAttribute(HttpSession session, String attribute, Object obj, int secs) {
        // secs is widened to long before multiplying, so large values don't overflow. Example:
        // secs = 300 expires 300000 ms from now.
        final Date expireTime = new Date(System.currentTimeMillis() + secs*1000L);
        session.setAttribute(attribute + "ExpireTime", expireTime);
        session.setAttribute(attribute, obj);
    }

    public static Map<String,String> getCompanyPropertyMap(HttpServletRequest request) throws Exception{
        final ServletContext application = request.getSession().getServletContext();
        return getCompanyPropertyMap(request,application);
    }

    public static Map<String,String> getCompanyPropertyMap(PageContext context) throws Exception{
        final HttpServletRequest request = (HttpServletRequest)context.getRequest();
        final ServletContext application = context.getServletContext();
        return getCompanyPropertyMap(request,application);
    }

    /**
     * The company id comes from the logged-in user's partition, and is 0 when nobody is logged in
     * or the user has no partition. Each company's map is cached in the servlet context under
     * "CompanyPropertyMap_" plus the id (for example "CompanyPropertyMap_42") and is never
     * reloaded. The second check inside one global lock ensures concurrent first requests load
     * each map only once.
     */
    private static Map<String,String> getCompanyPropertyMap(HttpServletRequest request, ServletContext application) {
        Long companyId = null;
        if (Five9UserServlet.isLoggedIn(request)) {
            final PartitionLocal partition = Five9UserServlet.getLoggedInUser(request).getPartition();
            companyId = (partition == null) ? null : partition.getCompany().getId();
        }
        if (companyId == null)
            companyId = 0L;

        final String mapName = "CompanyPropertyMap_"+companyId;
        Map<String,String> result = (Map<String,String>)application.getAttribute(mapName);
        if (result==null) {
            synchronized(COMPANY_PROPERTIES_LOCK) {
                result = (Map<String,String>)application.getAttribute(mapName);
                if (result==null) {
                    result = LocalHomes.getCompanyPropertyHome(false).getCompanyProperties(companyId);
                    log.trace(" Company properties "+companyId+": "+result);
                    application.setAttribute(mapName, result);
                }
            }
        }
        return result;
    }

}
