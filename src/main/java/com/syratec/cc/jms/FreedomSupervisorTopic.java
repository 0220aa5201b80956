/*
 * Holds a topic name and one integer code; the private constructor prevents instantiation.
 */
package com.syratec.cc.jms;

public final class FreedomSupervisorTopic {

    public static final String NAME = "freedom-supervisor";
    public static final int FREEDOM_SUPERVISOR_MESSENGER = 100;

    private FreedomSupervisorTopic() {
    }
}
