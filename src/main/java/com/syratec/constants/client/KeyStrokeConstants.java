/*
 * Loads keystroke strings once, when the class is initialized, from the Messages bundle named
 * after this class, with one public static field per key of the same name.
 */
package com.syratec.constants.client;

import com.syratec.i18n.Messages;

public class KeyStrokeConstants {

    /**
     * Declared first because the field initializers below read it, and static initializers run top
     * to bottom.
     */
    private static final Messages MESSAGES = Messages.getMessages(KeyStrokeConstants.class.getName());


    /**
     * Values are fixed at class initialization; the fields are not final, so any code can reassign
     * them.
     */
    public static String KEYACCEL_ADD_CONF_PARTY = MESSAGES.getString("KEYACCEL_ADD_CONF_PARTY");
    public static String KEYACCEL_CRM_1ST_FIELD = MESSAGES.getString("KEYACCEL_CRM_1ST_FIELD");
    public static String KEYACCEL_CURRENT_CALL_GENERAL_TAB = MESSAGES.getString("KEYACCEL_CURRENT_CALL_GENERAL_TAB");
    public static String KEYACCEL_CURRENT_CALL_PARKED_TAB = MESSAGES.getString("KEYACCEL_CURRENT_CALL_PARKED_TAB");
    public static String KEYACCEL_CURRENT_CALL_QUEUE_TAB = MESSAGES.getString("KEYACCEL_CURRENT_CALL_QUEUE_TAB");
    public static String KEYACCEL_CURRENT_CALL_SCRIPT_TAB = MESSAGES.getString("KEYACCEL_CURRENT_CALL_SCRIPT_TAB");
    public static String KEYACCEL_DIALPAD = MESSAGES.getString("KEYACCEL_DIALPAD");
    public static String KEYACCEL_HOLD_CALL = MESSAGES.getString("KEYACCEL_HOLD_CALL");
    public static String KEYACCEL_PARK_CALL = MESSAGES.getString("KEYACCEL_PARK_CALL");
    public static String KEYACCEL_SET_DISPOSITION = MESSAGES.getString("KEYACCEL_SET_DISPOSITION");
    public static String KEYACCEL_TRANSFER_CURRENT_CALL = MESSAGES.getString("KEYACCEL_TRANSFER_CURRENT_CALL");
    public static String KEYACCEL_WRAP_CALL = MESSAGES.getString("KEYACCEL_WRAP_CALL");

}
