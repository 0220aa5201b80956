/*
 * Gives typed read and write access to one domain's settings, which are kept as an XML document
 * held by the XMLConfig superclass. Each setting lives at a path joined with makePath from the
 * element names declared at the top. Getters read the text with getElemValue and convert it
 * through private helpers that fall back to a default and log through handleConfigException when
 * the text is missing or malformed; setters write the value back as text with setElemValue.
 * createDefaultValueMap is the shared list of defaults: initDefaultVals writes all of them, and
 * updateDefaultSettings writes only those whose current value is blank.
 */
package com.syratec.cc.utils;

import com.syratec.cc.interfaces.ClientAppType;
import com.syratec.cc.interfaces.LivePersonAccountConfig;
import com.syratec.cc.interfaces.RecordOnHoldType;
import com.syratec.cc.interfaces.StateDialingRule;
import com.syratec.cc.interfaces.TimeZoneAssignment;
import com.syratec.cc.interfaces.agent.AgentMiscConfig;
import com.syratec.util.Base64;
import com.syratec.util.StrUtils;
import com.syratec.util.XMLConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.apache.log4j.Logger;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Configuration class.
 * This class maintains access to a literal XML configuration which is
 * specified as a string containing all of the settings for a
 * given domain.
 *
 */
public class DomainConfig extends XMLConfig {

    @SuppressWarnings("unused")
    private static final String RCSID = "$Id$";

    /**
     * Class-wide logger handed to the package-private constructor by the public constructor; tests
     * or other callers in the package can pass a different logger instead.
     */
    private static final Logger LOG = Logger.getLogger(DomainConfig.class);
    /**
     * Logger that every method of this class writes to. It is assigned once in the constructor,
     * after the superclass has been built from the XML text.
     */
    private final Logger log;

    // XML Paths

    // statistic_config
    private static final String STR_STATISTIC = "statistic_config";
    // statistic_config.service_level
    private static final String STR_SERVICE_LVL = "service_level";
    // statistic_config.service_level.speed_of_answer
    private static final String STR_SPEED_OF_ANSWER = "speed_of_answer";
    /**
     * Joined from three element names, so speed_of_answer sits under service_level, which sits
     * under statistic_config. makePath is called qualified here and unqualified below; both reach
     * the same inherited static method.
     */
    private static final String STR_SPEED_OF_ANSWER_PATH = XMLConfig.makePath(STR_STATISTIC, STR_SERVICE_LVL, STR_SPEED_OF_ANSWER);
    // statistic_config.service_level.minimum_time
    private static final String STR_MINIMUM_TIME = "minimum_time";
    private static final String STR_MINIMUM_TIME_PATH = makePath(STR_STATISTIC, STR_SERVICE_LVL, STR_MINIMUM_TIME);
    // statistic_config.service_level.qcb_option
    private static final String STR_QCB_OPTION = "qcb_option";
    private static final String STR_QCB_OPTION_PATH = makePath(STR_STATISTIC, STR_SERVICE_LVL, STR_QCB_OPTION);

    /**
     * Read and written in milliseconds, so 20000 is twenty seconds. Also seeded into new documents
     * through createDefaultValueMap, and returned by getSpeedOfAnswer when the stored text does
     * not parse.
     */
    public static final int DEF_SPEED_OF_ANSWER = 20000;        // milliseconds
    /**
     * 5000 ms is five seconds; like the speed of answer it is both seeded and used as the
     * parse-failure fallback.
     */
    public static final int DEF_MINIMUM_TIME = 5000;            // milliseconds
    /**
     * Not part of createDefaultValueMap, so a document that never stored qcb_option reads this
     * value through getBooleanValue's blank check.
     */
    private static final boolean DEF_QCB_OPTION = false;

    // EMail
    private static final String STR_EMAIL = "email";

    // Indicates that domain is allowed to send initial email.
    private static final String STR_EMAIL_SEND_INITIAL = "send_initial_email";
    /**
     * send_initial_email is a direct child of the email element; the notification email lists
     * further down share the same parent.
     */
    private static final String STR_EMAIL_SEND_INITIAL_PATH = makePath(STR_EMAIL, STR_EMAIL_SEND_INITIAL);
    private static final boolean DEF_EMAIL_SEND_INITIAL = false;

    // Line Utilization
    private static final String STR_EMAIL_LINE_UTILIZATION = "line_utilization";
    private static final String STR_EMAIL_LINE_UTILIZATION_PATH = makePath(STR_EMAIL, STR_EMAIL_LINE_UTILIZATION);

    // Threshold (percent)
    private static final String STR_EMAIL_LINE_UTILIZATION_THRESHOLD = "threshold";
    /**
     * Built from the already joined line_utilization path rather than a single name, which places
     * threshold two levels below email.
     */
    private static final String STR_EMAIL_LINE_UTILIZATION_THRESHOLD_PATH = makePath(STR_EMAIL_LINE_UTILIZATION_PATH, STR_EMAIL_LINE_UTILIZATION_THRESHOLD);
    /**
     * A percentage. It is not seeded by createDefaultValueMap, so it is what
     * getEmailLineUtilizationThreshold returns whenever the stored text is missing or does not
     * parse.
     */
    private static final int DEF_EMAIL_LINE_UTILIZATION_THRESHOLD = 80;

    // EMails
    private static final String STR_EMAIL_LINE_UTILIZATION_EMAILS = "emails";
    private static final String STR_EMAIL_LINE_UTILIZATION_EMAILS_PATH = makePath(STR_EMAIL_LINE_UTILIZATION_PATH, STR_EMAIL_LINE_UTILIZATION_EMAILS);

    // Internal Calls
    private static final String STR_INT_CALL = "internal_call";
    private static final String STR_INT_CALL_QUEUE_TO = "queue_timeout";
    private static final String STR_INT_CALL_TRANSFER_SKILL_VM = "transfer_to_skill_vm";

    /**
     * Seeded into new documents as the text "20" and used as the fallback in
     * getInternalCallQueueTimeOut.
     */
    private static final int DEF_INT_CALL_QUEUE_TO = 20; // seconds

    /**
     * Seeded as "true"; getInternalCallTransferSkillVm also returns true when the element is
     * blank.
     */
    private static final boolean DEF_INT_CALL_TRANSFER_SKILL_VM = true;

    private static final String STR_INT_CALL_QUEUE_TO_PATH = makePath(STR_INT_CALL, STR_INT_CALL_QUEUE_TO);
    private static final String STR_INT_CALL_TRANSFER_SKILL_VM_PATH = makePath(STR_INT_CALL, STR_INT_CALL_TRANSFER_SKILL_VM);

    // Voicemail
    private static final String STR_VOICEMAIL = "voicemail";

    // The number of seconds to ring the voicemail box.
    private static final int DEF_VM_RING_TIMEOUT = 20;
    private static final String STR_VM_RING_TIMEOUT = "vm_ring_timeout";
    /**
     * vm_ring_timeout sits under the voicemail element; its default of 20 is seeded by
     * createDefaultValueMap.
     */
    private static final String STR_VM_RING_TIMEOUT_PATH = makePath(STR_VOICEMAIL, STR_VM_RING_TIMEOUT);

    // Reason Codes
    private static final String STR_REASON_CODES = "reason_codes";

    private static final String STR_REASON_CODES_ENABLED = "reason_codes_enabled";
    private static final String STR_REASON_CODES_ENABLED_PATH = makePath(STR_REASON_CODES, STR_REASON_CODES_ENABLED);
    /**
     * Seeded by createDefaultValueMap. getReasonCodesEnabled passes a literal false rather than
     * this constant; both are false, so changing one does not change the other.
     */
    public static final boolean DEF_REASON_CODE_ENABLED = false;

    // Dial Attempts
    private static final String STR_DIAL_ATTEMPTS = "dial_attempts";

    // Whether dial attempts are shown to an agent dialing out.
    private static final String STR_SHOW_DIAL_ATTEMPTS = "show_dial_attempts";
    /**
     * show_dial_attempts sits under dial_attempts; the same value also feeds getAgentMiscConfig.
     */
    private static final String STR_SHOW_DIAL_ATTEMPTS_PATH = makePath(STR_DIAL_ATTEMPTS, STR_SHOW_DIAL_ATTEMPTS);
    public static final boolean DEF_SHOW_DIAL_ATTEMPTS = false;

    //Enhanced Call Logging
    private static final String STR_ENHANCED_CALL_LOGGING = "enhanced_call_logging";
    /**
     * Two defaults for one setting: getIsEnhancedCallLoggingEnabled returns false when the element
     * is blank, while createDefaultValueMap writes true. A document filled by initDefaultVals or
     * updateDefaultSettings therefore reads true, and one whose element is still blank reads
     * false.
     */
    public static final boolean DEF_ENHANCED_CALL_LOGGING = false;
    public static final boolean DEF_NEW_DOMAIN_ENHANCED_CALL_LOGGING = true;

    // Associating Manual Calls with Campaigns
    private static final String STR_ASSOCIATING_MANUAL_CALLS = "associating_manual_calls_with_campaigns";

    // Default campaign for manual calls.
    private static final String STR_DEFAULT_CAMPAIGN = "def_campaign_for_manual_calls";
    private static final String STR_DEFAULT_CAMPAIGN_PATH = makePath(STR_ASSOCIATING_MANUAL_CALLS, STR_DEFAULT_CAMPAIGN);

