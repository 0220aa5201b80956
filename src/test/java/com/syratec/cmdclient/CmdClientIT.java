/*
 * Runs CmdClient as a separate java process against a started server and checks its exit code and
 * output. Status first reports started, stop-services prints dots then ok, and status then reports
 * stopped. The port is 8443 plus the server.port.offset property, and the class path and trust
 * store are taken from the build.dir directory.
 */
package com.syratec.cmdclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The README's CmdClient command against the lifecycle MBean of the started server, trusting the server's certificate
 * through the trust store server/wildfly.sh exports.
 */
class CmdClientIT {

    /**
     * Read from system properties so the same test runs against a server started with a port
     * offset or from another build directory.
     */
    static final int OFFSET = Integer.getInteger("server.port.offset", 0);
    static final String BUILD = System.getProperty("build.dir", "target");

    /** Runs the command; answers its exit code and output. */
    private static String run(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Djavax.net.ssl.trustStore=" + BUILD + "/wildfly.truststore",
                "-cp", BUILD + "/classes:" + BUILD + "/syratec-cc-1.0-SNAPSHOT/WEB-INF/lib/*",
                "com.syratec.cmdclient.CmdClient"));
        cmd.addAll(List.of(args));
        // redirectErrorStream merges stderr into the captured output, so error text shows up in
        // the asserted string.
        Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Output is read to the end before waitFor, so the child cannot block on a full pipe while
        // the test waits for it to exit.
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The result looks like "0 VCC services: started\n": exit code, one space, then the whole
        // output.
        return process.waitFor() + " " + out;
    }

    @Test
    void statusAndStopServices() throws Exception {
        String host = "localhost:" + (8443 + OFFSET);
        assertEquals("0 VCC services: started\n", run(host, "status"));
        String stop = run(host, "stop-services");
        // The number of dots varies, so a regex accepts one or more.
        assertTrue(stop.matches("0 \\.+ ok\n"), stop);
        assertEquals("0 VCC services: stopped (request 1234)\n", run(host, "status"));
    }
}
