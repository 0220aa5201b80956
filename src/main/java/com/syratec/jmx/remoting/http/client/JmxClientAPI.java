/*
 * Client side of a JMX-over-HTTP transport. connect builds an HttpConnector for the /jmx URL, and
 * the connector hands out MBeanServerConnection proxies whose every call goes through its invoke
 * as one synchronous POST on a fresh HttpURLConnection. Between calls only the URL, a copy of the
 * environment and a closed flag are kept, so closing just makes later calls fail; connect and the
 * connection listener methods do nothing.
 */
package com.syratec.jmx.remoting.http.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.management.ListenerNotFoundException;
import javax.management.MBeanServerConnection;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.remote.JMXConnector;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;
import javax.security.auth.Subject;

/**
 * JMX client over HTTP(S). Each MBeanServerConnection call is one POST to
 * http(s)://host[:port]/jmx whose body is the Java-serialised method name, parameter types and
 * arguments; the answer is the serialised result, or with status 500 the serialised exception,
 * which is thrown here. The port defaults to 8443 (secure) or 8080.
 * Environment keys: timeout and connectTimeout (ms, connect), readTimeout (ms),
 * trustAllCertificates and trustAllHostnames (Boolean).
 */
public final class JmxClientAPI {

    private static final JmxClientAPI INSTANCE = new JmxClientAPI();

    private JmxClientAPI() {
    }

    public static JmxClientAPI instance() {
        return INSTANCE;
    }

    /**
     * Nothing is sent until the first call on the connection; a refused connection then shows as
     * a ConnectException whose cause is the refusing one.
     */
    public JMXConnector connect(String host, boolean secure, Map<String, Object> env) throws IOException {
        // A host that already contains a colon is taken to carry its port; otherwise the default
        // is added, so host box with secure true becomes box:8443.
        String hostPort = host.contains(":") ? host : host + (secure ? ":8443" : ":8080");
        // The environment is copied, so later changes to the caller's map do not reach this
        // connector; a null map becomes an empty one.
        return new HttpConnector(new URL((secure ? "https://" : "http://") + hostPort + "/jmx"),
                env == null ? Collections.emptyMap() : new HashMap<>(env));
    }

    private static final class HttpConnector implements JMXConnector, InvocationHandler {
        private final URL url;
        private final Map<String, Object> env;
        /**
         * Volatile so that a close from one thread is seen by calls made afterwards on other
         * threads.
         */
        private volatile boolean closed;

        HttpConnector(URL url, Map<String, Object> env) {
            this.url = url;
            this.env = env;
        }

        /**
         * Nothing to set up, since each request opens its own connection; the environment given at
         * construction is the one used.
         */
        @Override
        public void connect() {
        }

        @Override
        public void connect(Map<String, ?> env) {
        }

        @Override
        public MBeanServerConnection getMBeanServerConnection() throws IOException {
            if (closed) {
                throw new IOException("Connector closed: " + url);
            }
            return (MBeanServerConnection) Proxy.newProxyInstance(MBeanServerConnection.class.getClassLoader(),
                    new Class<?>[] {MBeanServerConnection.class}, this);
        }

        @Override
        public MBeanServerConnection getMBeanServerConnection(Subject delegationSubject) throws IOException {
            return getMBeanServerConnection();
        }

        @Override
        public void close() {
            closed = true;
        }

        @Override
        public void addConnectionNotificationListener(NotificationListener listener, NotificationFilter filter, Object handback) {
        }

        @Override
        public void removeConnectionNotificationListener(NotificationListener listener) throws ListenerNotFoundException {
            throw new ListenerNotFoundException();
        }

        @Override
        public void removeConnectionNotificationListener(NotificationListener l, NotificationFilter f, Object handback)
                throws ListenerNotFoundException {
            throw new ListenerNotFoundException();
        }

        @Override
        public String getConnectionId() {
            return url.toString();
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // toString, equals and hashCode on the proxy are answered by the connector itself, not
            // sent to the server.
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            if (closed) {
                throw new IOException("Connector closed: " + url);
            }
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            if (conn instanceof HttpsURLConnection) {
                trust((HttpsURLConnection) conn);
            }
            // timeout is the fallback for connectTimeout, and 0 means no limit; any Number works
            // and is narrowed to int, so 30000 and 30000L both give 30 seconds.
            conn.setConnectTimeout((int) number("connectTimeout", number("timeout", 0)));
            conn.setReadTimeout((int) number("readTimeout", 0));
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-java-serialized-object");
            Class<?>[] types = method.getParameterTypes();
            String[] typeNames = new String[types.length];
            for (int i = 0; i < types.length; i++) {
                typeNames[i] = types[i].getName();
            }
            try (OutputStream os = conn.getOutputStream(); ObjectOutputStream out = new ObjectOutputStream(os)) {
                // One serialised Object array of name, type names and arguments; null args, as for
                // a no-argument method, become an empty array so the server always gets three
                // entries.
                out.writeObject(new Object[] {method.getName(), typeNames, args == null ? new Object[0] : args});
            } catch (ConnectException e) {
                ConnectException refused = new ConnectException("Cannot connect to " + url);
                refused.initCause(e);
                throw refused;
            }
            int status = conn.getResponseCode();
            // Statuses from 400 up are read from the error stream, which can be null when the
            // server sent no body.
            InputStream body = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            if (body == null) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            Object result;
            try (ObjectInputStream in = new ObjectInputStream(body)) {
                result = in.readObject();
            }
            if (status >= 400) {
                // A serialised Throwable in an error reply is thrown as it stands, so a remote
                // exception reaches the caller with its own type; any other error body becomes an
                // IOException with the status.
                throw result instanceof Throwable ? (Throwable) result : new IOException("HTTP " + status + " from " + url);
            }
            return result;
        }

        private long number(String key, long dflt) {
            Object v = env.get(key);
            // Missing or non-numeric values use the default, so a timeout given as the string 5000
            // is ignored.
            return v instanceof Number ? ((Number) v).longValue() : dflt;
        }

        private void trust(HttpsURLConnection conn) throws GeneralSecurityException {
            // Only Boolean.TRUE turns each option on, and each touches only this connection: one
            // swaps in a socket factory that accepts any server certificate chain, the other a
            // verifier that accepts any host name.
            if (Boolean.TRUE.equals(env.get("trustAllCertificates"))) {
                SSLContext ctx = SSLContext.getInstance("TLS");
                ctx.init(null, new TrustManager[] {new X509TrustManager() {
                    public void checkClientTrusted(X509Certificate[] chain, String authType) {
                    }

                    public void checkServerTrusted(X509Certificate[] chain, String authType) {
                    }

                    public X509Certificate[] getAcceptedIssuers() {
                        return new X509Certificate[0];
                    }
                }}, null);
                conn.setSSLSocketFactory(ctx.getSocketFactory());
            }
            if (Boolean.TRUE.equals(env.get("trustAllHostnames"))) {
                conn.setHostnameVerifier((h, s) -> true);
            }
        }
    }
}
