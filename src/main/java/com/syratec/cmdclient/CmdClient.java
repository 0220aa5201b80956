/*
 * Command-line client that runs one lifecycle operation on a remote host over JMX and turns the
 * outcome into the process exit code. main hands args to execute, which checks the host name,
 * reads an optional timeout and dispatches to stopServices or status. Each of those opens a
 * connector through ConnectionProvider with the host and timeout, and closes it with
 * try-with-resources.
 */
package com.syratec.cmdclient;

import java.net.ConnectException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class CmdClient {

    private final ConnectionProvider connProvider;
    private final String host;
    private final int timeoutSecs;

    private static void println(String msg, Throwable throwable) {
        println(msg);
        throwable.printStackTrace(System.out);
    }

    private static void println(String msg) {
        System.out.println(msg);
    }

    private static void print(String msg) {
        System.out.print(msg);
    }

    /**
     * Runs the remote call on a daemon thread so the main thread can print progress dots while it
     * waits. The AtomicBoolean carries success back across threads and stays false if any
     * exception is thrown, since the exception is swallowed.
     */
    boolean stopServices() {
        AtomicBoolean result = new AtomicBoolean();
        Thread thread =
                new Thread(
                        () -> {
                            try (final JMXConnector jmxConnector =
                                    connProvider.connect(host, timeoutSecs)) {
                                MBeanServerConnection conn = jmxConnector.getMBeanServerConnection();
                                conn.invoke(
                                        new ObjectName("five9:service=VccLifecycle"),
                                        "stopServices",
                                        new Object[] {"1234"},
                                        new String[] {"java.lang.String"});
                                result.set(true);
                            } catch (Exception ignored) {
                            }
                        });
        thread.setDaemon(true);
        thread.start();
        try {
            // The do-while prints at least one dot even when the call finishes at once; a call
            // taking 2.5 s prints three dots. An interrupt ends the wait early, and the result is
            // then read while the call may still be running.
            do {
                thread.join(1000L);
                print(".");
            } while (thread.isAlive());
        } catch (InterruptedException ignored) {
        }
        println(result.get() ? " ok" : " failed");
        return result.get();
    }

    /**
     * Always returns true, so status exits with 0 even when the connection or call fails. A
     * ConnectException is reported as the service not being started yet; any other exception is
     * printed with its stack trace to stdout.
     */
    boolean status() {
        try (final JMXConnector jmxConnector = connProvider.connect(host, timeoutSecs)) {
            MBeanServerConnection conn = jmxConnector.getMBeanServerConnection();
            String result =
                    (String)
                            conn.invoke(
                                    new ObjectName("five9:service=VccLifecycle"),
                                    "showStatus",
                                    new Object[] {},
                                    new String[] {});
            print(result);
        } catch (ConnectException ex) {
            /* VCC is not started yet */
            println("VCC is not started yet, please retry");
        } catch (Exception e) {
            println("Exception when invoking JMX method VccLifecycle.showStatus() on host '" + host + "'", e);
        }
        return true;
    }

    static boolean execute(ConnectionProvider connProvider, String[] args) {
        if (args.length < 2) {
            println("Incorrect parameters");
            println("Usage: CmdClient <hostname> <command>");
            println("       supported commands: stop-services, status");
            return false;
        }
        String host = args[0];
        // Reassigning the trimmed value rejects whitespace-only input such as "  " and passes
        // padded names on without their spaces.
        if (host == null || (host = host.trim()).length() == 0) {
            println("Bad hostname");
            return false;
        }
        String cmd = args[1];
        // Sixty seconds unless a third argument parses as an int; a non-numeric value such as
        // "abc" silently keeps 60.
        int timeoutSecs = 60;
        if (args.length >= 3) {
            try {
                timeoutSecs = Integer.parseInt(args[2]);
            } catch (NumberFormatException ignored) {
            }
        }
        CmdClient client = new CmdClient(connProvider, host, timeoutSecs);
        switch (cmd) {
            case "stop-services":
                return client.stopServices();
            case "status":
                return client.status();
        }
        // The switch has no default, so any command other than the two cases falls through to
        // here.
        println("Unsupported command: '" + cmd + "'");
        return false;
    }

    public static void main(String[] args) {
        System.exit(execute(new ConnectionProvider(), args) ? 0 : 1);
    }
}
