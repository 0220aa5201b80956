package com.syratec.inf.interfaces;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * System property readers with defaults, and the name of this host.
 */
public final class PropUtil {
    private static final org.jboss.logging.Logger LOG = org.jboss.logging.Logger.getLogger(PropUtil.class);

    private PropUtil() {
    }

    /** The property as an int; defaultValue when it is unset or not a number (logged). */
    public static int getSystemPropertyInt(String name, int defaultValue) {
        String value = System.getProperty(name);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            LOG.warn("Invalid int value '" + value + "' for property '" + name + "', using " + defaultValue);
            return defaultValue;
        }
    }

    public static String getSystemPropertyString(String name, String defaultValue) {
        return System.getProperty(name, defaultValue);
    }

    /** The short name of this host. */
    public static String getThisHostName() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            LOG.warn("Cannot resolve this host's name", e);
            return "localhost";
        }
    }

    /** The fully qualified name of this host, as other hosts reach it. */
    public static String getThisHostNameEx() {
        try {
            return InetAddress.getLocalHost().getCanonicalHostName();
        } catch (UnknownHostException e) {
            LOG.warn("Cannot resolve this host's name", e);
            return "localhost";
        }
    }
}
