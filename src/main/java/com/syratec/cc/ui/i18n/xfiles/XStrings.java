/*
 * Holds localized UI text as static strings, each fetched from one message bundle under a key
 * identical to the field name. All lookups run once, while the class is being initialized, so
 * callers read plain fields rather than calling the bundle each time.
 */
package com.syratec.cc.ui.i18n.xfiles;

import com.syratec.i18n.Messages;

public class XStrings {
    /**
     * Must stay declared above the string fields: static initializers run in textual order, so a
     * field placed before it would call getString on a still-null MESSAGES and fail class
     * initialization. The bundle is chosen by this class's fully qualified name.
     */
    private static final Messages MESSAGES = Messages.getMessages(XStrings.class.getName());

    /**
     * The fields are public and not final, so any code may reassign one. Every later reader, such
     * as MessagesUtil, then sees the new value in place of the bundle text. Keep each key string
     * equal to its field name when adding entries.
     */
    public static String ERR_SERVER_UNAVAILABLE = MESSAGES.getString("ERR_SERVER_UNAVAILABLE");
    public static String ERR_INCORRECT_CREDENTIALS_PROVIDED = MESSAGES.getString("ERR_INCORRECT_CREDENTIALS_PROVIDED");
    public static String ERR_USER_ACCOUNT_INACTIVE = MESSAGES.getString("ERR_USER_ACCOUNT_INACTIVE");
    public static String ERR_ADMIN_APP_IS_NOT_ALLOWED = MESSAGES.getString("ERR_ADMIN_APP_IS_NOT_ALLOWED");
    public static String INFO_CAMPAIGN_BRAND_NAME = MESSAGES.getString("INFO_CAMPAIGN_BRAND_NAME");
    public static String CAPTION_MD_IMPORTANT_MSG = MESSAGES.getString("CAPTION_MD_IMPORTANT_MSG");
    public static String VCC_TITLE = MESSAGES.getString("VCC_TITLE");
    public static String VCC_SHORT_TITLE = MESSAGES.getString("VCC_SHORT_TITLE");
    public static String BUILD_VENDOR = MESSAGES.getString("BUILD_VENDOR");
    public static String CHECK_CAN_VIEW_DASHBOARDS = MESSAGES.getString("CHECK_CAN_VIEW_DASHBOARDS");
    public static String WARN_NOT_ALLOWED_TO_RUN_APP = MESSAGES.getString("WARN_NOT_ALLOWED_TO_RUN_APP");
    public static String WARN_NEED_SECURITY_ANSWERS = MESSAGES.getString("WARN_NEED_SECURITY_ANSWERS");
    public static String QUEST_MAINTENANCE_EXIT = MESSAGES.getString("QUEST_MAINTENANCE_EXIT");
    /**
     * Field and key share the same spelling, so renaming one without the other breaks either the
     * lookup or its callers.
     */
    public static String QUSET_INSTALL_NEW_VERSION_OR_EXIT = MESSAGES.getString("QUSET_INSTALL_NEW_VERSION_OR_EXIT");
    public static String RECONNECT_FAILED_MSG = MESSAGES.getString("RECONNECT_FAILED_MSG");
    public static String WARN_NEED_NEW_PWD = MESSAGES.getString("WARN_NEED_NEW_PWD");
    public static String WARN_JRE7_SUPPORT_IS_ENDED = MESSAGES.getString("WARN_JRE7_SUPPORT_IS_ENDED");
    public static String WARN_SHORT_JRE7_SUPPORT_IS_ENDED = MESSAGES.getString("WARN_SHORT_JRE7_SUPPORT_IS_ENDED");
    public static String TEXT_CAV_OMNI_START_TIME = MESSAGES.getString("TEXT_CAV_OMNI_START_TIME");
    public static String TEXT_DISPO_NAME_CALL_RESULT_SENT_TO_VOICEMAIL = MESSAGES.getString("TEXT_DISPO_NAME_CALL_RESULT_SENT_TO_VOICEMAIL");
    public static String LABEL_SP_URL_ORACLE_SERVICE_CLOUD_ADAPTER = MESSAGES.getString("LABEL_SP_URL_ORACLE_SERVICE_CLOUD_ADAPTER");
    public static String LABEL_SP_URL_SALESFORCE_ADAPTER = MESSAGES.getString("LABEL_SP_URL_SALESFORCE_ADAPTER");
    public static String TITLE_VCC_CONFIGURATION = MESSAGES.getString("TITLE_VCC_CONFIGURATION");
    public static String TEXT_MODE_LIMITED_ACCESS = MESSAGES.getString("TEXT_MODE_LIMITED_ACCESS");
    public static String TEXT_MODE_FULL_ACCESS = MESSAGES.getString("TEXT_MODE_FULL_ACCESS");
    public static String TEXT_MODE_NO_ACCESS = MESSAGES.getString("TEXT_MODE_NO_ACCESS");
    public static String TITLE_FIVE9_VCC_DEBUGGER = MESSAGES.getString("TITLE_FIVE9_VCC_DEBUGGER");
    public static String COLUMN_FIVE9_SCC_CHANNELS = MESSAGES.getString("COLUMN_FIVE9_SCC_CHANNELS");
    public static String COLUMN_FIVE9_VCC_CHANNELS = MESSAGES.getString("COLUMN_FIVE9_VCC_CHANNELS");
    public static String MSG_TEST_FTP_NOT_ACTIVATED = MESSAGES.getString("MSG_TEST_FTP_NOT_ACTIVATED");
    public static String MSG_RECOMMENDED_INBOUND_AUTODIAL_MAX_QUEUE_TIME = MESSAGES.getString("MSG_RECOMMENDED_INBOUND_AUTODIAL_MAX_QUEUE_TIME");
    public static String ERR_DUPLICATE_SAML_ISSUER = MESSAGES.getString("ERR_DUPLICATE_SAML_ISSUER");
}
