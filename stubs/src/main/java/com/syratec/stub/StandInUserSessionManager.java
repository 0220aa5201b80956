/*
 * Stand-in for the contact-centre server's user session manager, which is not in this tree. Each
 * login gets a new in-memory session (the agent session stand-in, CCAgentSessionImpl) that answers
 * getUsername and getSessionId from the login; the role the session type needs is checked by the
 * container (web.xml) before the session provider is reached.
 */
package com.syratec.stub;

import com.syratec.cc.spi.CCAgentSessionImpl;
import com.syratec.cc.spi.CCExtendedAdminSessionImpl;
import com.syratec.inf.interfaces.DomainUserSession;
import com.syratec.inf.provider.ProviderSessionUtils;

import java.util.Hashtable;
import java.util.concurrent.atomic.AtomicLong;

public class StandInUserSessionManager implements ProviderSessionUtils.UserSessionManager {

    private final AtomicLong ids = new AtomicLong();

    @Override
    public DomainUserSession createSession(Hashtable<String, Object> props, String allowedRole) {
        String username = (String) props.get("username");
        // the extended admin session provider's type (web.xml)
        if ("overallAdmin".equals(props.get("sessionType")))
            return new CCExtendedAdminSessionImpl(username, username + "-" + ids.incrementAndGet());
        return CCAgentSessionImpl.open(username + "-" + ids.incrementAndGet()).give("getUsername", username).getSession();
    }
}
