/*
 * Obtains a user session object from a list of provider hosts over HTTPS, trying the hosts in
 * order until one answers. getAppSession walks the host list held in the shared props map and
 * calls getSessionForHost for each host. getSessionForHost prepares the trust store through
 * initSSL, sends the props as JSON or makes a plain GET, and reads back a serialized session or a
 * serialized exception. Two private wrapper exceptions separate "host unreachable, try the next
 * one" from "host answered with an error", and getAppSession unwraps them to decide whether to
 * continue, stop or rethrow.
 */
package com.syratec.inf.provider;

import com.syratec.cc.interfaces.CCUserSession;
import com.syratec.cc.interfaces.DuplicateLoginException;
import com.syratec.cc.interfaces.InvalidAccountException;
import com.syratec.cc.interfaces.InvalidVersionException;
import com.syratec.cc.interfaces.ServerUnavailableException;
import com.syratec.cc.interfaces.UserLockedOutException;
import com.syratec.constants.client.SystemConstants;
import com.syratec.inf.interfaces.PwdExpairedException;
import com.syratec.util.Base64;
import com.syratec.util.ExceptionUtils;
import com.syratec.util.Logger;
import com.syratec.util.SSLUtils;
import com.syratec.util.UnexpectedException;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.MessageFormat;
import java.util.Vector;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public abstract class AppBaseProviderClient<AppSession extends CCUserSession> extends ProviderClient {

	/**
	 * Port and path prefix are read from system properties once, at class load, with 8443 and
	 * "/session-provider" as defaults.
	 */
	private static final int PROVIDER_HTTPS_PORT = Integer.getInteger("vcc.provider.https.port", 8443);

	private static final String PROVIDER_URL_PREFIX = System.getProperty("vcc.provider.url.prefix", "/session-provider");

	private static final String ERR_SERVER_UNAVAILABLE = "Five9 Server Unavailable. If you've confirmed your network is functional, please contact Customer Care at www.syratec.com/support";

	private static final String ATTEMPT_APP_TEMPL = "Attempting to receive application session from host \"{0}\" ...";

	private static final String ATTEMPT_PROV_ERROR_TEMPL = "Host \"{0}\" unavailable: {1}";

	private static final String ATTEMPT_APP_ERROR_TEMPL = "Host \"{0}\" session error: {1}";

	private static final String ATTEMPT_APP_OK_TMPL = "Received application session from host \"{0}\"";

	private static final String ATTEMPT_APP_WRONGDC_TEMPL = "Host \"{0}\" is in wrong data center, trying the next one";

	private final Logger log = new Logger(getClass());
    private final Gson gson = new Gson();

	/**
	 * Looks up the platform default verifier on every call, so it follows whatever default is
	 * installed at the time of the handshake.
	 */
	private static final class DefaultHostnameVerifier implements HostnameVerifier {
        @Override
		public boolean verify(String hostname, SSLSession session) {
			return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
		}
	}

	/**
	 * Defaults to POST, so the props are sent and a session is read back.
	 */
	protected AppSession getAppSession(String servletPattern) throws DuplicateLoginException, InvalidAccountException,
			InvalidVersionException, ServerUnavailableException, PwdExpairedException, UserLockedOutException {
		return getAppSession(servletPattern, true);
	}

	protected AppSession getAppSession(String servletPattern, boolean post)
			throws com.syratec.cc.interfaces.DuplicateLoginException, com.syratec.cc.interfaces.InvalidAccountException,
			com.syratec.cc.interfaces.InvalidVersionException, com.syratec.cc.interfaces.ServerUnavailableException,
			com.syratec.inf.interfaces.PwdExpairedException, com.syratec.cc.interfaces.UserLockedOutException {

		Exception cause = null;

		@SuppressWarnings("unchecked")
		Vector<String> hosts = (Vector<String>) props.get("hosts");

		// Hosts are tried in the order addProvider added them. Example: host a times out and is
		// recorded as reason 2, then host b answers with reason 7 and replaces it; the loop ends
		// and b's exception is the one thrown.
		for (String host : hosts) {
			log.debug(MessageFormat.format(ATTEMPT_APP_TEMPL, host));

			try {
				try {
					// With post set to false a 200 reply makes getSessionForHost return null, and
					// that null is returned here as the session.
					AppSession session = getSessionForHost(host, servletPattern, post);
					log.debug(MessageFormat.format(ATTEMPT_APP_OK_TMPL, host));
					return session;
				} catch (CreateSessionException e) {
					// getCause returns a Throwable, so the outer catch blocks below receive the
					// exception the server sent, or the credentials error, rather than the
					// wrapper.
					throw e.getCause(); // rethrow intentionally
				}
			} catch (ProviderUnavailableException e) {
				Throwable t = e.getCause();
				log.info(MessageFormat.format(ATTEMPT_PROV_ERROR_TEMPL, host, t.getMessage()));
				log.debug(t);
				// Unreachable hosts are only recorded, with reason 2 and the low-level error as
				// cause, and the loop moves on.
				cause = new ServerUnavailableException(ERR_SERVER_UNAVAILABLE, 2,
						t);
			} catch (ServerUnavailableException sue) {
				// reason 7: host is in the wrong data center, try the next one
				if (sue.getReason() == 7) {
					log.info(MessageFormat.format(ATTEMPT_APP_WRONGDC_TEMPL, host));
					cause = sue;
				} else {
					// Any other ServerUnavailableException reason ends the search at once, without
					// trying the remaining hosts.
					throw sue; // rethrow immediately
				}
			} catch (Throwable t) {
				log.info(MessageFormat.format(ATTEMPT_APP_ERROR_TEMPL, host, t.getMessage()));

				// Exceptions of the declared kinds propagate unchanged to the caller; anything
				// else is wrapped below as an unchecked exception.
				ExceptionUtils.throwIfInstance(t, DuplicateLoginException.class, InvalidAccountException.class,
						InvalidVersionException.class, ServerUnavailableException.class, PwdExpairedException.class,
						UserLockedOutException.class);

				throw UnexpectedException.makeRuntime(new Exception(t));
			}
		}

		// Both kinds of recorded cause are ServerUnavailableException instances, so the last one
		// recorded is the one the caller sees.
		ExceptionUtils.throwIfInstance(cause, ServerUnavailableException.class);

		throw UnexpectedException.makeRuntime(cause);
	}

	@Override
	public void initSSL() {
		// The flag is set only at the end, after the store has been written. An early return
		// because the resource is missing or a step failed leaves it unset, so the next call tries
		// again.
		if (System.getProperty("five9.ssl.initialised") != null) {
			return;
		}

		KeyStore five9TrustStore;
		try (InputStream in = ProviderClient.class.getClassLoader()
				.getResourceAsStream(SystemConstants.SSL_TRUSTSTORE)) {
			if (in == null) {
				return;
			}

			// The bundled store is loaded with a null password.
			five9TrustStore = SSLUtils.loadStoreFromStream(in, null);
		} catch (Exception e) {
			log.error("Failed to load Five9 certificates", e);
			return;
		}

		KeyStore systemTrustStore = null;
		try {
			systemTrustStore = SSLUtils.loadSystemStore();
		} catch (Exception e) {
			log.warn("Failed to load system certificates", e);
		}

		KeyStore trustStore;
		// If the system store cannot be loaded, or merging fails, only the bundled certificates
		// are trusted.
		if (systemTrustStore == null) {
			trustStore = five9TrustStore;
		} else {
			try {
				trustStore = SSLUtils.mergeStores(five9TrustStore, systemTrustStore);
			} catch (Exception e) {
				log.warn(
						"Failed to merge Five9 and system certificates into one store. Only Five9 certificates will be used.",
						e);
				trustStore = five9TrustStore;
			}
		}

		File trustStoreFile;
		try {
			// The store goes to a temporary file that the JVM deletes on exit, because the
			// standard trust store properties take a file path.
			trustStoreFile = File.createTempFile("five9", "truststore");
			trustStoreFile.deleteOnExit();

			SSLUtils.writeStoreToFile(trustStore, SystemConstants.SLL_TRUSTSTORE_PASSWORD.toCharArray(),
					trustStoreFile);
		} catch (Exception e) {
			log.error("Failed to write certificates to local file", e);
			return;
		}

		// These standard properties are read when the default SSL context is first created, which
		// is why getSessionForHost calls initSSL before opening any connection.
		System.setProperty("javax.net.ssl.trustStore", trustStoreFile.getAbsolutePath());
		System.setProperty("javax.net.ssl.trustStorePassword", SystemConstants.SLL_TRUSTSTORE_PASSWORD);
		System.setProperty("five9.ssl.initialised", "true");
	}

	/**
	 * Wraps I/O or class-loading failures so that getAppSession treats the host as unreachable and
	 * tries the next one.
	 */
	private static class ProviderUnavailableException extends Exception {

		public ProviderUnavailableException(Throwable cause) {
			super(cause);
		}
	}

	/**
	 * Wraps an error the host reported, so that getAppSession can rethrow the cause itself.
	 */
	private static class CreateSessionException extends Exception {

		public CreateSessionException(Throwable cause) {
			super(cause);
		}
	}

	/**
	 * Package-private so that code in the same package can replace the connection or the object
	 * reader.
	 */
	HttpURLConnection openConnection(URL url) throws IOException {
		return (HttpURLConnection) url.openConnection();
	}

	Object readObject(InputStream in) throws ClassNotFoundException, IOException {
		try (ObjectInputStream oin = new ObjectInputStream(in)) {
			return oin.readObject();
		}
	}

	private AppSession getSessionForHost(String host, String servletPattern, boolean post)
			throws ProviderUnavailableException, CreateSessionException {
		initSSL();

		try {
			URL url = new URL("https://" + host + ":" + PROVIDER_HTTPS_PORT + PROVIDER_URL_PREFIX + servletPattern);

			HttpURLConnection conn = openConnection(url);

			try {
				if (conn instanceof HttpsURLConnection) {
					((HttpsURLConnection) conn).setHostnameVerifier(new DefaultHostnameVerifier());
				}

				conn.setDoInput(true);
				conn.setDoOutput(true);
				conn.setRequestProperty("User-Agent", "Mozilla/5.0");
				conn.setConnectTimeout(60000);
				conn.setReadTimeout(60000);

				String username = (String) props.get("username");
				// Credentials are sent only when a username is set. A bearer access token wins
				// over a password, a password wins over a hash, and with none of them no
				// Authorization header is sent.
				if (username != null) {
					String accessToken = (String) props.get("accessToken");
					if (accessToken != null) {
						conn.setRequestProperty("Authorization", "Bearer " + accessToken);
					} else {
						String password = (String) props.get("password");
						if (password == null) {
							password = (String) props.get("hash");
						}

						if (password != null) {
							// The value is "username:password" passed through Base64.encode, as
							// the Basic scheme expects.
							conn.setRequestProperty("Authorization", "Basic " + Base64.encode(username + ":" + password));
						}
					}
				}

				if (post) {
					conn.setRequestProperty("Content-Type", "application/json");

					try (Writer writer = new OutputStreamWriter(conn.getOutputStream(), StandardCharsets.UTF_8)) {
						// The whole props map is written as the JSON body, including the host list
						// and any credential entries.
						gson.toJson(props, writer);
					}
				}

				int code = conn.getResponseCode();

				log.debug("Got HTTP response " + code + " from " + url);

				// HTTP 401 and 407 mean wrong credentials and are reported as an account error,
				// not as an unreachable host.
				if (code == HttpURLConnection.HTTP_UNAUTHORIZED || code == HttpURLConnection.HTTP_PROXY_AUTH) {
					throw new CreateSessionException(InvalidAccountException.forIncorrectCredentials());
				} else if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_FORBIDDEN) {
					// Unexpected code.
					throw new IOException("Server '" + host + "' returned " + code + " " + conn.getResponseMessage());
				}

				// A 403 carries a serialized object, read from the error stream; a 200 carries one
				// only for POST, read from the normal input stream.
				if (code == HttpURLConnection.HTTP_FORBIDDEN || post) {
					// If we connect via GET and receive status code 200 then we are only checking the availability of
					// provider and thus do not read object.

					Object obj = readObject(code == HttpURLConnection.HTTP_FORBIDDEN ? conn.getErrorStream()
							: conn.getInputStream());

					if (obj instanceof Throwable) {
						log.debug("Got exception from " + host, (Throwable) obj);

						// A serialized Throwable is the server's refusal, so it is passed up for
						// getAppSession to rethrow.
						throw new CreateSessionException((Throwable) obj);
					} else {
						return (AppSession) obj;
					}
				}
			} finally {
				// Runs before any return or throw above, so the connection is released on every
				// path.
				conn.disconnect();
			}
		} catch (IOException | ClassNotFoundException e) {
			// The IOException raised for an unexpected status code is also caught here, so such a
			// host counts as unavailable.
			throw new ProviderUnavailableException(e);
		}

		return null;
	}
}
