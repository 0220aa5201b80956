/*
 * Obtains the agent session through the inherited getAppSession lookup under a fixed provider path
 * and gives callers a logging proxy instead of the raw session.
 */
package com.syratec.inf.provider;

import com.syratec.cc.interfaces.CCAgentSession;
import com.syratec.cc.interfaces.DuplicateLoginException;
import com.syratec.cc.interfaces.InvalidAccountException;
import com.syratec.cc.interfaces.InvalidVersionException;
import com.syratec.cc.interfaces.ServerUnavailableException;
import com.syratec.cc.interfaces.UserLockedOutException;
import com.syratec.inf.interfaces.PwdExpairedException;
import com.syratec.util.LoggedProxyFactory;

import org.apache.log4j.Level;

/**
 * The type argument lets the result of getAppSession be assigned to CCAgentSession without a cast.
 */
public class AgentProviderClient extends AppBaseProviderClient<CCAgentSession> {
    /**
     * No exception is caught here, so any failure from the lookup reaches the caller unchanged.
     */
    @Override
    public CCAgentSession getCCUserSession() throws InvalidAccountException, DuplicateLoginException, PwdExpairedException, UserLockedOutException, InvalidVersionException, ServerUnavailableException {
        // The session is fetched under /AgentSessionProvider and returned only wrapped in a proxy
        // that logs at INFO level.
        final CCAgentSession agentSession = getAppSession("/AgentSessionProvider");
        return LoggedProxyFactory.createLoggedProxy(agentSession, CCAgentSession.class, Level.INFO);
    }
}
