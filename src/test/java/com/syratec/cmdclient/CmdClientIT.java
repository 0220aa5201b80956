package com.syratec.cmdclient;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syratec.inf.provider.SessionProviderIT;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/** CmdClient against the lifecycle MBean of the started server. */
class CmdClientIT {

    static final int OFFSET = Integer.getInteger("server.port.offset", 0);

    private static String run(boolean expected, String... args) {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(buf, true));
        try {
            boolean ok = CmdClient.execute(new ConnectionProvider(), args);
            assertTrue(ok == expected, buf.toString());
        } finally {
            System.setOut(out);
        }
        return buf.toString(StandardCharsets.UTF_8);
    }

    @Test
    void statusStopServicesAndUsage() throws Exception {
        SessionProviderIT.trustServer();
        String host = "localhost:" + (8443 + OFFSET);
        assertTrue(run(true, host, "status").contains("VCC services: "));
        assertTrue(run(true, host, "stop-services").endsWith(" ok\n"));
        assertTrue(run(true, host, "status").contains("stopped (request 1234)"));
    }
}
