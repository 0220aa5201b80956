package com.syratec.cc.jms;

/**
 * This class is the topic container for the naming used in RequestTopics.
 */
public interface RequestTopic {
    /**
     * The client topic to receive requests and send responses on.
     */
    public static final String NAME = "request";

    /**
     * The standard msgType int property for a message in this topic.
     */
    public static final String MSG_TYPE = "msgtype";

    /**
     * The standard request type int property value.
     */
    public static final int REQUEST = 0;

    /**
     * The standard response type int property value.
     */
    public static final int RESPONSE = 1;
    /**
     * The standard reqtype int property.
     */
    public static final String REQ_TYPE = "reqtype";

    /**
     * The standard int value that defines session history request type.
     */
    public static final int SESSION_HISTORY = 0;

    /**
     * The standard int value that defines sent message request type.
     */
    public static final int SENT_MESSAGES = 1;

    /**
     * The standard int value that defines received message request type.
     */
    public static final int RECEIVED_MESSAGES = 2;

    /**
     * The standard to String property to indicate who the message is to.
     */
    public static final String TO = "to";

    /**
     * The standard from String property to indicate who the message is from.
     */
    public static final String FROM = "from";
}
