/*
 * Holds the string keys shared across the web layer for attributes and request parameters, plus a
 * few action names. Each key is matched by its exact string value, and several values differ from
 * their field names, so trace a key by its value. Every field is public static final, so
 * ConstantsMapper.create would map all of them.
 */
package com.syratec.inf.web.struts.util;

public final class SessionAttribNames {

    //<editor-fold defaultstate="collapsed" desc="REPORT WIZARD ">
    public static final String ATTR_PIVOT_COLUMNS = "pivotColunms";
    /**
     * Keys for the report wizard group; values are case-sensitive and must stay exactly as
     * written, since anything stored under them is read back by the same text.
     */
    public static final String ATTR_REPORT_WIZARD_COLUMNS = "availableColunms";
    public static final String ATTR_REPORT_WIZARD_FIELDS = "selectedFields";
    public static final String ATTR_ALL_FIELDS = "allFields";
    public static final String ATTR_CUSTOM_FILTER_FIELDS = "custFilterFields";
    public static final String ATTR_REPORT_SUMMARY_INFO = "summaryInfo";
    public static final String ATTR_REPORT_CRITERIA_INFO = "criteriaInfo";
    public static final String ATTR_REPORT_CRITERIAN = "criterian";
    public static final String ATTR_REPORT_SELECT_OPTIONS = "selectOptions";
    public static final String ATTR_CREATE_NEW = "createNew";
    public static final String ATTR_PIVOT = "pivot";
    public static final String ATTR_FILTERS = "filters";
    public static final String ATTR_EXPRESSION = "expession";
    //</editor-fold>
    public static final String ATTR_NOTICE_ACCEPTED = "noticeAccepted";
    /**
     * Login and page keys; ATTR_LOGIN_ERROR starts with an upper-case letter and ATTR_LOGIN_PARENT
     * contains dots, unlike the others here.
     */
    public static final String ATTR_LOGIN_OK = "loginOk";
    public static final String ATTR_SCC_TICKET = "sccTicket";
    public static final String ATTR_LOGIN_ERROR = "LoginError";
    public static final String ATTR_AUTOLOGIN = "autologin";
    public static final String ATTR_LOGIN_PARENT = "five9.login.parent";
    public static final String ATTR_LAST_ERROR = "lastError";
    public static final String ATTR_PAGE_TITLE = "page_title";
    public static final String ATTR_PAGE_CONTENT = "page_content";
    public static final String ATTR_SLO_URL = "slo_url";
    public static final String ATTR_REPORT_CUSTOMIZED_COLUMNS = "customizedColumns";
    public static final String ATTR_REPORT_CUSTOMIZED_COLUMN_INFO = "customizedColumnInfo";
    public static final String ATTR_REPORT_CUSTOMIZED_COLUMN_RESTRICTION = "customizedColumnRestriction";
    public static final String ATTR_REPORT_CUSTOMIZED_COLUMN_PROPERTIES = "customizedColumnProperties";
    public static final String ATTR_F9_PARTNER = "f9partner";
    public static final String ATTR_PROVIDER_ID = "prov_id";
    // Parameters
    public static final String PAR_REPORT_FOLDER = "reportFolder";
    /**
     * Request parameter names; PAR_ID is "Id" with a capital I, so a parameter spelled "id" does
     * not match it.
     */
    public static final String PAR_REPORT_WIZARD_SESSION_ID = "rwsId";
    public static final String PAR_ID = "Id";
    public static final String PAR_KIND = "kind";
    public static final String PAR_TYPE = "type";
    public static final String PAR_VALUE = "value";
    public static final String PAR_NAME = "name";
    public static final String PAR_DESCRIPTION = "description";
    public static final String PAR_COPY_NAME = "copyName";
    public static final String PAR_COPY_DESCRIPTION = "copyDescription";
    public static final String PAR_SHARED = "shared";
    public static final String PAR_PAGE = "page";
    public static final String PAR_EXPORT = "export";
    public static final String PAR_OVERWRITE = "overwrite";
    public static final String PAR_ENABLED = "enabled";
    public static final String PAR_START = "start";
    public static final String PAR_END = "end";
    public static final String PAR_RUN_AT = "runAt";
    public static final String PAR_RUN_MINUTE = "rm";
    public static final String PAR_TIMEZONE = "tzone";
    public static final String PAR_DAYS_OF_WEEK = "dof";
    public static final String PAR_HOURS_OF_DAY = "hod";
    public static final String PAR_DATE = "date";
    public static final String PAR_FORMAT = "format";
    public static final String PAR_EMAIL = "email";
    public static final String PAR_URL = "url";
    public static final String PAR_ATTACH = "attach";
    public static final String PAR_DOMAIN = "domain";
    public static final String PAR_IS_STANDARD = "isStandard";


    // Attributes
    public static final String ATTR_USER_ROLES_MD5 = "userRolesMD5";
    /**
     * Further attribute keys; as elsewhere, only the string value matters to lookups, so renaming
     * a field leaves stored data readable, while changing a value does not.
     */
    public static final String ATTR_EXCEPTION_OCCURED = "attrExceptionOccured";
	public static final String ATTR_SOURCE_LIST = "sourceList";
    public static final String ATTR_SOURCE_GROUPS = "sourceGroups";

    public static final String ATTR_FOLDER_LIST = "folders";
    public static final String ATTR_REPORT_FOLDERS = "reportFolders";

    // Actions
    public static final String NEXT_ACTION_NAME = "Next >>";

    //actions property
    public static final String ACTION_PROPERTY_AUTOLOGIN = "action_autologin";
    /**
     * Action property names share the action_ prefix, including ACTION_CHANGE_PASSWORD, whose
     * field name lacks PROPERTY.
     */
    public static final String ACTION_PROPERTY_CALL_FORWARDING = "action_callforwarding";
    public static final String ACTION_CHANGE_PASSWORD = "action_change_password";

    /**
     * The private constructor means the class only holds constants and is never instantiated.
     */
    private SessionAttribNames() {
    }
}
