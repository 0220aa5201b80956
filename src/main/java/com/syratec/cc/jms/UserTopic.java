/*
 * Header names, message type codes and selector helpers for the "user" topic. Selectors are built
 * as plain strings: createMsgTypeSelector ORs together one type=N clause per code, while
 * createNamedRoleSelector matches the "to" header against a quoted name@role id built by
 * createSelectorId. Numeric selectors need no quoting, but the named id is wrapped in single
 * quotes with any inner quote doubled.
 */
package com.syratec.cc.jms;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

/**
 * Constants and selector helpers for the user topic.
 * 
 */
public class UserTopic
{
    public static final String NAME = "user";

    public static final String MSG_TYPE = "type";

    public static final String TO = "to";

    public static final String SESSION_ID = "sessionId";

    public static final String TX_ID = "txId";

    /** switch over reason, signoff reason */
    public static final String REASON = "reason";

    /** delay between a second intelligent switchover and a snapshot */
    public static final String DELAY = "delay";

    public static final String SWITCHOVER_TIMEOUT_MIN = "switchoverTimeoutMin";

    public static final String FORCE_RELOGIN = "isReloginForced";

    public static final String MSW_TIMEOUT = "mswTimeout";

    public static final String REASON_CODES_ENABLED = "REASON_CODES_STATE";

    public static final String LOG_CLASS_NAME = "LOG_CLASS_NAME";

    public static final String LOG_LEVEL = "LOG_LEVEL";

    public static final String TASK_SUCCESS = "TASK_SUCCESS";

    // Message types

    public static final int MSG_FORCED_LOGOUT = 0;

    public static final int MSG_PING = 1;

    public static final int MSG_REASON_CODES_ENABLED = 3;

    public static final int MSG_SWITCHED_TO_BACKUP = 4;

    public static final int MSG_SWITCHED_TO_PRIMARY = 5;

    public static final int MSG_SET_LOG_LEVEL = 6;

    public static final int MSG_BROADCAST_SET_LOG_LEVEL = 7;

    public static final int MSG_MSW_SNAPSHOT = 8;

    public static final int MSG_MSW_RELOGIN = 9;

    public static final int MSG_STATION_DISCONNECTED = 10;

    public static final int MSG_RESET_DISPOSITION_COMPLETED = 11;

    /** Value of message type when host is switched over */
    public static final int DOMAINHOST_SWITCHOVER = 107;

    public static final int MSG_MSW_ANOUNCE = 108;

    public static final int MSG_MSW_CANCELED = 109;

    public static final int MSG_MSW_STARTED = 110;

    public static final int MSG_MSW_COMPLETE = 111;

    public final static int ACTION_UPDATE = 0;

    public final static int ACTION_REMOVE = 1;


    public static final String WILDCARD_ANY = "*";


    /**
     * Uses 1-based parameter index to specify message type selector for the specified message type.
     */
    private static final String SELECTOR_UNIT = "%1$s=%2$s";

    /**
     * Builds one clause per argument and joins them with " OR ", so (1, 4) gives "type=1 OR
     * type=4" and a single code gives just "type=1". With no arguments, StringUtils.join yields an
     * empty string. A null array fails on messageTypes.length.
     */
    public static String createMsgTypeSelector(final int... messageTypes)
    {
        final ArrayList<String> selectors = new ArrayList<String>(messageTypes.length);

        for (final int messageType : messageTypes)
        {
            // SELECTOR_UNIT puts no spaces around "=", unlike createNamedRoleSelector, which uses
            // " = ".
            selectors.add(String.format(SELECTOR_UNIT, MSG_TYPE, messageType));
        }

        return StringUtils.join(selectors, " OR ");
    }

    public static String createNamedRoleSelector(final String userName, final String userRole)
    {
        final String quote = "'";
        // quotes inside the id are doubled so they stay within the selector literal
        final String selectorId = createSelectorId(userName, userRole).replace("'", "''");
        // Index 3 is the quote, used on both sides of the id: userName "bob" and userRole "AGENT"
        // give "to = 'bob@AGENT'".
        return String.format("%1$s = %3$s%2$s%3$s", UserTopic.TO, selectorId, quote);
    }


    /**
     * Plain concatenation, so a null name or role shows up as the text "null" in the id.
     */
    public static String createSelectorId(final String userName, final String userRole)
    {
        return userName + "@" + userRole;
    }

}
