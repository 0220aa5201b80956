package com.syratec.settings;

import com.syratec.settings.impl.JBossEAPServer;

/**
 * Gives the {@link AppServer} this code runs in: its JTA transactions, JNDI resources and
 * management operations.
 */
public final class AppServerUtils {
    private static AppServer instance;

    private AppServerUtils() {
    }

    public static synchronized AppServer getInstance() {
        if (instance == null) {
            instance = new JBossEAPServer();
        }
        return instance;
    }
}
