/*
 * Tests CmdClient.execute with a ConnectionProvider in place of the real server connection and
 * with System.out captured into a buffer. Malformed arguments must fail with a message before any
 * connection is attempted. A status request against a refused connection must still succeed and
 * print a retry hint. Output is captured before each test and System.out restored after it, so
 * other tests print normally.
 */
package com.syratec.cmdclient;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import javax.management.remote.JMXConnector;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CmdClientTest {

	/** Fails the test if the client tries to reach a server: none of these cases may connect. */
	private static final ConnectionProvider NO_CONNECT = new ConnectionProvider() {
		@Override
		public JMXConnector connect(String remoteHost, int timeoutSecs) throws IOException {
			throw new AssertionError("no connection expected, got one to " + remoteHost);
		}
	};

	/**
	 * The buffer keeps growing across the assertions of one test, so later checks use contains
	 * rather than equals.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private PrintStream stdout;

	@BeforeEach
	void captureOutput() {
		stdout = System.out;
		System.setOut(new PrintStream(out, true));
	}

	@AfterEach
	void restoreOutput() {
		System.setOut(stdout);
	}

	@Test
	void badArgumentsFailWithAMessage() {
		// A host without a command prints the usage line.
		assertFalse(CmdClient.execute(NO_CONNECT, new String[] {"host1"}));
		assertTrue(out.toString().contains("Usage: CmdClient <hostname> <command>"));

		// A blank hostname is rejected before the command is examined.
		assertFalse(CmdClient.execute(NO_CONNECT, new String[] {"  ", "status"}));
		assertTrue(out.toString().contains("Bad hostname"));

		// Command names are case-sensitive here: "Status" is unsupported although "status" works.
		assertFalse(CmdClient.execute(NO_CONNECT, new String[] {"host1", "Status", "5"}));
		assertTrue(out.toString().contains("Unsupported command: 'Status'"));
	}

	@Test
	void statusOfAServerThatIsNotUpAsksToRetry() {
		// A refused connection goes through the real JMX-over-HTTP client to port 1 of this machine.
		assertTrue(CmdClient.execute(new ConnectionProvider() {
			@Override
			public JMXConnector connect(String remoteHost, int timeoutSecs) throws IOException {
				return com.syratec.jmx.remoting.http.client.JmxClientAPI.instance().connect("localhost:1", false, null);
			}
		}, new String[] {"host1", "status", "2"}));
		// execute answers true even though the connection was refused; the hint is what tells the
		// user to try again.
		assertTrue(out.toString().contains("VCC is not started yet, please retry"), out.toString());
	}
}