    /**
     * Campaign id 0 is both the seeded value and the fallback returned when the stored campaign
     * cannot be read or parsed.
     */
    public static final int DEF_CAMPAIGN_FOR_MANUAL_CALLS = 0;
    
    // Options for campign association.
    public static enum AssociatingManualCallMode {
        /**
         * Constant names are stored verbatim through name() and parsed back with valueOf, so
         * renaming a constant makes already stored values unreadable and they fall back to
         * SELECT_MANUALLY.
         */
        SELECT_MANUALLY,
        USE_DEFAULT
    }
    private static final String STR_ASSOCIATING_MANUAL_CALLS_MODE = "mode";
    private static final String STR_ASSOCIATING_MANUAL_CALLS_MODE_PATH = makePath(STR_ASSOCIATING_MANUAL_CALLS, STR_ASSOCIATING_MANUAL_CALLS_MODE);
    /**
     * Returned by getAssociatingManualCallMode for any missing or unknown stored mode, and seeded
     * as the text "SELECT_MANUALLY".
     */
    private static final AssociatingManualCallMode DEF_ASSOCIATING_MANUAL_CALLS_MODE = AssociatingManualCallMode.SELECT_MANUALLY;

    private static final String STR_MAY_SELECT_NONE = "may_select_none";
    private static final String STR_MAY_SELECT_NONE_PATH = makePath(STR_ASSOCIATING_MANUAL_CALLS, STR_MAY_SELECT_NONE);
    /**
     * Seeded as "true" and also returned when may_select_none is blank.
     */
    public static final boolean DEF_MAY_SELECT_NONE = true;

    // Agent Console
    // show dial pad before and after connection
    private static final String STR_DIALPAD_BEFORE_CONNECTION = "dialpad_before_connection";
    /**
     * Used with the bare element name, not a joined path, so the setting is a top-level entry of
     * the document.
     */
    public static final boolean DEF_DIALPAD_BEFORE_CONNECTION = false;

    /**
     * Parent element for the default time zone setting: the zone ID is stored under crm_fields in
     * its date_timezone child.
     */
    private static final String STR_DEFAULT_TIME_ZONE = "crm_fields";

    // default time zone to place the call
    private static final String STR_DEFAULT_TIME_ZONE_DEFAULT_TIME_ZONE_ID = "date_timezone";
    private static final String STR_DEFAULT_TIME_ZONE_DEFAULT_TIME_ZONE_ID_PATH = makePath(STR_DEFAULT_TIME_ZONE, STR_DEFAULT_TIME_ZONE_DEFAULT_TIME_ZONE_ID);
    public static final String DEF_DEFAULT_TIME_ZONE_ID = "US/Pacific";
    /**
     * Resolved once when the class loads; getDefaultTimeZone hands back this same instance
     * whenever the stored ID is empty.
     */
    public static final TimeZone DEF_DEFAULT_TIME_ZONE_DEFAULT_TIME_ZONE = TimeZone.getTimeZone(DEF_DEFAULT_TIME_ZONE_ID);

    private static final String STR_NEGATIVE_AGENT_BEHAVIORS = "negative_agent_behaviors";

  // long_call_duration
    private static final String STR_LONG_CALL_DURATION = "long_call_duration";
    private static final String STR_LONG_CALL_DURATION_PATH = makePath(STR_NEGATIVE_AGENT_BEHAVIORS, STR_LONG_CALL_DURATION);
    /**
     * 10 * 60 = 600. Neither long_call_duration nor long_acw_time is seeded by
     * createDefaultValueMap, so a document without them reaches these values through getIntValue's
     * parse-failure path, which also logs an error.
     */
    public static final int DEF_LONG_CALL_DURATION = 10 * 60;

  // short_call_duration
    private static final String STR_SHORT_CALL_DURATION = "short_call_duration";
    private static final String STR_SHORT_CALL_DURATION_PATH = makePath(STR_NEGATIVE_AGENT_BEHAVIORS, STR_SHORT_CALL_DURATION);
    public static final int DEF_SHORT_CALL_DURATION = 10;

  // long_acw_time
    private static final String STR_LONG_ACW_TIME = "long_acw_time";
    private static final String STR_LONG_ACW_TIME_PATH = makePath(STR_NEGATIVE_AGENT_BEHAVIORS, STR_LONG_ACW_TIME);
    public static final int DEF_LONG_ACW_TIME = 10 * 60;

  // short_acw_time
    private static final String STR_SHORT_ACW_TIME = "short_acw_time";
    private static final String STR_SHORT_ACW_TIME_PATH = makePath(STR_NEGATIVE_AGENT_BEHAVIORS, STR_SHORT_ACW_TIME);
    /**
     * Short ACW time, short call duration, long hold and long park are seeded, so new documents
     * start with 0, 10, 300 and 300 respectively.
     */
    public static final int DEF_SHORT_ACW_TIME = 0;

  // long_hold_duration
    private static final String STR_LONG_HOLD_DURATION = "long_hold_duration";
    private static final String STR_LONG_HOLD_DURATION_PATH = makePath(STR_NEGATIVE_AGENT_BEHAVIORS, STR_LONG_HOLD_DURATION);
    /**
     * 5 * 60 = 300, the same as the long park default below.
     */
    public static final int DEF_LONG_HOLD_DURATION = 5 * 60;

  // long_park_duration
    private static final String STR_LONG_PARK_DURATION = "long_park_duration";
    private static final String STR_LONG_PARK_DURATION_PATH = makePath(STR_NEGATIVE_AGENT_BEHAVIORS, STR_LONG_PARK_DURATION);
    public static final int DEF_LONG_PARK_DURATION = 5 * 60;

    // mn_notification_emails
    private static final String STR_MAINTENANCE_NOTICE_NOTIFICATION_EMAILS = "mn_notification_emails";
    /**
     * The maintenance, password-change and PSTN login email lists are direct children of email and
     * have no defaults; their getters return an empty string only when reading fails.
     */
    private static final String STR_MAINTENANCE_NOTICE_NOTIFICATION_EMAILS_PATH = makePath(STR_EMAIL, STR_MAINTENANCE_NOTICE_NOTIFICATION_EMAILS);

    // pswd_change_notification_emails
    private static final String STR_PASSWORD_CHANGED_NOTIFICATION_EMAILS = "pswd_change_notification_emails";
    private static final String STR_PASSWORD_CHANGED_NOTIFICATION_EMAILS_PATH = makePath(STR_EMAIL, STR_PASSWORD_CHANGED_NOTIFICATION_EMAILS);

    // pstn_login_notification_emails
    private static final String STR_PSTN_LOGIN_NOTIFICATION_EMAILS = "pstn_login_notification_emails";
    private static final String STR_PSTN_LOGIN_NOTIFICATION_EMAILS_PATH = makePath(STR_EMAIL, STR_PSTN_LOGIN_NOTIFICATION_EMAILS);

    // ANI - DNIS mapping
    static final String STR_DNIS_PREFIXES_FOR_ANI = "dnis_prefixes_for_ani";
    /**
     * Package-visible names for the DNIS mapping: one container element, one entry element per
     * pair, and prefix and ani attributes on each entry.
     */
    static final String STR_DNIS_PREFIX_ENTRY = "entry";
    static final String STR_DNIS_PREFIX = "prefix";
    static final String STR_ANI = "ani";

    // L360
    private static final String STR_L360_USERNAME = "l360_username";
    /**
     * The L360 password and the Salesforce credential keys are top-level element names, not joined
     * paths, and their values are kept as Base64 text through getByteArray and setByteArray.
     */
    public static final String STR_L360_PASSWORD = "l360_password";
    private static final String STR_L360_ASSIGN_ON_SCREENPOP = "l360_assign_on_screenpop";
    private static final String STR_L360_REASSIGN_ON_SCREENPOP = "l360_reassign_on_screenpop";

    public static final boolean DEF_L360_ASSIGN_ON_SCREENPOP = false;
    public static final boolean DEF_L360_REASSIGN_ON_SCREENPOP = false;

    // Salesforce
    private static final String STR_SALESFORCE_USERNAME = "salesforce_username";
    public static final String STR_SALESFORCE_PASSWORD = "salesforce_password";
    public static final String STR_SALESFORCE_SECURITY_TOKEN = "salesforce_security_token";
    public static final String STR_SALESFORCE_CONSUMER_KEY = "salesforce_consumer_key";
    public static final String STR_SALESFORCE_CONSUMER_SECRET = "salesforce_consumer_secret";
    /**
     * The L360 screen-pop flags and this Salesforce email flag are also top-level names, each
     * defaulting to false when blank.
     */
    private static final String STR_SALESFORCE_EMAIL_ENABLED = "salesforce_email_enabled";

    public static final boolean DEF_SALESFORCE_EMAIL_ENABLED = false;

    // Live Person
    private static final String STR_LIVE_PERSON_ACCOUNT_ID = "live_person_account_id";
    private static final String STR_LIVE_PERSON_APP_KEY = "live_person_app_key";
    private static final String STR_LIVE_PERSON_APP_SECRET = "live_person_app_secret";
    private static final String STR_LIVE_PERSON_ACCESS_TOKEN = "live_person_access_token";
    /**
     * The five LivePerson fields are read and written together by getLivePersonAccountConfig and
     * setLivePersonAccountConfig.
     */
    private static final String STR_LIVE_PERSON_ACCESS_TOKEN_SECRET = "live_person_access_token_secret";

