package com.syratec.cc.jms;

/**
 * This class is the topic container for the naming used in SupervisorTopics.
 */
public interface SupervisorTopic {
    /**
     * The server side topic to send supervision messages on.
     */
    public static final String NAME = "supervisor";

    /**
     * The standard msgType int property for a message in this topic.
     */
    public static final String MSG_TYPE = "type";

    /**
     * The standard user action int property value.
     */
    public static final int USER_ACTION = 0;

    /**
     * The standard chat action int property value.
     */
    public static final int CHAT_ACTION = 1;

    /**
     * The standard agent action int property value 
     */
    public static final int AGENT_ACTION = 2;

    /**
     * The standard ACD message int property value 
     */
    public static final int ACD_ACTION = 3;

    /**
     * The standard campaign message int property value
     */
    public static final int CAMPAIGN_ACTION = 4;

    /**
     * The standard popup notification message int property value
     */
    public static final int POPUP_NOTIFICATION = 5;

    /**
     * The standard statistics message int property value
     */
    public static final int STATISTICS = 6;

    /**
     * The standard Campaign settings update message int property value
     */
    public static final int CAMPAIGNS_SETTINGS_UPDATE = 7;

    /**
     * The standard active sessions message int property value
     */
    public static final int ACTIVE_SESSIONS = 8;

    /**
     * The standard user type property
     */
    public static final String USER_TYPE = "usertype";

    /**
     * The standard user login message int property value
     */
    public static final int USER_LOGIN = 0;

    /**
     * The standard user logout message int property value
     */
    public static final int USER_LOGOUT = 1;

    /**
     * The standard chat type property
     */
    public static final String CHAT_TYPE = "chattype";

    /**
     * The standard chat created message int property value
     */
    public static final int CHAT_CREATED = 0;

    /**
     * The standard chat destroyed message int property value
     */
    public static final int CHAT_DESTROYED = 1;

    /**
     * The standard chat id
     */
    public static final String CHAT_ID = "chatid";

    /**
     * The standard chat topic
     */
    public static final String CHAT_TOPIC = "chattopic";

    /**
     * The standard chat leader
     */
    public static final String CHAT_LEADER = "chatleader";

    /**
     * The standard agent type property
     */
    public static final String AGENT_TYPE = "agenttype";

    /**
     * The standard agent added message int property value
     */
    public static final int AGENT_ADDED = 0;

    /**
     * The standard agent removed message int property value
     */
    public static final int AGENT_REMOVED = 1;

    /**
     * The standard agent state update message int property value
     */
    public static final int AGENT_STATE_UPDATE = 2;

    /**
     * The standard ACD type property
     */
    public static final String ACD_TYPE = "acdtype";

    /**
     * The standard skill added message int property value
     */
    public static final int ACD_SKILL_ADDED = 1;

    /**
     * The standard skill removed message int property value
     */
    public static final int ACD_SKILL_REMOVED = 2;

    /**
     * The standard campaign type property
     */
    public static final String CAMPAIGN_TYPE = "campaigntype";
    
    /**
     * String property names for a time window, kept next to the campaign constants. Fields
     * declared in an interface are implicitly public static final, so these compile-time constants
     * are inlined into callers, and changing a value requires recompiling every user. JMS property
     * names in selectors are case-sensitive, so the snake-case spelling must be matched exactly.
     */
    public static final String WINDOW_TYPE = "window_type";

    /**
     * Property name only; the unit and type of the value are set by whoever publishes it.
     */
    public static final String HOUR_OFFSET = "hour_offset";

    public static final String WINDOW_TIME = "window_time";

    /**
     * Property name only; like the other names here, it has no type tied to it on the wire.
     */
    public static final String IS_FULL = "is_full";

    /**
     * The standard campaign added message int property value
     */    
    public static final int CAMPAIGN_ADDED = 0;

    /**
     * The standard campaign removed message int property value
     */
    public static final int CAMPAIGN_REMOVED = 1;

    /**
     * The standard campaign state update message int property value
     */
    public static final int CAMPAIGN_STATE_UPDATE = 2;

    /**
     * The campaign state removed message int property value
     */
    public static final int CAMPAIGN_STATE_REMOVED = 5;

    /**
     * The campaign manager state update message int property value
     */
    public static final int CAMPAIGN_MGR_STATE_UPDATE = 6;


    /**
     * The campaign ID
     */
    public static final String CAMPAIGN_ID = "CAMPAIGN_ID";


    /**
     * The notification message string property value
     */
    public static final String NOTIFICATION_TEXT = "notificationText";
    
    /**
     * The notification source property
     */
    public static final String NOTIFICATION_SOURCE = "notificationSource";
    
    /**
     * The OBC prioritization priority property
     */
    public static final String PRIORITIZATION_PRIORITY = "obcPrioritizationPriority";
    
    /**
     * The OBC prioritization ratio property
     */
    public static final String PRIORITIZATION_RATIO = "obcPrioritizationRatio";


    /**
     * Enum for accepted notification sources
     */
    public enum NotificationSource {
        /**
         * Only these two sources are defined. A constant's name() is its spelling here, so
         * renaming one changes any text produced from it.
         */
        WORKFLOW_RULE,
        CAMPAIGN;
    }
}
