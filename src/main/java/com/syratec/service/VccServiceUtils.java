package com.syratec.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of the contact-centre server's services by name ("MclService", "VerintSyncService",
 * "Web2CampaignSessionManager", "AdminWSSessionManager", ...). The server registers each service
 * when it starts and the web tier looks them up here.
 */
public final class VccServiceUtils {

    private static final Map<String, Object> SERVICES = new ConcurrentHashMap<>();

    private VccServiceUtils() {
    }

    /**
     * The service registered under the name, or null when there is none.
     */
    public static Object getService(String name) {
        return name == null ? null : SERVICES.get(name);
    }

    /**
     * Registers the service under the name, replacing any earlier one; a null service removes it.
     */
    public static void registerService(String name, Object service) {
        if (service == null) {
            SERVICES.remove(name);
        } else {
            SERVICES.put(name, service);
        }
    }
}