    //outbound_lines
    private static final String STR_OUTBOUND_LINES = "outbound_lines";
    private static final String STR_OUTBOUND_LINES_AUTO_CALLS_THRESHOLD = "auto_calls_threshold";
    private static final String STR_OUTBOUND_LINES_AUTO_CALLS_THRESHOLD_PATH = makePath(STR_OUTBOUND_LINES, STR_OUTBOUND_LINES_AUTO_CALLS_THRESHOLD);
    /**
     * Value 95 is seeded into documents filled from createDefaultValueMap, but
     * getAutoCallsThreshold returns DEF_OLD (100) when the element is empty. A domain whose
     * document was never filled therefore reads 100, and one that was filled reads 95.
     */
    private static final int DEF_NEW_OUTBOUND_LINES_AUTO_CALLS_THRESHOLD = 95;
    public static final int DEF_OLD_OUTBOUND_LINES_AUTO_CALLS_THRESHOLD = 100;

    // on_hold_recording
    private static final String STR_CONTINUE_ON_HOLD_RECORDING = "on_hold_recording";
    private static final String STR_CONTINUE_ON_HOLD_RECORDING_TYPE = "on_hold_recording_type";
    /**
     * The recording type is stored in on_hold_recording_type under on_hold_recording; it has no
     * seeded default and reads as NONE when blank.
     */
    private static final String STR_CONTINUE_ON_HOLD_RECORDING_PATH = makePath(STR_CONTINUE_ON_HOLD_RECORDING, STR_CONTINUE_ON_HOLD_RECORDING_TYPE);

    // preview_interrupt_options
    private static final String STR_PREIEW_INTERRUPT_OPTIONS = "preview_interrupt_options";

    // preview_interruptible_by_calls
    private static final String STR_PREVIEW_INTERRUPTIBLE_BY_CALLS = "preview_interruptible_by_calls";
    /**
     * Both preview options live under preview_interrupt_options, whose constant name is spelled as
     * it stands; both default to false when blank.
     */
    private static final String STR_PREVIEW_INTERRUPTIBLE_BY_CALLS_PATH = makePath(STR_PREIEW_INTERRUPT_OPTIONS, STR_PREVIEW_INTERRUPTIBLE_BY_CALLS);
    public static final boolean DEF_PREVIEW_INTERRUPTIBLE_BY_CALLS = false;

    // preview_interruptible_by_voicemails
    private static final String STR_PREVIEW_INTERRUPTIBLE_BY_VMS = "preview_interruptible_by_voicemails";
    private static final String STR_PREVIEW_INTERRUPTIBLE_BY_VMS_PATH = makePath(STR_PREIEW_INTERRUPT_OPTIONS, STR_PREVIEW_INTERRUPTIBLE_BY_VMS);
    public static final boolean DEF_PREVIEW_INTERRUPTIBLE_BY_VMS = false;

    // client app type
    public static final ClientAppType DEF_CLIENT_APP_TYPE = ClientAppType.JAVA;
    /**
     * Read by getClientAppTypeOverload and passed into AgentMiscConfig along with the client app
     * type.
     */
    private static final boolean DEF_CLIENT_APP_TYPE_OVERLOAD = false;
    private static final String STR_CLIENT_APP_TYPE = "client_app_type";
    private static final String STR_CLIENT_APP_TYPE_OVERLOAD = "overload";
    private static final String STR_CLIENT_APP_TYPE_VALUE = "value";
    private static final String STR_CLIENT_APP_TYPE_OVERLOAD_PATH = makePath(STR_CLIENT_APP_TYPE, STR_CLIENT_APP_TYPE_OVERLOAD);
    /**
     * Package visible, unlike the supervisor value path, so other classes in the package can
     * address the agent client app type directly.
     */
    static final String STR_CLIENT_APP_TYPE_VALUE_PATH = makePath(STR_CLIENT_APP_TYPE, STR_CLIENT_APP_TYPE_VALUE);

    // supervisor client app type
    public static final ClientAppType DEF_SUPERVISOR_APP_TYPE = ClientAppType.JAVA;
    private static final boolean DEF_SUPERVISOR_APP_TYPE_OVERLOAD = false;
    private static final String STR_SUPERVISOR_APP_TYPE = "supervisor_app_type";
    private static final String STR_SUPERVISOR_APP_TYPE_OVERLOAD = "overload";
    private static final String STR_SUPERVISOR_APP_TYPE_VALUE = "value";
    /**
     * The client and supervisor settings both use children named overload and value; only the
     * parent element tells them apart.
     */
    private static final String STR_SUPERVISOR_APP_TYPE_OVERLOAD_PATH = makePath(STR_SUPERVISOR_APP_TYPE, STR_SUPERVISOR_APP_TYPE_OVERLOAD);
    private static final String STR_SUPERVISOR_APP_TYPE_VALUE_PATH = makePath(STR_SUPERVISOR_APP_TYPE, STR_SUPERVISOR_APP_TYPE_VALUE);

    // web session expiration
    private static final String STR_WEB_SESSION_EXPIRATION_OPTIONS = "web_session_expiration_options";

    private static final String STR_WEB_SESSION_EXPIRATION_ENABLED = "web_session_expiration_enabled";
    public static final String STR_WEB_SESSION_EXPIRATION_ENABLED_PATH = makePath(STR_WEB_SESSION_EXPIRATION_OPTIONS, STR_WEB_SESSION_EXPIRATION_ENABLED);
    public static final boolean DEF_WEB_SESSION_EXPIRATION_ENABLED_FOR_OLD_DOMAINS = false;
    /**
     * Serves both as the getWebSessionExpirationEnabled fallback for a blank element and as the
     * value seeded by createDefaultValueMap.
     */
    public static final boolean DEF_WEB_SESSION_EXPIRATION_ENABLED = true;

    private static final String STR_WEB_SESSION_EXPIRATION_TIMEOUT = "web_session_expiration_timeout";
    private static final String STR_WEB_MAX_INACTIVE_TIME_PATH = makePath(STR_WEB_SESSION_EXPIRATION_OPTIONS, STR_WEB_SESSION_EXPIRATION_TIMEOUT);
    /**
     * 8 * 3600 * 1000 = 28,800,000 ms, eight hours; the L suffix makes the constant a long. It is
     * seeded into new documents.
     */
    public static final long DEF_WEB_MAX_INACTIVE_TIME = 8 * 3600 * 1000L;

    private static final String STR_WEB_WARN_TIME_BEFORE_SESSION_EXPIRATION = "web_warn_time_before_session_expiration";
    private static final String STR_WEB_WARN_TIME_BEFORE_SESSION_EXPIRATION_PATH = makePath(STR_WEB_SESSION_EXPIRATION_OPTIONS, STR_WEB_WARN_TIME_BEFORE_SESSION_EXPIRATION);
    /**
     * 20 * 60 * 1000 = 1,200,000 ms, twenty minutes. It is not seeded, so
     * getWebWarnTimeBeforeExpiration returns it when the element is missing or unparsable.
     */
    public static final long DEF_WEB_WARN_TIME_BEFORE_SESSION_EXPIRATION = 20 * 60 * 1000L;

    public static final String STR_TIME_ZONE_DIALING = "time_zone_dialing";
    public static final String STR_TIME_ZONE_ASSIGNMENT = "time_zone_assignment";
    public static final String STR_STATE_DIALING_RULE = "state_dialing_rule";

    /**
     * Public so callers can address these two dialing settings by path; both are seeded with the
     * name of their enum's getDefault() value.
     */
    public static final String STR_TIME_ZONE_ASSIGNMENT_PATH = makePath(STR_TIME_ZONE_DIALING, STR_TIME_ZONE_ASSIGNMENT);
    public static final String STR_STATE_DIALING_RULE_PATH = makePath(STR_TIME_ZONE_DIALING, STR_STATE_DIALING_RULE);

    @Override
    protected void initDefaultVals() {
        // Writes every default unconditionally, replacing whatever is already stored. Because the
        // catch is outside the loop, one failed write is logged and ends the loop, so the entries
        // after it, in the HashMap's unspecified order, are not written.
        try {
            Map<String, String> defaultValues = createDefaultValueMap();
            for (Map.Entry<String, String> entry : defaultValues.entrySet()) {
                String item = entry.getKey();
                setElemValue(item, entry.getValue());
            }
        } catch (XMLConfig.XMLConfigException ex) {
            log.error(ex);
        }
    }

    /**
     * Creates a new DomainConfig object.
     *
     * @param aConfig a <code>String</code> entry.
     * @exception XMLConfigException if an error occurs.
     */
    public DomainConfig(String aConfig) throws XMLConfigException {
        // Uses the class-wide LOG; the package-private constructor below takes any other logger.
        this(aConfig, LOG);
    }

    /**
     * With custom logger
     */
    DomainConfig(String aConfig, Logger _log) throws XMLConfigException {
        // The superclass parses the XML text first; the logger field is set only after that call
        // returns.
        super(aConfig);
        log = _log;
    }

