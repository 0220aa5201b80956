package com.syratec.inf.provider;

import com.syratec.cc.interfaces.DuplicateLoginException;
import com.syratec.cc.interfaces.InvalidAccountException;
import com.syratec.cc.interfaces.InvalidVersionException;
import com.syratec.cc.interfaces.ServerUnavailableException;
import com.syratec.cc.interfaces.UserLockedOutException;
import com.syratec.inf.interfaces.DomainUserSession;
import com.syratec.inf.interfaces.PwdExpairedException;
import com.syratec.service.VccServiceUtils;

import java.util.Hashtable;

/**
 * Server side of the session provider: opens the user session that a desktop application logs in
 * to. The contact-centre server registers its user session manager under
 * {@link #SESSION_MANAGER_SERVICE} in {@link VccServiceUtils}.
 */
public final class ProviderSessionUtils {
    public static final String SESSION_MANAGER_SERVICE = "UserSessionManager";

    /** The server's user session manager. */
    public interface UserSessionManager {
        /**
         * Opens a session for the login properties (username, sessionType, clientIP, software
         * name and version, ...) of a user who must hold allowedRole.
         */
        DomainUserSession createSession(Hashtable<String, Object> props, String allowedRole) throws DuplicateLoginException,
                InvalidAccountException, ServerUnavailableException, PwdExpairedException, UserLockedOutException,
                InvalidVersionException;
    }

    private ProviderSessionUtils() {
    }

    /** A new session of the user; ServerUnavailableException (reason 1) while no manager is registered. */
    public static DomainUserSession getCCUserSession(Hashtable<String, Object> props, String allowedRole)
            throws DuplicateLoginException, InvalidAccountException, ServerUnavailableException, PwdExpairedException,
            UserLockedOutException, InvalidVersionException {
        Object manager = VccServiceUtils.getService(SESSION_MANAGER_SERVICE);
        if (!(manager instanceof UserSessionManager)) {
            throw new ServerUnavailableException("User session manager is not available", 1);
        }
        return ((UserSessionManager) manager).createSession(props, allowedRole);
    }
}
