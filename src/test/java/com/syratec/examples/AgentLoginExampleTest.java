package com.syratec.examples;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syratec.cc.ui.login.LoginError;
import com.syratec.cc.ui.login.MessagesUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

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

    /**
     * Only a wrong password is typed: the example, run as a program, shows the login's error and
     * ends with exit code 1 instead of waiting on the login window.
     */
    @Test
    void onlyWrongAttemptsEndTheExampleWithTheErrorAndExitCode1() throws Exception {
        File output = File.createTempFile("login-example", ".txt");
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                AgentLoginExample.class.getName(), "agent2:wrong").redirectErrorStream(true).redirectOutput(output).start();
        boolean ended = process.waitFor(120, TimeUnit.SECONDS);
        process.destroyForcibly();
        String shown = Files.readString(output.toPath());

        assertTrue(ended, shown);
        assertEquals(1, process.exitValue());
        assertTrue(shown.contains(MessagesUtil.getMessage(LoginError.INCORRECT_CREDENTIALS)), shown);
    }
}
