/*
 * Stand-in for the contact-centre server's login module, which is not in this tree. It is plugged
 * into the container as a JASPIC (JSR-196) provider of the web application: it reads HTTP Basic
 * credentials and has the container check them against its realm. A failed login to a session
 * provider (/session-provider/...) is recorded with UserLoginUtils and answered 403, so that the
 * error page (ErrorServlet) of the same request sends the ServerLoginException: a bad password,
 * or a user whose groups in the realm (application-roles.properties) lack the role of the
 * provider's session type; elsewhere a bad password is answered 401 with a Basic challenge.
 */
package com.syratec.stub;

import com.syratec.cc.interfaces.InvalidAccountException;
import com.syratec.cc.interfaces.UserSessionType;
import com.syratec.inf.provider.servlet.UserSessionTypeToSPAllowedRoleConverter;
import com.syratec.util.UserLoginUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.message.AuthException;
import javax.security.auth.message.AuthStatus;
import javax.security.auth.message.MessageInfo;
import javax.security.auth.message.callback.CallerPrincipalCallback;
import javax.security.auth.message.callback.PasswordValidationCallback;
import javax.security.auth.message.config.AuthConfigProvider;
import javax.security.auth.message.config.ClientAuthConfig;
import javax.security.auth.message.config.ServerAuthConfig;
import javax.security.auth.message.config.ServerAuthContext;
import javax.servlet.ServletRegistration;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class StandInLogin implements AuthConfigProvider, ServerAuthConfig, ServerAuthContext {

    static final String LAYER = "HttpServlet";

    private final String appContext;
    private volatile CallbackHandler handler;

    public StandInLogin(String appContext) {
        this.appContext = appContext;
    }

    @Override
    public AuthStatus validateRequest(MessageInfo info, Subject client, Subject service) throws AuthException {
        HttpServletRequest request = (HttpServletRequest) info.getRequestMessage();
        HttpServletResponse response = (HttpServletResponse) info.getResponseMessage();
        String header = request.getHeader("Authorization");
        boolean mandatory = Boolean.parseBoolean((String) info.getMap().get("javax.security.auth.message.MessagePolicy.isMandatory"));
        if (header != null && header.regionMatches(true, 0, "Basic ", 0, 6)) {
            String[] credentials = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
            PasswordValidationCallback check = new PasswordValidationCallback(client, credentials[0],
                    (credentials.length > 1 ? credentials[1] : "").toCharArray());
            handle(check);
            boolean provider = request.getRequestURI().startsWith(request.getContextPath() + "/session-provider/");
            String role = provider ? providerRole(request) : null;
            if (check.getResult() && (role == null || groups(credentials[0]).contains(role))) {
                handle(new CallerPrincipalCallback(client, credentials[0]));
                return AuthStatus.SUCCESS;
            }
            if (provider) {
                UserLoginUtils.setLoginError(check.getResult() ? InvalidAccountException.forBadRole(credentials[0], role)
                        : InvalidAccountException.forIncorrectCredentials());
                response.setStatus(HttpServletResponse.SC_FORBIDDEN);
                return AuthStatus.SEND_FAILURE;
            }
        } else if (!mandatory) {
            return AuthStatus.SUCCESS;
        }
        response.setHeader("WWW-Authenticate", "Basic realm=\"ApplicationRealm\"");
        response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
        return AuthStatus.SEND_CONTINUE;
    }

    /** The role of the session type of the session provider the request is for; null for another path. */
    private static String providerRole(HttpServletRequest request) {
        String path = request.getRequestURI().substring(request.getContextPath().length());
        for (ServletRegistration servlet : request.getServletContext().getServletRegistrations().values()) {
            String type = servlet.getInitParameter("session-type");
            if (type != null && servlet.getMappings().contains(path)) {
                return UserSessionType.findByTitle(type).convert(UserSessionTypeToSPAllowedRoleConverter.INSTANCE);
            }
        }
        return null;
    }

    /** The user's groups in the application realm, which are the user's roles. */
    private static Set<String> groups(String user) throws AuthException {
        Properties groups = new Properties();
        try (InputStream in = Files.newInputStream(Paths.get(System.getProperty("jboss.server.config.dir"), "application-roles.properties"))) {
            groups.load(in);
        } catch (IOException e) {
            throw (AuthException) new AuthException(e.getMessage()).initCause(e);
        }
        return new HashSet<>(Arrays.asList(groups.getProperty(user, "").trim().split("\\s*,\\s*")));
    }

    private void handle(Callback callback) throws AuthException {
        try {
            handler.handle(new Callback[] {callback});
        } catch (Exception e) {
            throw (AuthException) new AuthException(e.getMessage()).initCause(e);
        }
    }

    @Override
    public AuthStatus secureResponse(MessageInfo info, Subject service) {
        return AuthStatus.SEND_SUCCESS;
    }

    @Override
    public void cleanSubject(MessageInfo info, Subject subject) {
        if (subject != null) {
            subject.getPrincipals().clear();
        }
    }

    @Override
    public ServerAuthConfig getServerAuthConfig(String layer, String appContext, CallbackHandler handler) {
        this.handler = handler;
        return this;
    }

    @Override
    public ClientAuthConfig getClientAuthConfig(String layer, String appContext, CallbackHandler handler) {
        return null;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public ServerAuthContext getAuthContext(String authContextID, Subject serviceSubject, Map properties) {
        return this;
    }

    @Override
    public String getAuthContextID(MessageInfo messageInfo) {
        return appContext;
    }

    @Override
    public String getMessageLayer() {
        return LAYER;
    }

    @Override
    public String getAppContext() {
        return appContext;
    }

    @Override
    public boolean isProtected() {
        return false;
    }

    @Override
    public void refresh() {
    }
}
