/*
 * Serves agent logins inside the test JVM: one instance, made by get, opens an in-VM JMS broker
 * with four topics and an HTTPS session provider on a local port. login drives an AgentConnection
 * through a proxy LoginUI; the provider checks the Basic credentials against two accounts and
 * answers with a session whose method results newSession sets with give, from the public fields as
 * they stand then. Set those fields before login and reset any that must not reach later logins.
 * publishToAgent publishes ObjectMessages on the agent topic.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.AgentConfig;
import com.syratec.cc.interfaces.HeartbeatConfig;
import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.cc.interfaces.UserInfo;
import com.syratec.cc.interfaces.agent.AgentDispositionValue;
import com.syratec.cc.interfaces.agent.AgentMiscConfig;
import com.syratec.cc.interfaces.agent.AgentUserValue;
import com.syratec.cc.spi.CCAgentSessionImpl;
import com.syratec.cc.ui.InVmBroker;
import com.syratec.cc.ui.login.LoginData;
import com.syratec.cc.ui.login.LoginUI;
import com.syratec.inf.SecureValue;
import com.syratec.inf.provider.AppBaseProviderClient;
import com.syratec.inf.interfaces.PwdPolicy;
import com.syratec.inf.interfaces.SccUserConfigValue;
import com.syratec.util.Pair;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.jms.ObjectMessage;
import javax.jms.Topic;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicSession;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;


/**
 * What an agent desktop logs in against, in this process: an in-VM JMS broker with the server's
 * topics, and the HTTPS session provider, which hands out a CCAgentSessionImpl stand-in for the
 * accounts it knows (agent1 and agent2). One per JVM.
 */
public final class AgentServer {

    public static final String USER = "agent1";
    public static final String PASSWORD = "secret";
    public static final long USER_ID = 7;
    public static final String USER2 = "agent2";
    public static final String PASSWORD2 = "secret2";
    public static final long USER2_ID = 8;
    /** The accounts: user name, password, user id, full name. */
    private static final Object[][] ACCOUNTS = { { USER, PASSWORD, USER_ID, "Agent One" },
            { USER2, PASSWORD2, USER2_ID, "Agent Two" } };
    /**
     * Each name becomes a broker topic and a getTopic: answer of every session.
     */
    private static final String[] TOPICS = { "user", "chat", "agent", "request" };

    /**
     * Created once by get; the synchronized method keeps two threads from making two servers.
     */
    private static AgentServer instance;

    public final TopicConnectionFactory factory;
    private final Map<String, Topic> topics = new ConcurrentHashMap<>();
    private final TopicSession publisherSession;
    /** What the next agent to log in gets: user flags, domain extents flags, password expiry and policy, UI settings. */
    public boolean[] userFlags = new boolean[256];
    public long extentsFlags;
    public long timeToPasswordExpiration = -1;
    public PwdPolicy passwordPolicy;
    public String uiSettings;
    /**
     * Volatile because the HTTPS handler thread writes it and the test thread reads it after
     * login.
     */
    public volatile CCAgentSessionImpl lastSession;

    public static synchronized AgentServer get() throws Exception {
        if (instance == null)
            instance = new AgentServer();
        return instance;
    }

    private AgentServer() throws Exception {
        InVmBroker broker = new InVmBroker(TOPICS);
        for (String name : TOPICS) {
            topics.put(name, broker.topic(name));
        }
        factory = broker.factory;
        publisherSession = broker.session;
        startProvider();
    }