    private int getIntValue(String path, int defaultValue) throws XMLConfigException {
        // A null message makes the three-argument form build one from the path.
        return getIntValue(path, null, defaultValue);
    };
    private int getIntValue(String path, String errorMessage, int defaultValue) throws XMLConfigException {
        // Failures of getElemValue propagate as XMLConfigException; only parse errors become the
        // default. Integer.parseInt also rejects null and the empty string, so a missing element
        // logs an error and yields the default. Example: stored text "20s" with a null message
        // logs Invalid integer value for the path, Value="20s", and returns defaultValue.
        String s = getElemValue(path);
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException ex) {
            handleConfigException(errorMessage == null ? String.format("Invalid integer value for %1$s", path) : errorMessage, s);
        }
        return defaultValue;
    }

    private long getLongValue(String path, long defaultValue) throws XMLConfigException {
        return getLongValue(path, null, defaultValue);
    };
    private long getLongValue(String path, String errorMessage, long defaultValue) throws XMLConfigException {
        // Same flow as getIntValue with Long.parseLong: missing, blank or non-numeric text logs an
        // error and returns defaultValue, while read failures still throw XMLConfigException.
        String s = getElemValue(path);
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException ex) {
            handleConfigException(errorMessage == null ? String.format("Invalid long value for %1$s", path) : errorMessage, s);
        }
        return defaultValue;
    }

    private boolean getBooleanValue(String path, boolean defaultValue) {
        try {
            String s = getElemValue(path);
            // Blank text returns the default without logging. Any other text goes to
            // Boolean.parseBoolean, which yields true only for "true" in any letter case, so "yes"
            // or "1" reads as false rather than as the default.
            if (StrUtils.isBlank(s)) {
                return defaultValue;
            }
            return Boolean.parseBoolean(s);
        } catch (XMLConfigException e) {
            // The checked exception is rethrown unchecked so boolean getters need no throws
            // clause; callers see IllegalStateException instead.
            throw new IllegalStateException("Bad XML internal state", e); //should not happen!
        }
    }

    private String getStringValue(String path) {
        try {
            // Returns the stored text as is, with no default and no blank handling; read failures
            // become IllegalStateException, which getLivePersonAccountConfig and getLocalization
            // catch.
            return getElemValue(path);
        } catch (XMLConfigException e) {
            throw new IllegalStateException("Bad XML internal state", e); //should not happen!
        }
    }

    private byte[] getByteArray(String path) {
        try {
            String s = getElemValue(path);
            // Blank text maps to null instead of an empty array, and non-blank text is decoded
            // from Base64.
            if (StrUtils.isBlank(s)) {
                return null;
            }
            return Base64.decode(s);
        } catch (XMLConfigException e) {
            throw new IllegalStateException("Bad XML internal state", e); //should not happen!
        }
    }

    private void setByteArray(String path, byte[] value) throws XMLConfigException {
        // A null array is passed on as null; otherwise the bytes are stored Base64 encoded,
        // matching what getByteArray decodes.
        String s = value != null ? Base64.encode(value) : null;
        setElemValue(path, s);
    }

    public int getSpeedOfAnswer() throws XMLConfigException {
        // Passes a fixed message so a parse failure logs "Error converting speed_of_answer to
        // integer. Returning default value." with the bad text appended.
        return getIntValue(STR_SPEED_OF_ANSWER_PATH, "Error converting speed_of_answer to integer. Returning default value.",
                DEF_SPEED_OF_ANSWER);
    }
    public void setSpeedOfAnswer(int value) throws XMLConfigException {
        // Stored in milliseconds, the same unit the getter returns.
        setElemValue(STR_SPEED_OF_ANSWER_PATH, String.valueOf(value));
    }

    public int getMinimumTime() throws XMLConfigException {
        // Same pattern as getSpeedOfAnswer with its own message and the 5000 ms default.
        return getIntValue(STR_MINIMUM_TIME_PATH, "Error converting minimum_time to integer. Returning default value.",
                                DEF_MINIMUM_TIME);
    }
    public void setMinimumTime(int value) throws XMLConfigException {
        setElemValue(STR_MINIMUM_TIME_PATH, String.valueOf(value));
    }

    public boolean getQCBOption() {
        // Blank returns false; any non-blank text other than "true" also returns false.
        return getBooleanValue(STR_QCB_OPTION_PATH, DEF_QCB_OPTION);
    }
    public void setQCBOption(boolean value) throws XMLConfigException {
        setElemValue(STR_QCB_OPTION_PATH, String.valueOf(value));
    }

    public int getInternalCallQueueTimeOut() throws XMLConfigException
    {
        // Missing or non-numeric text returns 20 after logging; read failures propagate to the
        // caller.
        return getIntValue(STR_INT_CALL_QUEUE_TO_PATH, DEF_INT_CALL_QUEUE_TO);
    }

    public void setInternalCallQueueTimeOut(int val) throws XMLConfigException
    {
        setElemValue(STR_INT_CALL_QUEUE_TO_PATH, String.valueOf(val));
    }

    public boolean getInternalCallTransferSkillVm() throws XMLConfigException
    {
        // getBooleanValue never throws XMLConfigException, so the declared exception cannot come
        // from this body.
        return getBooleanValue(STR_INT_CALL_TRANSFER_SKILL_VM_PATH, DEF_INT_CALL_TRANSFER_SKILL_VM);
    }

    public void setInternalCallTransferSkillVm(boolean val) throws XMLConfigException
    {
        setElemValue(STR_INT_CALL_TRANSFER_SKILL_VM_PATH, String.valueOf(val));
    }

    public int getVmRingTimeout() throws XMLConfigException
    {
        // Missing or non-numeric text returns 20 after logging.
        return getIntValue(STR_VM_RING_TIMEOUT_PATH, DEF_VM_RING_TIMEOUT);
    }

    public void setVmRingTimeout(int val) throws XMLConfigException
    {
        setElemValue(STR_VM_RING_TIMEOUT_PATH, String.valueOf(val));
    }

    public boolean getSendInitialEmail()
    {
        // Blank returns false, matching the seeded value.
        return getBooleanValue(STR_EMAIL_SEND_INITIAL_PATH, DEF_EMAIL_SEND_INITIAL);
    }

    public void setSendInitialEmail(boolean val)
    {
        // Unlike the other setters this one logs the failure before rethrowing it as
        // IllegalStateException.
        try {
            setElemValue(STR_EMAIL_SEND_INITIAL_PATH, String.valueOf(val));
        } catch (XMLConfigException e) {
            log.error("Bad XmL!", e); //Should not happen!
            throw new IllegalStateException("Bad XML internal state", e);
        }
    }

    public int getEmailLineUtilizationThreshold()
    {
        try {
            // getIntValue already turns parse errors into the default; this catch only sees
            // failures from getElemValue, logs the path and returns 80 as well.
            return getIntValue(STR_EMAIL_LINE_UTILIZATION_THRESHOLD_PATH, DEF_EMAIL_LINE_UTILIZATION_THRESHOLD);
        } catch (XMLConfigException e) {
            handleConfigException(STR_EMAIL_LINE_UTILIZATION_THRESHOLD_PATH);
            return DEF_EMAIL_LINE_UTILIZATION_THRESHOLD;
        }
    }

    public void setEmailLineUtilizationThreshold(int threshold)
    {
        try {
            setElemValue(STR_EMAIL_LINE_UTILIZATION_THRESHOLD_PATH, String.valueOf(threshold));
        } catch (XMLConfigException e) {
            throw new IllegalStateException("Bad XML internal state", e); //should not happen!
        }
    }

    public String getEmailLineUtilizationEmails()
    {
        try {
            // Returns the raw stored text, which can hold several addresses in whatever form the
            // writer used; on a read failure the path is logged and an empty string returned.
            return getElemValue(STR_EMAIL_LINE_UTILIZATION_EMAILS_PATH);
        } catch (XMLConfigException e) {
            handleConfigException(STR_EMAIL_LINE_UTILIZATION_EMAILS_PATH);
            return "";
        }
    }

    public void setEmailLineUtilizationEmails(String emails)
    {
        try {
            setElemValue(STR_EMAIL_LINE_UTILIZATION_EMAILS_PATH, emails);
        } catch (XMLConfigException e) {
            throw new IllegalStateException("Bad XML internal state", e); //should not happen!
        }
    }

    public boolean getReasonCodesEnabled()
    {
        // Blank returns false, the same value createDefaultValueMap seeds.
        return getBooleanValue(STR_REASON_CODES_ENABLED_PATH, false);
    }

    public void setReasonCodesEnabled(boolean enabled)
    {
        try {
            setElemValue(STR_REASON_CODES_ENABLED_PATH, String.valueOf(enabled));
        } catch (XMLConfigException e) {
            throw new IllegalStateException("Bad XML internal state", e); //should not happen!
        }
    }

    public boolean getShowDialAttempts()
    {
        // Blank returns false; this value also flows into getAgentMiscConfig.
        return getBooleanValue(STR_SHOW_DIAL_ATTEMPTS_PATH, DEF_SHOW_DIAL_ATTEMPTS);
    }

    public void setShowDialAttempts(boolean enabled)
    {
        try {
            setElemValue(STR_SHOW_DIAL_ATTEMPTS_PATH, String.valueOf(enabled));
        } catch (XMLConfigException e) {
            throw new IllegalStateException("Bad XML internal state", e); //should not happen!
        }
    }

    public boolean getIsEnhancedCallLoggingEnabled()
    {
        // Uses the bare element name, so the flag is a top-level entry. A blank element reads
        // false, although new documents are seeded with true.
        return getBooleanValue(STR_ENHANCED_CALL_LOGGING, DEF_ENHANCED_CALL_LOGGING);
    }

    public void setIsEnhancedCallLoggingEnabled(boolean enabled)
    {
        try {
            setElemValue(STR_ENHANCED_CALL_LOGGING, String.valueOf(enabled));
        } catch (XMLConfigException e) {
            throw new IllegalStateException("Bad XML internal state", e); //should not happen!
        }
    }

    public long getDefCampaignForManualCalls()
    {
        try {
            // The int default 0 is widened to long; non-numeric text logs an error and returns 0.
            return getLongValue(STR_DEFAULT_CAMPAIGN_PATH, DEF_CAMPAIGN_FOR_MANUAL_CALLS);
        } catch (XMLConfigException e) {
            // Only getElemValue failures reach this catch; the logged value is empty because
            // nothing was read.
            handleConfigException("Exception while getting default campaign for manual calls.", "");
            return DEF_CAMPAIGN_FOR_MANUAL_CALLS;
        }
    }

    public void setDefCampaignForManualCalls(long campaign)
    {
        try {
            setElemValue(STR_DEFAULT_CAMPAIGN_PATH, String.valueOf(campaign));
        } catch (XMLConfigException e) {
            throw new IllegalStateException("Bad XML internal state", e); //should not happen!
        }
    }

    public AssociatingManualCallMode getAssociatingManualCallMode()
    {
        String mode;
        try {
            // Read failures become IllegalStateException before any parsing is tried.
            mode = getElemValue(STR_ASSOCIATING_MANUAL_CALLS_MODE_PATH);
        } catch (XMLConfigException e) {
            throw new IllegalStateException("Bad XML internal state", e); //should not happen!
        }
        try {
            // valueOf is case sensitive: null throws NullPointerException and an unknown name
            // throws IllegalArgumentException, and both are caught as RuntimeException, logged,
            // and replaced by SELECT_MANUALLY. Example: stored "use_default" falls back to
            // SELECT_MANUALLY.
            return AssociatingManualCallMode.valueOf(mode);
        } catch (RuntimeException e) {
            handleConfigException("Invalid enum value for mode", mode);
        }
        return DEF_ASSOCIATING_MANUAL_CALLS_MODE;
    }

    public void setAssociatingManualCallMode(AssociatingManualCallMode mode)
    {
        try {
            // Stores the constant's name so the getter's valueOf reads it back; a null mode throws
            // NullPointerException before anything is written.
            setElemValue(STR_ASSOCIATING_MANUAL_CALLS_MODE_PATH, mode.name());
        } catch (XMLConfigException e) {
            throw new IllegalStateException("Bad XML internal state", e); //should not happen!
        }
    }

    public boolean getMaySelectNone()
    {
        // Blank returns true, the same as the seeded value.
        return getBooleanValue(STR_MAY_SELECT_NONE_PATH, DEF_MAY_SELECT_NONE);
    }

    public void setMaySelectNone(boolean enabled)
    {
        try {
            setElemValue(STR_MAY_SELECT_NONE_PATH, String.valueOf(enabled));
        } catch (XMLConfigException e) {
            throw new IllegalStateException("Bad XML internal state", e); //should not happen!
        }
    }

    public boolean getDialpadBeforeConnection()
    {
        // Top-level element name, not a path; blank reads false.
        return getBooleanValue(STR_DIALPAD_BEFORE_CONNECTION, DEF_DIALPAD_BEFORE_CONNECTION);
    }

    public void setDialpadBeforeConnection(boolean val) throws XMLConfigException
    {
        setElemValue(STR_DIALPAD_BEFORE_CONNECTION, String.valueOf(val));
    }

    public AgentMiscConfig getAgentMiscConfig() {
        // Four independent reads, each applying its own default, so a bad client app type does not
        // affect the other three fields.
        boolean showDialAttempts = getShowDialAttempts();
        boolean dialpadBeforeConnection = getDialpadBeforeConnection();
        boolean clientAppTypeOverload = getClientAppTypeOverload();
        ClientAppType clientAppType = getClientAppType();
        return new AgentMiscConfig(showDialAttempts, dialpadBeforeConnection, clientAppTypeOverload, clientAppType);
    }

    public TimeZone getDefaultTimeZone()
    {
        try {
            String tzId = getElemValue(STR_DEFAULT_TIME_ZONE_DEFAULT_TIME_ZONE_ID_PATH);
            // Null or empty text returns the shared US/Pacific instance. A non-empty ID goes to
            // TimeZone.getTimeZone, which returns GMT for an ID it does not recognise, so a
            // misspelled ID reads as GMT rather than the default.
            if (tzId != null && tzId.length() > 0) {
                return TimeZone.getTimeZone(tzId);
            } else {
                return DEF_DEFAULT_TIME_ZONE_DEFAULT_TIME_ZONE;
            }
        } catch (XMLConfigException e) {
            throw new IllegalStateException("Bad XML internal state", e); //should not happen!
        }
    }

    public void setDefaultTimeZone(TimeZone timeZone)
    {
        try {
            // Stores the zone's ID, which getDefaultTimeZone resolves again; a null zone throws
            // NullPointerException.
            setElemValue(STR_DEFAULT_TIME_ZONE_DEFAULT_TIME_ZONE_ID_PATH, timeZone.getID());
        } catch (XMLConfigException e) {
            throw new IllegalStateException("Bad XML internal state", e); //should not happen!
        }
    }

    public void getDnisPrefixesForAni(Map<String, String> destination) {
        // Cleared first, so when the container element is missing the caller ends up with an empty
        // map rather than its old contents.
        destination.clear();
        Element elem;
        try {
            elem = getElemByPath(STR_DNIS_PREFIXES_FOR_ANI, false);
            // Child nodes can include text or comment nodes; each one that is not an Element fails
            // the cast below, is logged and skipped, and the loop continues with the next node.
            NodeList entries = elem.getChildNodes();
            for(int i=0; i<entries.getLength(); i++) {
                try {
                    Element entry = (Element) entries.item(i);
                    // Keyed by prefix, so a later entry with the same prefix overwrites an earlier
                    // one. A missing attribute comes back from the DOM as an empty string.
                    destination.put(entry.getAttribute(STR_DNIS_PREFIX), entry.getAttribute(STR_ANI));
                } catch (ClassCastException e) {
                    handleConfigException("invalid configuration element: " + entries.item(i), entries.item(i).getNodeValue());
                }
            }
        } catch (XMLConfig.DuplicatePathException e) {
            //should not happen!
            handleConfigException("Failed to get DNIS prefixes");
        } catch (XMLConfig.ElementNotExistException e) {
            //means empty configuration
        }
    }

    public void setDnisPrefixesForAni(Map<String,String> source) {
        //remove previous configuration
        try {
            Element elem;
            elem = getElemByPath(STR_DNIS_PREFIXES_FOR_ANI, false);
            // The whole container, with all its entries, is removed, so saving replaces the
            // mapping instead of merging with it.
            elem.getParentNode().removeChild(elem);
        } catch (XMLConfig.DuplicatePathException e) {
            log.error("Failed to remove " + STR_DNIS_PREFIXES_FOR_ANI, e);
            throw new IllegalStateException("Bad XML internal state. Failed to remove " + STR_DNIS_PREFIXES_FOR_ANI, e);
        } catch (XMLConfig.ElementNotExistException e) {
            //nothing to remove
        }
        // An empty source leaves no container at all, which getDnisPrefixesForAni reads as an
        // empty mapping.
        if(source.size() > 0) {
            try {
                Element elem;
                // Requested with the flag set to true after the old container was removed, so the
                // lookup has to supply a fresh element to append to.
                elem = getElemByPath(STR_DNIS_PREFIXES_FOR_ANI, true);
                for (Map.Entry<String, String> entry : source.entrySet()) {
                    // Each pair becomes one entry element; for example key "44" with value "100"
                    // is written as an entry with prefix="44" and ani="100".
                    Element xmlEntry = createElement(STR_DNIS_PREFIX_ENTRY);
                    xmlEntry.setAttribute(STR_DNIS_PREFIX, entry.getKey());
                    xmlEntry.setAttribute(STR_ANI, entry.getValue());
                    elem.appendChild(xmlEntry);
                }
            } catch (XMLConfigException e) {
                log.error("Failed to save " + STR_DNIS_PREFIXES_FOR_ANI, e);
                throw new IllegalStateException("Bad XML internal state. Failed to save " + STR_DNIS_PREFIXES_FOR_ANI, e);
            }
        }
    }

    public int getLongCallDuration() throws XMLConfigException
    {
        // Missing or non-numeric text returns 600 after logging, since this value is not seeded.
        return getIntValue(STR_LONG_CALL_DURATION_PATH, DEF_LONG_CALL_DURATION);
    }

    public void setLongCallDuration(int interval)
    {
        try {
            setElemValue(STR_LONG_CALL_DURATION_PATH, String.valueOf(interval));
        } catch (XMLConfigException e) {
            throw new IllegalStateException("Bad XML internal state", e); //should not happen!
        }
    }

    public int getShortCallDuration() throws XMLConfigException
    {
        // Returns 10 when the text does not parse; new documents are seeded with 10.
        return getIntValue(STR_SHORT_CALL_DURATION_PATH, DEF_SHORT_CALL_DURATION);
    }

    public void setShortCallDuration(int interval)
    {
        try {
            setElemValue(STR_SHORT_CALL_DURATION_PATH, String.valueOf(interval));
        } catch (XMLConfigException e) {
            throw new IllegalStateException("Bad XML internal state", e); //should not happen!
        }
    }

    public int getLongACWTime() throws XMLConfigException
    {
        // Not seeded, so a missing element logs an error and returns 600.
        return getIntValue(STR_LONG_ACW_TIME_PATH, DEF_LONG_ACW_TIME);
    }

    public void setLongACWTime(int interval)
    {
        try {
            setElemValue(STR_LONG_ACW_TIME_PATH, String.valueOf(interval));
        } catch (XMLConfigException e) {
            throw new IllegalStateException("Bad XML internal state", e); //should not happen!
        }
    }

    public int getShortACWTime() throws XMLConfigException
    {
        // Seeded with 0, which is also the fallback.
        return getIntValue(STR_SHORT_ACW_TIME_PATH, DEF_SHORT_ACW_TIME);
    }

    public void setShortACWTime(int interval)
    {
        try {
            setElemValue(STR_SHORT_ACW_TIME_PATH, String.valueOf(interval));
        } catch (XMLConfigException e) {
            throw new IllegalStateException("Bad XML internal state", e); //should not happen!
        }
    }

    public int getLongHoldDuration() throws XMLConfigException
    {
        // Seeded with 300, which is also the fallback.
        return getIntValue(STR_LONG_HOLD_DURATION_PATH, DEF_LONG_HOLD_DURATION);
    }

    public void setLongHoldDuration(int interval)
    {
        try {
            setElemValue(STR_LONG_HOLD_DURATION_PATH, String.valueOf(interval));
        } catch (XMLConfigException e) {
            throw new IllegalStateException("Bad XML internal state", e); //should not happen!
        }
    }

    public int getLongParkDuration() throws XMLConfigException
    {
        // Seeded with 300, which is also the fallback.
        return getIntValue(STR_LONG_PARK_DURATION_PATH, DEF_LONG_PARK_DURATION);
    }

    public void setLongParkDuration(int interval)
    {
        try {
            setElemValue(STR_LONG_PARK_DURATION_PATH, String.valueOf(interval));
        } catch (XMLConfigException e) {
            throw new IllegalStateException("Bad XML internal state", e); //should not happen!
        }
    }

    public String getMaintenanceNoticeNotificationEmails()
    {
        try {
            // No default is seeded; a blank element comes back as whatever getElemValue returns
            // for it.
            return getElemValue(STR_MAINTENANCE_NOTICE_NOTIFICATION_EMAILS_PATH);
        } catch (XMLConfigException e) {
            handleConfigException(STR_MAINTENANCE_NOTICE_NOTIFICATION_EMAILS_PATH);
            return "";
        }
    }

    public void setMaintenanceNoticeNotificationEmails(String emails)
    {
        try {
            setElemValue(STR_MAINTENANCE_NOTICE_NOTIFICATION_EMAILS_PATH, emails);
        } catch (XMLConfigException e) {
            throw new IllegalStateException("Bad XML internal state", e); //should not happen!
        }
    }

    public String getL360Username() {
        try {
            // Top-level element name; the stored text is returned as is.
            return getElemValue(STR_L360_USERNAME);
        } catch (XMLConfigException e) {
            throw new IllegalStateException("Bad XML internal state", e); //should not happen!
        }
    }

    public void setL360Username(String value) {
        try {
            setElemValue(STR_L360_USERNAME, value);
        } catch (XMLConfigException e) {
            throw new IllegalStateException("Bad XML internal state", e); //should not happen!
        }
    }

    public byte[] getL360Password() {
        // Base64 text decoded to bytes, or null when nothing is stored.
        return getByteArray(STR_L360_PASSWORD);
    }

    public void setL360Password(byte[] value) {
        try {
            // A null value is passed to setElemValue as null rather than encoded.
            setByteArray(STR_L360_PASSWORD, value);
        } catch (XMLConfigException e) {
            throw new IllegalStateException("Bad XML internal state", e); //should not happen!
        }
    }

    public boolean getL360AssignOnScreenPop()
    {
        return getBooleanValue(STR_L360_ASSIGN_ON_SCREENPOP, DEF_L360_ASSIGN_ON_SCREENPOP);
    }

    public void setL360AssignOnScreenPop(boolean val) throws XMLConfigException
    {
        setElemValue(STR_L360_ASSIGN_ON_SCREENPOP, String.valueOf(val));
    }

    public boolean getL360ReassignOnScreenPop()
    {
        return getBooleanValue(STR_L360_REASSIGN_ON_SCREENPOP, DEF_L360_REASSIGN_ON_SCREENPOP);
    }

    public void setL360ReassignOnScreenPop(boolean val) throws XMLConfigException
    {
        setElemValue(STR_L360_REASSIGN_ON_SCREENPOP, String.valueOf(val));
    }

    public String getSalesforceUsername() {
        try {
            return getElemValue(STR_SALESFORCE_USERNAME);
        } catch (XMLConfigException e) {
            throw new IllegalStateException("Bad XML internal state", e); //should not happen!
        }
    }

    public void setSalesforceUsername(String value) {
        try {
            setElemValue(STR_SALESFORCE_USERNAME, value);
        } catch (XMLConfigException e) {
            throw new IllegalStateException("Bad XML internal state", e); //should not happen!
        }
    }

    public byte[] getSalesforcePassword() {
        // Same storage as the L360 password: Base64 text under a top-level name, null when blank.
        return getByteArray(STR_SALESFORCE_PASSWORD);
    }

    public void setSalesforcePassword(byte[] value) {
        try {
            setByteArray(STR_SALESFORCE_PASSWORD, value);
        } catch (XMLConfigException e) {
            throw new IllegalStateException("Bad XML internal state", e); //should not happen!
        }
    }

    public byte[] getSalesforceSecurityToken() {
        return getByteArray(STR_SALESFORCE_SECURITY_TOKEN);
    }

    public void setSalesforceSecurityToken(byte[] value) {
        try {
            setByteArray(STR_SALESFORCE_SECURITY_TOKEN, value);
        } catch (XMLConfigException e) {
            throw new IllegalStateException("Bad XML internal state", e); //should not happen!
        }
    }

    public byte[] getSalesforceConsumerKey() {
        return getByteArray(STR_SALESFORCE_CONSUMER_KEY);
    }

    public void setSalesforceConsumerKey(byte[] value) {
        try {
            setByteArray(STR_SALESFORCE_CONSUMER_KEY, value);
        } catch (XMLConfigException e) {
            throw new IllegalStateException("Bad XML internal state", e); //should not happen!
        }
    }

    public byte[] getSalesforceConsumerSecret() {
        return getByteArray(STR_SALESFORCE_CONSUMER_SECRET);
    }

    public void setSalesforceConsumerSecret(byte[] value) {
        try {
            setByteArray(STR_SALESFORCE_CONSUMER_SECRET, value);
        } catch (XMLConfigException e) {
            throw new IllegalStateException("Bad XML internal state", e); //should not happen!
        }
    }

    public boolean getSalesforceEmailEnabled() {
        // Blank returns false.
        return getBooleanValue(STR_SALESFORCE_EMAIL_ENABLED, DEF_SALESFORCE_EMAIL_ENABLED);
    }

    public void setSalesforceEmailEnabled(boolean val) throws XMLConfigException {
        setElemValue(STR_SALESFORCE_EMAIL_ENABLED, String.valueOf(val));
    }

    public LivePersonAccountConfig getLivePersonAccountConfig() {
        try {
            // getStringValue rethrows read failures as IllegalStateException, caught below, so any
            // one failed field makes the whole method return null; callers must handle a null
            // result.
            String accountId = getStringValue(STR_LIVE_PERSON_ACCOUNT_ID);
            String appKey = getStringValue(STR_LIVE_PERSON_APP_KEY);
            String appSecret = getStringValue(STR_LIVE_PERSON_APP_SECRET);
            String accessToken = getStringValue(STR_LIVE_PERSON_ACCESS_TOKEN);
            String accessTokenSecret = getStringValue(STR_LIVE_PERSON_ACCESS_TOKEN_SECRET);
            return new LivePersonAccountConfig(accountId, appKey, appSecret, accessToken, accessTokenSecret);
        } catch (IllegalStateException e) {
            log.error("Can't complete getLivePersonAccountConfig(), will return null value for configuration.");
        }
        return null;
    }

    public void setLivePersonAccountConfig(LivePersonAccountConfig config) throws XMLConfigException {
        // Written in this order with no rollback: if one write throws, the fields before it stay
        // written. A null config throws NullPointerException before the first write.
        setElemValue(STR_LIVE_PERSON_ACCOUNT_ID, config.getAccountId());
        setElemValue(STR_LIVE_PERSON_APP_KEY, config.getAppKey());
        setElemValue(STR_LIVE_PERSON_APP_SECRET, config.getAppSecret());
        setElemValue(STR_LIVE_PERSON_ACCESS_TOKEN, config.getAccessToken());
        setElemValue(STR_LIVE_PERSON_ACCESS_TOKEN_SECRET, config.getAccessTokenSecret());
    }

    private void handleConfigException(String message, String value) {
        // Appends the offending value in quotes. Example: message "Invalid enum value for mode"
        // and value "X" log Invalid enum value for mode. Value="X".
        log.error(String.format("%1$s. Value=\"%2$s\"", message, value));
    }

    private void handleConfigException(String message) {
        // Logs only the message, for cases where no value was read.
        log.error(message);
    }

    /**
     * Default values of the domain configuration, keyed by XML path.
     */
    private static final Map<String, String> createDefaultValueMap() {
        // A new map is built on every call, holding 22 path and value pairs. Settings not listed
        // here, such as qcb_option, long_call_duration, long_acw_time, the email threshold and the
        // warn time, fall back to their getter defaults instead.
        Map<String, String> defaultValues = new HashMap<String, String>();
        defaultValues.put(STR_ASSOCIATING_MANUAL_CALLS_MODE_PATH, DEF_ASSOCIATING_MANUAL_CALLS_MODE.name());
        defaultValues.put(STR_DEFAULT_CAMPAIGN_PATH, String.valueOf(DEF_CAMPAIGN_FOR_MANUAL_CALLS));
        defaultValues.put(STR_INT_CALL_QUEUE_TO_PATH, String.valueOf(DEF_INT_CALL_QUEUE_TO));
        defaultValues.put(STR_INT_CALL_TRANSFER_SKILL_VM_PATH, String.valueOf(DEF_INT_CALL_TRANSFER_SKILL_VM));
        defaultValues.put(STR_LONG_HOLD_DURATION_PATH, String.valueOf(DEF_LONG_HOLD_DURATION));
        defaultValues.put(STR_LONG_PARK_DURATION_PATH, String.valueOf(DEF_LONG_PARK_DURATION));
        defaultValues.put(STR_MAY_SELECT_NONE_PATH, String.valueOf(DEF_MAY_SELECT_NONE));
        defaultValues.put(STR_MINIMUM_TIME_PATH, String.valueOf(DEF_MINIMUM_TIME));
        defaultValues.put(STR_REASON_CODES_ENABLED_PATH, String.valueOf(DEF_REASON_CODE_ENABLED));
        defaultValues.put(STR_EMAIL_SEND_INITIAL_PATH, String.valueOf(DEF_EMAIL_SEND_INITIAL));
        defaultValues.put(STR_SHORT_ACW_TIME_PATH, String.valueOf(DEF_SHORT_ACW_TIME));
        defaultValues.put(STR_SHORT_CALL_DURATION_PATH, String.valueOf(DEF_SHORT_CALL_DURATION));
        defaultValues.put(STR_SHOW_DIAL_ATTEMPTS_PATH, String.valueOf(DEF_SHOW_DIAL_ATTEMPTS));
        defaultValues.put(STR_SPEED_OF_ANSWER_PATH, String.valueOf(DEF_SPEED_OF_ANSWER));
        defaultValues.put(STR_VM_RING_TIMEOUT_PATH, String.valueOf(DEF_VM_RING_TIMEOUT));
        defaultValues.put(STR_DEFAULT_TIME_ZONE_DEFAULT_TIME_ZONE_ID_PATH, DEF_DEFAULT_TIME_ZONE_ID);
        defaultValues.put(STR_OUTBOUND_LINES_AUTO_CALLS_THRESHOLD_PATH, String.valueOf(DEF_NEW_OUTBOUND_LINES_AUTO_CALLS_THRESHOLD));
        // Seeds true for this top-level flag, although its getter returns false for a blank
        // element.
        defaultValues.put(STR_ENHANCED_CALL_LOGGING, String.valueOf(DEF_NEW_DOMAIN_ENHANCED_CALL_LOGGING));
        defaultValues.put(STR_WEB_SESSION_EXPIRATION_ENABLED_PATH, String.valueOf(DEF_WEB_SESSION_EXPIRATION_ENABLED));
        defaultValues.put(STR_WEB_MAX_INACTIVE_TIME_PATH, String.valueOf(DEF_WEB_MAX_INACTIVE_TIME));
        // Stored by name() so the getters' valueOf calls can read them back; the same getDefault
        // values are the getters' fallbacks.
        defaultValues.put(STR_TIME_ZONE_ASSIGNMENT_PATH, TimeZoneAssignment.getDefault().name());
        defaultValues.put(STR_STATE_DIALING_RULE_PATH, StateDialingRule.getDefault().name());
        return defaultValues;
    }

    public final boolean updateDefaultSettings( ) throws XMLConfigException
    {
        // Fills gaps without touching configured values, unlike initDefaultVals, which overwrites
        // everything.
        Map<String, String> defaultValues = createDefaultValueMap();
        boolean result = false;
        for (Map.Entry<String, String> entry : defaultValues.entrySet()) {
            String item = entry.getKey();
            String value = getElemValue(item);
            // Only blank values are replaced. Example: an empty auto_calls_threshold becomes "95"
            // and sets result to true, while a stored "100" is left alone.
            if (StrUtils.isBlank(value)) {
                setElemValue(item, entry.getValue());
                log.info("The value of \"" + item + "\" is updated to \" " + entry.getValue() + "\"");
                result = true;
            }
        }
        // True when at least one default was written.
        return result;
    }

    public int getAutoCallsThreshold() {
        try {
            String thresholdStr = getElemValue(STR_OUTBOUND_LINES_AUTO_CALLS_THRESHOLD_PATH);
            // Empty text returns 100, not the seeded 95. Non-numeric text is not caught here, so
            // the NumberFormatException from Integer.valueOf reaches the caller.
            if (thresholdStr != null && thresholdStr.length() > 0) {
                return Integer.valueOf(thresholdStr);
            } else {
                return DEF_OLD_OUTBOUND_LINES_AUTO_CALLS_THRESHOLD;
            }
        } catch (XMLConfigException e) {
            throw new IllegalStateException("Bad XML internal state", e); //should not happen!
        }
    }

    public void setAutoCallsThreshold(int threshold)
    {
        try {
            setElemValue(STR_OUTBOUND_LINES_AUTO_CALLS_THRESHOLD_PATH, String.valueOf(threshold));
        } catch (XMLConfigException e) {
            throw new IllegalStateException("Bad XML internal state", e); //should not happen!
        }
    }

    public String getPasswordChangedNotificationEmails()
    {
        try {
            // Returns the stored list as is; on a read failure the path is logged and an empty
            // string returned.
            return getElemValue(STR_PASSWORD_CHANGED_NOTIFICATION_EMAILS_PATH);
        } catch (XMLConfigException e) {
            handleConfigException(STR_PASSWORD_CHANGED_NOTIFICATION_EMAILS_PATH);
            return "";
        }
    }

    public void setPasswordChangedNotificationEmails(String emails)
    {
        try {
            setElemValue(STR_PASSWORD_CHANGED_NOTIFICATION_EMAILS_PATH, emails);
        } catch (XMLConfigException e) {
            throw new IllegalStateException("Bad XML internal state", e);
        }
    }

    public String getLoginPstnNotificationEmails()
    {
        try {
            // Same pattern as the other notification lists.
            return getElemValue(STR_PSTN_LOGIN_NOTIFICATION_EMAILS_PATH);
        } catch (XMLConfigException e) {
            handleConfigException(STR_PSTN_LOGIN_NOTIFICATION_EMAILS_PATH);
            return "";
        }
    }

    public void setLoginPstnNotificationEmails(String emails)
    {
        try {
            setElemValue(STR_PSTN_LOGIN_NOTIFICATION_EMAILS_PATH, emails);
        } catch (XMLConfigException e) {
            throw new IllegalStateException("Bad XML internal state", e);
        }
    }

    public RecordOnHoldType getOnHoldRecordingType()
    {
        try {
            String recStr = getElemValue(STR_CONTINUE_ON_HOLD_RECORDING_PATH);
            // Blank text returns NONE without any parsing attempt.
            if (recStr != null && recStr.length() > 0) {
                try {
                    // Unknown names raise IllegalArgumentException, which is swallowed without
                    // logging, so they read as NONE too.
                    return Enum.valueOf(RecordOnHoldType.class, recStr);
                } catch (IllegalArgumentException e) {}
            }
            return RecordOnHoldType.NONE;
        } catch (XMLConfigException e) {
            throw new IllegalStateException("Bad XML internal state", e); // should not happen
        }
    }

    public void setOnHoldRecordingType(RecordOnHoldType recType)
    {
        try {
            // String.valueOf uses toString, which for an enum without an override equals name(). A
            // null type stores the text "null", which the getter reads back as NONE, since no
            // constant can have that name.
            setElemValue(STR_CONTINUE_ON_HOLD_RECORDING_PATH, String.valueOf(recType));
        } catch (XMLConfigException e) {
            throw new IllegalStateException("Bad XML internal state", e); // should not happen
        }
    }

    public boolean getPreviewInterruptibleByCalls()
    {
        // Blank returns false.
        return getBooleanValue(STR_PREVIEW_INTERRUPTIBLE_BY_CALLS_PATH, DEF_PREVIEW_INTERRUPTIBLE_BY_CALLS);
    }

    public void setPreviewInterruptibleByCalls(boolean val) throws XMLConfigException
    {
        setElemValue(STR_PREVIEW_INTERRUPTIBLE_BY_CALLS_PATH, String.valueOf(val));
    }

    public boolean getPreviewInterruptibleByVoicemails()
    {
        // Blank returns false.
        return getBooleanValue(STR_PREVIEW_INTERRUPTIBLE_BY_VMS_PATH, DEF_PREVIEW_INTERRUPTIBLE_BY_VMS);
    }

    public void setPreviewInterruptibleByVoicemails(boolean val) throws XMLConfigException
    {
        setElemValue(STR_PREVIEW_INTERRUPTIBLE_BY_VMS_PATH, String.valueOf(val));
    }

    // phone number format
    private static final String STR_PHONE_NUMBER_FORMAT = "phone_nuimber_format";

    /**
     * The localization value sits under the phone number format element, whose name is used
     * exactly as declared above.
     */
    private static final String STR_LOCALIZATION = "localization";
    private static final String STR_LOCALIZATION_PATH = makePath(STR_PHONE_NUMBER_FORMAT, STR_LOCALIZATION);
    public String getLocalization(String defaultCountryCode) {
        String value;
        try {
            // The caller's default is used only when reading throws; a blank stored value is
            // returned as is.
            value = getStringValue(STR_LOCALIZATION_PATH);
        } catch (Exception e) {
            value = defaultCountryCode;
        }
        return value;
    }

    public void setLocalization(String val) throws XMLConfigException
    {
        setElemValue(STR_LOCALIZATION_PATH, val);
    }

    private static final String STR_LOCALIZED_NUMBER_DISPLAY_FORMAT = "localized_number_display_format";
    private static final boolean DEF_LOCALIZED_NUMBER_DISPLAY_FORMAT = false;
    private static final String STR_LOCALIZED_NUMBER_DISPLAY_FORMAT_PATH = makePath(STR_PHONE_NUMBER_FORMAT, STR_LOCALIZED_NUMBER_DISPLAY_FORMAT);
    public boolean getLocalizedNumberDisplayFormat() {
        // Blank returns false.
        return getBooleanValue(STR_LOCALIZED_NUMBER_DISPLAY_FORMAT_PATH, DEF_LOCALIZED_NUMBER_DISPLAY_FORMAT);
    }
    public void setLocalizedNumberDisplayFormat(boolean val) throws XMLConfigException
    {
        setElemValue(STR_LOCALIZED_NUMBER_DISPLAY_FORMAT_PATH, String.valueOf(val));
    }

    private static final String STR_LOCALIZED_CRM_CONNECTORS_FORMAT = "localized_crm_and_connectors_format";
    private static final boolean DEF_LOCALIZED_CRM_CONNECTORS_FORMAT = false;
    private static final String STR_LOCALIZED_CRM_CONNECTORS_FORMAT_PATH = makePath(STR_PHONE_NUMBER_FORMAT, STR_LOCALIZED_CRM_CONNECTORS_FORMAT);
    public boolean getLocalizedCRMAndConnectorsFormat()
    {
        // Blank returns false.
        return getBooleanValue(STR_LOCALIZED_CRM_CONNECTORS_FORMAT_PATH, DEF_LOCALIZED_CRM_CONNECTORS_FORMAT);
    }
    public void setLocalizedCRMAndConnectorsFormat(boolean val) throws XMLConfigException
    {
        setElemValue(STR_LOCALIZED_CRM_CONNECTORS_FORMAT_PATH, String.valueOf(val));
    }

    public boolean getClientAppTypeOverload()
    {
        // Blank returns false.
        return getBooleanValue(STR_CLIENT_APP_TYPE_OVERLOAD_PATH, DEF_CLIENT_APP_TYPE_OVERLOAD);
    }

    public void setClientAppTypeOverload(boolean val) throws XMLConfigException
    {
        setElemValue(STR_CLIENT_APP_TYPE_OVERLOAD_PATH, String.valueOf(val));
    }

    public ClientAppType getClientAppType()
    {
        // Delegates to the shared helper with the agent path and the JAVA default.
        return getClientAppType(STR_CLIENT_APP_TYPE_VALUE_PATH, DEF_CLIENT_APP_TYPE);
    }

    private ClientAppType getClientAppType(String path, ClientAppType defaultValue) {
        String type;
        try {
            type = getElemValue(path);
        } catch (XMLConfigException e) {
            throw new IllegalStateException("Bad XML internal state", e);
        }
        // Empty text logs at debug level and returns the default; non-empty text that names no
        // constant logs an error with the path and returns the default.
        if (!StrUtils.isEmpty(type)) {
            try {
                return ClientAppType.valueOf(type);
            } catch (RuntimeException e) {
                handleConfigException("Invalid enum value for " + path, type);
            }
        } else {
            log.debug(ClientAppType.class.getSimpleName() + " is not configured, lets use default value");
        }
        return defaultValue;
    }

    public void setClientAppType(ClientAppType type) throws XMLConfigException
    {
        // Stored by name() so valueOf in the shared helper reads it back; a null type throws
        // NullPointerException.
        setElemValue(STR_CLIENT_APP_TYPE_VALUE_PATH, type.name());
    }

    public boolean getSupervisorAppTypeOverload()
    {
        // Blank returns false.
        return getBooleanValue(STR_SUPERVISOR_APP_TYPE_OVERLOAD_PATH, DEF_SUPERVISOR_APP_TYPE_OVERLOAD);
    }

    public void setSupervisorAppTypeOverload(boolean val) throws XMLConfigException
    {
        setElemValue(STR_SUPERVISOR_APP_TYPE_OVERLOAD_PATH, String.valueOf(val));
    }

    public ClientAppType getSupervisorAppType()
    {
        // Same helper as the agent client type, so invalid values are logged with the supervisor
        // path.
        return getClientAppType(STR_SUPERVISOR_APP_TYPE_VALUE_PATH, DEF_SUPERVISOR_APP_TYPE);
    }

    public void setSupervisorAppType(ClientAppType type) throws XMLConfigException
    {
        setElemValue(STR_SUPERVISOR_APP_TYPE_VALUE_PATH, type.name());
    }

    public boolean getWebSessionExpirationEnabled()
    {
        // Blank returns true, the same value new documents are seeded with.
        return getBooleanValue(STR_WEB_SESSION_EXPIRATION_ENABLED_PATH, DEF_WEB_SESSION_EXPIRATION_ENABLED);
    }

    public void setWebSessionExpirationEnabled(boolean enable) throws XMLConfigException
    {
        setElemValue(STR_WEB_SESSION_EXPIRATION_ENABLED_PATH, String.valueOf(enable));
    }

    public long getWebMaxInactiveTime()
    {
        try {
            // Missing or non-numeric text returns 28,800,000 ms after logging; the catch handles
            // only read failures.
            return getLongValue(STR_WEB_MAX_INACTIVE_TIME_PATH, DEF_WEB_MAX_INACTIVE_TIME);
        } catch (XMLConfigException e) {
            handleConfigException(STR_WEB_MAX_INACTIVE_TIME_PATH);
            return DEF_WEB_MAX_INACTIVE_TIME;
        }
    }

    public void setWebMaxInactiveTime(long millis) throws XMLConfigException
    {
        setElemValue(STR_WEB_MAX_INACTIVE_TIME_PATH, String.valueOf(millis));
    }

    public long getWebWarnTimeBeforeExpiration()
    {
        try {
            // This value is not seeded, so a document without it logs an error on each read and
            // returns 1,200,000 ms.
            return getLongValue(STR_WEB_WARN_TIME_BEFORE_SESSION_EXPIRATION_PATH, DEF_WEB_WARN_TIME_BEFORE_SESSION_EXPIRATION);
        } catch (XMLConfigException e) {
            handleConfigException(STR_WEB_WARN_TIME_BEFORE_SESSION_EXPIRATION_PATH);
            return DEF_WEB_WARN_TIME_BEFORE_SESSION_EXPIRATION;
        }
    }

    public void setWebWarnTimeBeforeExpirtaion(long millis) throws XMLConfigException
    {
        // Stored in milliseconds, the unit the getter returns.
        setElemValue(STR_WEB_WARN_TIME_BEFORE_SESSION_EXPIRATION_PATH, String.valueOf(millis));
    }

    /**
     * Returns currently configured time zone assignment
     */
    public TimeZoneAssignment getTimeZoneAssignment() {
        String mode;
        try {
            mode = getElemValue(STR_TIME_ZONE_ASSIGNMENT_PATH);
        } catch (XMLConfigException e) {
            throw new IllegalStateException("Bad XML internal state", e);
        }
        // Empty text logs at debug level; text that names no constant is logged as an error under
        // the element name. Both cases return TimeZoneAssignment.getDefault().
        if (StrUtils.isNotEmpty(mode)) {
            try {
                return TimeZoneAssignment.valueOf(mode);
            } catch (RuntimeException e) {
                handleConfigException("Invalid enum value for " + STR_TIME_ZONE_ASSIGNMENT, mode);
            }
        } else {
            log.debug(TimeZoneAssignment.class.getSimpleName() + " is not configured, lets use default value");
        }
        return TimeZoneAssignment.getDefault();
    }

    /**
     * Saves the time zone assignment
     * @throws XMLConfigException
     */
    public void setTimeZoneAssignment(TimeZoneAssignment value) throws XMLConfigException
    {
        // Stored by name() to match the valueOf in the getter; a null value throws
        // NullPointerException.
        setElemValue(STR_TIME_ZONE_ASSIGNMENT_PATH, value.name());
    }

    /**
     * Returns currently configured state dialing rule
     */
    public StateDialingRule getStateDialingRule() {
        String rule;
        try {
            rule = getElemValue(STR_STATE_DIALING_RULE_PATH);
        } catch (XMLConfigException e) {
            throw new IllegalStateException("Bad XML internal state", e);
        }
        // Same pattern as getTimeZoneAssignment: empty or unknown text falls back to
        // StateDialingRule.getDefault(), which is also the seeded value.
        if (StrUtils.isNotEmpty(rule)) {
            try {
                return StateDialingRule.valueOf(rule);
            } catch (RuntimeException e) {
                handleConfigException("Invalid enum value for " + STR_STATE_DIALING_RULE, rule);
            }
        } else {
            log.debug(StateDialingRule.class.getSimpleName() + " is not configured, lets use default value");
        }
        return StateDialingRule.getDefault();
    }

    /**
     * Saves the state dialing rule
     * @throws XMLConfigException
     */
    public void setStateDialingRule(StateDialingRule rule) throws XMLConfigException
    {
        // Stored by name(), matching the getter's valueOf.
        setElemValue(STR_STATE_DIALING_RULE_PATH, rule.name());
    }
}
