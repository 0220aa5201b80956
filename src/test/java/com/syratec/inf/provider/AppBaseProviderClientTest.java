/*
 * Checks that a provider client that asks for the server by an address its certificate does not
 * name gets no session.
 */
package com.syratec.inf.provider;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.syratec.cc.interfaces.ServerUnavailableException;
import com.syratec.cc.ui.agent.model.AgentServer;
import com.syratec.inf.SecureValue;

import org.junit.jupiter.api.Test;

class AppBaseProviderClientTest {

    /** The provider's certificate names localhost: a client that asks 127.0.0.1 gets no session. */
    @Test
    void hostTheCertificateDoesNotNameGetsNoSession() throws Exception {
        // Gets the shared AgentServer before the client connects to it.
        AgentServer.get();
        AgentProviderClient client = new AgentProviderClient();
        client.addProvider("127.0.0.1");
        client.setUsername(AgentServer.USER);
        client.setPassword(SecureValue.create(true, AgentServer.PASSWORD));
        // The failure surfaces as ServerUnavailableException, not as an account error.
        assertThrows(ServerUnavailableException.class, client::getCCUserSession);
    }
}