    /**
     * The session provider: a POST with the account's credentials gets a new agent session.
     */
    private void startProvider() throws Exception {
        System.setProperty("five9.ssl.initialised", "true");
        // keytool makes a fresh RSA key pair for localhost, valid two days, in a temporary PKCS12
        // store; waitFor makes sure the store is written before it is loaded.
        File dir = Files.createTempDirectory("agent-ssl").toFile();
        File store = new File(dir, "server.p12");
        char[] pass = "changeit".toCharArray();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "server", "-keyalg", "RSA", "-dname", "CN=localhost", "-validity", "2",
                "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "changeit").inheritIO().start();
        keytool.waitFor();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keyStore.load(in, pass);
        }
        // The one store serves as key store and trust store, so the client trusts this server's
        // self-signed certificate.
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, pass);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        // This default applies to every HttpsURLConnection in the JVM.
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());

        HttpsServer server = HttpsServer.create(new InetSocketAddress("localhost", providerPort()), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/session-provider/AgentSessionProvider", exchange -> {
            Map<?, ?> posted = new Gson().fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), Map.class);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            Object[] account = null;
            // The header must equal Basic plus the Base64 of name:password, encoded with the
            // platform charset; the later matching account wins.
            for (Object[] a : ACCOUNTS)
                if (("Basic " + Base64.getEncoder().encodeToString((a[0] + ":" + a[1]).getBytes())).equals(auth))
                    account = a;
            if (account == null) {
                // Length -1 sends no body.
                exchange.sendResponseHeaders(401, -1);
                exchange.close();
                return;
            }
            // Length 0 allows a body of any length, which the serialized session fills; closing
            // the stream ends the response.
            exchange.sendResponseHeaders(200, 0);
            try (ObjectOutputStream out = new ObjectOutputStream(exchange.getResponseBody())) {
                out.writeObject(newSession(account, posted).getSession());
            }
        });
        server.start();
    }

    /**
     * A free port of this machine, which the agent's provider client is set to; where that client
     * already took its port in this JVM, that port.
     */
    private static int providerPort() throws Exception {
        // Binding port 0 lets the system pick a free port, which is written to
        // vcc.provider.https.port before the socket is closed so the server can bind it.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("vcc.provider.https.port", String.valueOf(socket.getLocalPort()));
        }
        // The client's port is read back by reflection; where it was already set in this JVM, that
        // value wins over the new one, so server and client agree.
        Field port = AppBaseProviderClient.class.getDeclaredField("PROVIDER_HTTPS_PORT");
        port.setAccessible(true);
        return port.getInt(null);
    }

    /**
     * A session of the account, at the station the client posted.
     */
    private CCAgentSessionImpl newSession(Object[] account, Map<?, ?> posted) {
        // S plus nanoTime gives each login its own session id; each give sets what the named
        // session method returns.
        CCAgentSessionImpl session = CCAgentSessionImpl.open("S" + System.nanoTime())
                .give("getUsername", account[0]).give("getUserId", account[2]).give("getFullName", account[3])
                .give("getUsers", List.of(new AgentUserValue(USER_ID, USER), new AgentUserValue(USER2_ID, USER2)))
                .give("getStationType", stationValue(posted, "stationType")).give("getStationName", stationValue(posted, "station")).give("getDomainId", 1L).give("getDomainName", "domain")
                .give("getSecureTopicTicket", SecureValue.create(true, "ticket"))
                .give("getSecureReconnectTicket", SecureValue.create(true, "reconnect"))
                .give("getLocalizedNumberFormat", PhoneUtils.DEFAULT_FORMAT)
                .give("getTimeToPasswordExpiration", timeToPasswordExpiration)
                .give("getPersonalVoicemailCount", new Pair<>(0, 0))
                .give("sendHeartbeat", new HeartbeatConfig(1000L, false, false))
                .give("getConnectionFactory", factory)
                .give("getDispositions", List.of(new AgentDispositionValue(-3L, 0, "Sale", "sold", 0, null)))
                .give("getUserInfo", new UserInfo(userFlags, new SccUserConfigValue(),
                        new UserInfo.UserProfile(new ArrayList<>(), false, true, true, "", userFlags, null), null, null))
                .give("getAgentConfig", new AgentConfig(extentsFlags, false, new AgentMiscConfig(), null, false));
        // Password policy and UI settings are given only when set.
        if (passwordPolicy != null)
            session.give("getPasswordPolicy", passwordPolicy);
        if (uiSettings != null)
            session.give("loadUISettings", uiSettings);
        for (Map.Entry<String, Topic> topic : topics.entrySet())
            session.give("getTopic:" + topic.getKey(), topic.getValue());
        lastSession = session;
        return session;
    }

    private static String stationValue(Map<?, ?> posted, String key) {
        // A null map or a missing key gives an empty string rather than null.
        Object value = posted != null ? posted.get(key) : null;
        return value != null ? value.toString() : "";
    }

    /**
     * Logs agent1 in as a desktop does, through the login UI and the session provider.
     */
    public AgentConnection login() throws Exception {
        return login(USER, PASSWORD);
    }

    public AgentConnection login(String username, String password) throws Exception {
        LoginData data = LoginData.createManualLoginData(username, SecureValue.create(true, password), null, "");
        // The proxy answers takeData with these credentials and allows one try; other boolean
        // methods get false and the rest null, which would throw for a method returning any other
        // primitive.
        LoginUI ui = (LoginUI) Proxy.newProxyInstance(LoginUI.class.getClassLoader(), new Class<?>[] { LoginUI.class },
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "takeData": return data;
                        case "getMaxLoginTries": return 1;
                        case "hashCode": return 1;
                        case "equals": return proxy == args[0];
                        case "toString": return "LoginUI";
                        default: return method.getReturnType() == boolean.class ? false : null;
                    }
                });
        AgentConnection connection = new AgentConnection("1.0", ui);
        // The provider client is pointed at localhost before open logs in through the HTTPS
        // provider.
        connection.getProviderClient().addProvider("localhost");
        connection.open();
        return connection;
    }

    /**
     * Publishes a message of the agent topic to agent1, as the server does.
     */
    public void publishToAgent(int type, java.io.Serializable body, Map<String, Object> properties) throws Exception {
        publishToAgent(USER_ID, type, body, properties);
    }

    public void publishToAgent(long to, int type, java.io.Serializable body, Map<String, Object> properties) throws Exception {
        // The int type and long to properties are what the tests use to name the message and the
        // user it is for.
        ObjectMessage message = publisherSession.createObjectMessage(body);
        message.setIntProperty("type", type);
        message.setLongProperty("to", to);
        // setObjectProperty accepts the JMS primitive wrappers and String as values.
        if (properties != null)
            for (Map.Entry<String, Object> p : properties.entrySet())
                message.setObjectProperty(p.getKey(), p.getValue());
        // A new publisher on the agent topic is made for each message.
        publisherSession.createPublisher(topics.get("agent")).publish(message);
    }
}
