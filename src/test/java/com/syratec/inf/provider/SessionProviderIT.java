/*
 * Runs logins against the started server, for an agent, a supervisor and an extended admin. It
 * first makes this JVM accept the server's self-signed certificate, then either logs in through
 * the provider clients or posts straight to a session-provider URL with Basic authentication. On
 * success the response body is a Java-serialized session object; a refused login sends back a 403
 * whose body is a serialized InvalidAccountException. The admin test then checks that the session
 * sends a heartbeat before an operation.
 */
package com.syratec.inf.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syratec.cc.interfaces.CCAgentSession;
import com.syratec.cc.interfaces.CCUserSession;
import com.syratec.cc.interfaces.DuplicateLoginException;
import com.syratec.cc.interfaces.InvalidAccountException;
import com.syratec.cc.interfaces.InvalidVersionException;
import com.syratec.cc.interfaces.ServerUnavailableException;
import com.syratec.cc.interfaces.UserLockedOutException;
import com.syratec.cc.spi.CCExtendedAdminSessionImpl;
import com.syratec.inf.SecureValue;
import com.syratec.inf.interfaces.PwdExpairedException;
import com.syratec.inf.provider.interfaces.ProviderSessionConstants;

import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.cert.X509Certificate;
import java.util.Base64;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.junit.jupiter.api.Test;

/** The agent desktop's login against the started server (server/wildfly.sh). */
public class SessionProviderIT {

    /**
     * The offset, 0 by default, is added to 8443 for HTTPS and to 8080 for HTTP, so shifted server
     * ports can be used.
     */
    static final int OFFSET = Integer.getInteger("server.port.offset", 0);

    /** Trusts the server's self-signed certificate in this test JVM. */
    public static void trustServer() throws Exception {
        // A TLS context whose trust manager does not check the chain, so the self-signed
        // certificate is accepted.
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(null, new TrustManager[] {new X509TrustManager() {
            // The checks are empty, so they never throw and no chain is refused.
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            public X509Certificate[] getAcceptedIssuers() {
                // Announces no accepted issuers, as an empty array.
                return new X509Certificate[0];
            }
        }}, null);
        // These are JVM-wide defaults, so they hold only for HttpsURLConnections opened after this
        // call, by the clients too.
        HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
        // Accepts any host name; the client's own check in AppBaseProviderClientTest is not
        // replaced by this.
        HttpsURLConnection.setDefaultHostnameVerifier((host, session) -> true);
    }

    @Test
    void agentGetsSessionAndBadPasswordGetsLoginErrorFromErrorServlet() throws Exception {
        // Must run before the client opens its connection.
        trustServer();
        // The provider client reads its HTTPS port from this property, so the offset reaches it.
        System.setProperty("vcc.provider.https.port", String.valueOf(8443 + OFFSET));
        AgentProviderClient client = new AgentProviderClient();
        // Uses "localhost", the name the server's certificate carries.
        client.addProvider("localhost");
        client.setUsername("agent");
        client.setPassword(SecureValue.create(true, "agent-pass1"));
        CCAgentSession session = client.getCCUserSession();
        // The session's text should hold "agent-".
        assertTrue(session.toString().contains("agent-"), session.toString());

        // Plain HTTP on the 8080 port, posting straight to the agent servlet with no client.
        HttpURLConnection conn = (HttpURLConnection) new URL("http://localhost:" + (8080 + OFFSET)
                + "/session-provider/AgentSessionProvider").openConnection();
        // Basic authentication with the right user and a wrong password.
        conn.setRequestProperty("Authorization",
                "Basic " + Base64.getEncoder().encodeToString("agent:wrong".getBytes(StandardCharsets.UTF_8)));
        conn.setRequestProperty("Content-Type", "application/json");
        // Needed so that getOutputStream may be used for the POST body.
        conn.setDoOutput(true);
        try (OutputStream out = conn.getOutputStream()) {
            // An empty JSON object as the body; the credentials are in the header.
            out.write("{}".getBytes(StandardCharsets.UTF_8));
        }
        // A failed login answers 403, and its body is read from the error stream, not the input
        // stream.
        assertEquals(403, conn.getResponseCode());
        // The body is a Java-serialized InvalidAccountException, and its reason tells why the
        // login failed.
        try (ObjectInputStream in = new ObjectInputStream(conn.getErrorStream())) {
            assertEquals(InvalidAccountException.INCORRECT_CREDENTIALS, ((InvalidAccountException) in.readObject()).getReason());
        }
    }

