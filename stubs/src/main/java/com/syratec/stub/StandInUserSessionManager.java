/*
 * Stand-in for the contact-centre server's user session manager, which is not in this tree. Each
 * login gets a new in-memory session that answers getUsername and getSessionId from the login:
 * the agent session stand-in (CCAgentSessionImpl) for the agent type, for the other types a
 * CCUserSession over the same stand-in, and for the extended admin types the extended admin
 * session stand-in (CCExtendedAdminSessionImpl). The role the session type needs is checked by the login
 * (StandInLogin) and the container (web.xml) before the session provider is reached.
 */
package com.syratec.stub;

import com.syratec.cc.interfaces.CCUserSession;
import com.syratec.cc.interfaces.UserSessionType;
import com.syratec.cc.spi.CCAgentSessionImpl;
import com.syratec.cc.spi.CCExtendedAdminSessionImpl;
import com.syratec.inf.interfaces.DomainUserSession;
import com.syratec.inf.provider.ProviderSessionUtils;

import java.lang.reflect.Proxy;
import java.util.Hashtable;
import java.util.concurrent.atomic.AtomicLong;

public class StandInUserSessionManager implements ProviderSessionUtils.UserSessionManager {

    private final AtomicLong ids = new AtomicLong();

    @Override
    public DomainUserSession createSession(Hashtable<String, Object> props, String allowedRole) {
        String username = (String) props.get("username");
        UserSessionType type = UserSessionType.findByTitle((String) props.get("sessionType"));
        String sessionId = username + "-" + ids.incrementAndGet();
        if (type == UserSessionType.EXTENDED_ADMIN || type == UserSessionType.OVERALL_ADMIN)
            return new CCExtendedAdminSessionImpl(username, sessionId);
        CCAgentSessionImpl session = CCAgentSessionImpl.open(sessionId).give("getUsername", username);
        switch (type) {
            case AGENT:
                return session.getSession();
            default:
                return (CCUserSession) Proxy.newProxyInstance(CCUserSession.class.getClassLoader(),
                        new Class<?>[] { CCUserSession.class }, session);
        }
    }
}
