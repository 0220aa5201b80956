/*
 * Log message strings loaded once at class initialization from the Messages bundle named after
 * this class, one field per key of the same name.
 */
package com.syratec.constants.client;

import com.syratec.i18n.Messages;

public class LogConstants {

    private static final Messages MESSAGES = Messages.getMessages(LogConstants.class.getName());

    public static String LOG_CREATE_COMBO = MESSAGES.getString("LOG_CREATE_COMBO");
    public static String LOG_FLAG_BIT_ZERO_SIXTYTHREE = MESSAGES.getString("LOG_FLAG_BIT_ZERO_SIXTYTHREE");
    public static String LOG_INFINITE_RECURSION = MESSAGES.getString("LOG_INFINITE_RECURSION");
    public static String LOG_ITEMNAME_NULL = MESSAGES.getString("LOG_ITEMNAME_NULL");
    public static String LOG_TABLE_MODEL_NULL = MESSAGES.getString("LOG_TABLE_MODEL_NULL");
}
