package com.syratec.examples;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syratec.cc.ui.login.LoginError;
import com.syratec.cc.ui.login.MessagesUtil;

import org.junit.jupiter.api.Test;

class AgentLoginExampleTest {

    /**
     * The agent first leaves the user name empty: the login says so and shows the window again;
     * then the agent logs in at a station, changes the expiring password (a weak one is refused by
     * the policy), the call the server offers on the agent topic rings, and the agent logs out of
     * the server session.
     */
    @Test
    void agentLogsInAfterAnEmptyUserNameChangesPasswordHearsTheOfferedCallAndLogsOut() throws Exception {
        AgentLoginExample example = AgentLoginExample.run(new Desk(), ":secret", "agent1:secret");

        assertEquals(1, example.login.errors.size());
        assertTrue(example.login.errors.get(0).endsWith(MessagesUtil.getMessage(LoginError.NO_USERNAME)));
        assertEquals(DesktopLogin.STATION, example.station);
        // an optional change before expiry, under the bold caption; flags read without their value
        assertTrue(example.passwordWindowText.contains("<html><b>Enter a new password</b></html>"), example.passwordWindowText);
        assertTrue(example.passwordWindowText.contains("<html>The password cannot contain the user name</html>"));
        assertFalse(example.weakPasswordAccepted);
        assertTrue(example.passwordChanged);
        assertEquals(1, example.callEvents.size(), example.callEvents.toString());
        assertTrue(example.callEvents.get(0).endsWith(" 4155550123"));
        assertTrue(example.loggedOut);
    }
}