    /** Logs in to the session provider of the pattern (e.g. /SupervisorSessionProvider) as a desktop does. */
    private static CCUserSession logIn(String pattern, String username, String password) throws InvalidAccountException,
            DuplicateLoginException, PwdExpairedException, UserLockedOutException, InvalidVersionException, ServerUnavailableException {
        // An anonymous subclass whose getCCUserSession calls getAppSession for the given pattern,
        // so one helper reaches any provider.
        AppBaseProviderClient<CCUserSession> client = new AppBaseProviderClient<>() {
            @Override
            public CCUserSession getCCUserSession() throws InvalidAccountException, DuplicateLoginException, PwdExpairedException,
                    UserLockedOutException, InvalidVersionException, ServerUnavailableException {
                return getAppSession(pattern);
            }
        };
        // The HTTPS port comes from the property the test has set beforehand.
        client.addProvider("localhost");
        client.setUsername(username);
        client.setPassword(SecureValue.create(true, password));
        // Throws the client's login exceptions unchanged, so tests can check the reason.
        return client.getCCUserSession();
    }

    @Test
    void supervisorGetsASupervisorSessionAndAUserWithoutTheRoleGetsALoginError() throws Exception {
        trustServer();
        System.setProperty("vcc.provider.https.port", String.valueOf(8443 + OFFSET));
        // Logs in through the supervisor pattern with supervisor credentials.
        CCUserSession session = logIn(ProviderSessionConstants.SUPERVISOR_SESSION_PROVIDER_URL_PATTERN, "supervisor", "supervisor-pass1");
        // The supervisor session must not be an agent session.
        assertFalse(session instanceof CCAgentSession, session.toString());

        InvalidAccountException e = assertThrows(InvalidAccountException.class,
                () -> logIn(ProviderSessionConstants.SUPERVISOR_SESSION_PROVIDER_URL_PATTERN, "agent", "agent-pass1"));
        // The reason tells a missing role from a wrong password.
        assertEquals(InvalidAccountException.INCORRECT_USER_ROLE, e.getReason());
        // The message names the user and the missing role.
        assertEquals("User \"agent\" does not have the DomainSupervisor role.", e.getMessage());
    }

    /**
     * The extended admin session sends a heartbeat before each of its operations (the woven
     * AutoPingExtendedAdminSessionAspect), not before its getters.
     */
    @Test
    void extendedAdminSessionPingsBeforeOperationsButNotGetters() throws Exception {
        trustServer();
        // Posts straight over HTTPS to the extended admin provider, so the deserialized session
        // object itself can be inspected.
        HttpURLConnection conn = (HttpURLConnection) new URL("https://localhost:" + (8443 + OFFSET)
                + "/session-provider/ExtendedAdminSessionProvider").openConnection();
        conn.setRequestProperty("Authorization",
                "Basic " + Base64.getEncoder().encodeToString("admin:admin-pass1".getBytes(StandardCharsets.UTF_8)));
        conn.setRequestProperty("Content-Type", "application/json");
        conn.setDoOutput(true);
        try (OutputStream out = conn.getOutputStream()) {
            out.write("{}".getBytes(StandardCharsets.UTF_8));
        }
        CCExtendedAdminSessionImpl session;
        // On success the input stream holds the serialized session.
        try (ObjectInputStream in = new ObjectInputStream(conn.getInputStream())) {
            session = (CCExtendedAdminSessionImpl) in.readObject();
        }
        assertEquals("admin", session.getUsername());
        // No heartbeat has been sent yet, because only a getter has been called.
        assertEquals(0, session.getLastHeartbeat());
        // setFullName counts as an operation; only getters are left out.
        session.setFullName("Admin");
        // The heartbeat time is now set.
        assertTrue(session.getLastHeartbeat() > 0);
    }
}
