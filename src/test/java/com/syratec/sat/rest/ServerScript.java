package com.syratec.sat.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** Test support: stops and starts the server at the tests' port offset as a user does, with server/wildfly.sh. */
public final class ServerScript {

    private ServerScript() {
    }

    public static void restart(int portOffset) throws Exception {
        for (String command : new String[] { "stop", "start" }) {
            ProcessBuilder script = new ProcessBuilder("server/wildfly.sh", command).redirectErrorStream(true);
            script.environment().put("PORT_OFFSET", Integer.toString(portOffset));
            Process process = script.start();
            String output = new String(process.getInputStream().readAllBytes());
            assertEquals(0, process.waitFor(), output);
        }
    }
}
