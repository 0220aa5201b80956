/*
 * Names a topic, two message property keys, and two byte action codes for adding or removing a
 * subscriber.
 */
package com.syratec.cc.jms;

public interface StatsManagerSubscriptionTopic {
    public static final String NAME = "stats_manager_subscription";
    public static final String ACTION = "stats_manager_subscription_action";
    public static final String UUID = "stats_manager_subscription_uuid";
    public static final byte ADD_SUBSCRIBER = 1;
    public static final byte REMOVE_SUBSCRIBER = 2;
}
