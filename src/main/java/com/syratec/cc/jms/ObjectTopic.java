package com.syratec.cc.jms;

/**
 * This class is the topic container for the naming used in ObjectTopics.
 */
public class ObjectTopic {
    /**
     * The standard msgType int property
     */
    public static final String MSG_TYPE = "type";

    /**
     * The standard object update msgType int property value
     */
    public static final int OBJECT_UPDATE = 1000;

    /**
     * The standard property that contains this domain id.
     */
    public static final String DOMAIN_ID = "domainId";

    /**
     * The object type.
     */
    public static final String OBJECT_TYPE = "objectType";

    /**
     * The standard int property that contains the action taken.
     */
    public static final String ACTION = "action";

    /**
     * The standard int value that indicates an update action.
     */
    public static final int ACTION_UPDATE = 0;

    /**
     * The standard int value that indicates a remove action.
     */
    public static final int ACTION_REMOVE = 1;

    /**
     * The compressed payload for the updated object.
     */
    public static final String COMPRESSED_PAYLOAD = "compressedPayload";
}
