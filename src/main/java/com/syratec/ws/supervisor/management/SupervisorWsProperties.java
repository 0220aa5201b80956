package com.syratec.ws.supervisor.management;

/**
 * Settings of the WsSupervisor web service, read from the system properties of the server.
 */
public final class SupervisorWsProperties {

    /** A setting: a system property with its default. */
    public static final class Property {
        private final String name;
        private final String defaultValue;

        Property(String name, String defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        public String get() {
            return System.getProperty(name, defaultValue);
        }
    }

    /** The type of the station a supervisor logs in with through the web service. */
    public static final Property loginStationType = new Property("ws.supervisor.loginStationType", "SOFTPHONE");

    private SupervisorWsProperties() {
    }
}
