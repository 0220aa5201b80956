/*
 * Collects the login request as a map of named properties and a list of provider hosts, which
 * subclasses read when they ask a provider for a session. Each setter writes one entry through
 * setProperty, which removes the key instead of storing null. The host list object itself is
 * placed in the map under "hosts" by the constructor, so hosts added later are visible through the
 * map. Subclasses supply the SSL setup and the session retrieval.
 */
package com.syratec.inf.provider;

import com.syratec.cc.interfaces.CCUserSession;
import com.syratec.cc.interfaces.DuplicateLoginException;
import com.syratec.cc.interfaces.InvalidAccountException;
import com.syratec.cc.interfaces.InvalidVersionException;
import com.syratec.cc.interfaces.ServerUnavailableException;
import com.syratec.cc.interfaces.UserLockedOutException;
import com.syratec.inf.SecureValue;
import com.syratec.inf.interfaces.AgentApplicationType;
import com.syratec.inf.interfaces.PwdExpairedException;
import com.syratec.inf.provider.interfaces.ProviderSessionConstants;
import com.syratec.util.Logger;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.apache.commons.lang.StringUtils;

public abstract class ProviderClient implements ProviderSessionConstants {
    private static final Logger LOG = new Logger(ProviderClient.class);

    /**
     * Evaluated once at class load: true when the JVM's data model property contains "64".
     */
    private static final Boolean is64bit = System.getProperty("sun.arch.data.model").indexOf("64") != -1;

    /**
     * Values stored under these keys are logged as "***" instead of their contents.
     */
    private static final List<String> hiddenProperties = Arrays.asList("password", "hash", "accessToken");

    /**
     * Shared with subclasses, which read entries by key and may send the whole map to a provider.
     */
    protected final Hashtable<String, Object> props = new Hashtable<>();
    private final Vector<String> providerHosts = new Vector<>();

    public ProviderClient() {
        // The same Vector instance is stored, not a copy, so addProvider changes what props holds
        // under "hosts".
        props.put("hosts", providerHosts);
        props.put("is64Architecture", is64bit);
    }

    public abstract void initSSL();

    public abstract CCUserSession getCCUserSession() throws
        InvalidAccountException,
        DuplicateLoginException,
        PwdExpairedException,
        UserLockedOutException,
        InvalidVersionException,
        ServerUnavailableException;

    /**
     * Subclasses that support checking credentials without creating a session override this; the
     * base class rejects the call.
     */
    public void validateCredentials() throws
        InvalidAccountException,
        PwdExpairedException,
        UserLockedOutException,
        ServerUnavailableException,
        InvalidVersionException,
        DuplicateLoginException {
        throw new UnsupportedOperationException();
    }

    public void addProvider(String host) {
        LOG.entering("addProvider", host);
        // Duplicates are kept, and insertion order is the order in which hosts are tried.
        providerHosts.add(host);
    }

    private void setProperty(String property, Object value) {
        // Null values are logged as null and hidden keys as "***"; other values are logged as
        // given.
        LOG.entering("setProperty", property, value == null ? null : hiddenProperties.contains(property) ? "***" : value);

        // Hashtable rejects null values, so clearing a property removes its key, and readers then
        // find it absent.
        if (value != null) {
            props.put(property, value);
        } else {
            props.remove(property);
        }
    }

    public void setStation(String station) {
        setProperty("station", station);
    }

    public void setStationType(String stationType) {
        setProperty("stationType", stationType);
    }

    public void setUsername(String username) {
        setProperty("username", username);
    }

    public void setPassword(SecureValue password) {
        setProperty("password", password != null ? password.getValue() : null);
    }

    public void setHash(SecureValue hash) {
        // A blank hash is treated like no hash and removes the entry, so it cannot be sent as a
        // credential.
        setProperty("hash", hash != null && !StringUtils.isBlank(hash.getValue()) ? hash.getValue() : null);
    }

    /**
     * Stored under "accessToken", which is checked before the password and hash when building the
     * Authorization header.
     */
    public void setAccessToken(SecureValue accessToken) { setProperty("accessToken", accessToken != null ? accessToken.getValue() : null); }

    public void setOldSession(String value) {
        setProperty("oldSession", value);
    }

    public void setForce(Boolean force) {
        setProperty("force", force);
    }

    public void setAppType(String appType) {
        // The application type is stored under the key "softwareName", not "appType".
        setProperty("softwareName", appType);
    }

    public void setAgentApplicationType(AgentApplicationType agentApplicationType) {
        // Only the type's id is stored, so the map holds the value returned by getId.
        setProperty("agentApplicationType", agentApplicationType.getId());
    }


    public void setAppVersion(String version) {
        setProperty("softwareVersion", version);
    }

    public void setJreVersion(String version) {
        setProperty("jreVersion", version);
    }

    public void setMaintenanceHostType(Boolean primary) {
        // Passing null removes the "usePrimaryMSWHost" entry instead of storing false.
        setProperty("usePrimaryMSWHost", primary);
    }

    public boolean is64bit() {
        return is64bit;
    }
}
