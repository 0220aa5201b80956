/*
 * Holds user-facing text: action labels, role labels, item kind names and messages, some of them
 * patterns with positional %n$s slots filled by String.format. As interface fields they are
 * implicitly public static final, so ConstantsMapper.create can expose them all by name.
 */
package com.syratec.inf.web.struts.util;

public interface MessageConstants {

    /**
     * Action labels; the value is display text, so changing it changes what users see and anything
     * that compares against it.
     */
    public static final String ACT_OK = "OK";  
    public static final String ACT_CLOSE = "Close";
    public static final String ACT_CANCEL = "Cancel";
    public static final String ACT_UPDATE = "Update";
    public static final String ACT_CONFIRM = "Confirm";
    public static final String ACT_EDIT = "Edit";
    public static final String ACT_DELETE = "Delete";
    public static final String ACT_RUN = "Run";
    public static final String ACT_INFO = "Information";

    /**
     * Role display labels; LABEL_SUPPORT_ADMIN and LABEL_SUPPORT hold different texts, so choose
     * by value, not by field name.
     */
    public static final String LABEL_ADMINISTRATOR = "Administrator";
    public static final String LABEL_ANY_CUSTOMER_ROLE = "All Customer Roles";
    public static final String LABEL_ANY_SYSTEM_ROLE = "All System Roles";
    public static final String LABEL_ANY_PROVIDER_ROLE = "All Provider Roles";

    public static final String LABEL_DOMAIN_ADMIN = "Domain Administrator";
    public static final String LABEL_DOMAIN_SUPERVISOR = "Domain Supervisor";
    public static final String LABEL_AGENT = "Agent";
    public static final String LABEL_REPORTING = "Reporting";
    public static final String LABEL_ANALYTICS = "Analytics";
    public static final String LABEL_REPORT_ADMIN = "Report Admin";

    public static final String LABEL_ROOT_SYSTEM_ADMIN = "Root System Admin";
    public static final String LABEL_SYSTEM_ADMIN = "System Admin";
    public static final String LABEL_PARTITION_ADMIN = "Partition Admin";

    public static final String LABEL_PROVIDER_ADMIN = "Provisioning Admin";
    public static final String LABEL_ROOT_PROVIDER_ADMIN = "Root Provisioning Admin";

    public static final String LABEL_SUPPORT_ADMIN = "Root Support Admin";
    public static final String LABEL_SUPPORT = "Support Admin";

    public static final String NAME_LIST = "list";
    public static final String NAME_FOLDER = "folder";
    public static final String NAME_REPORT = "report";

    public static final String MSG_ACCESS_DENIED = "You have no rights to perfrom this action";
    /**
     * Slot 1 takes a class and slot 2 a message; StrutsUtils.logError and UnexpectedException fill
     * it.
     */
    public static final String MSG_UNEXPECTED_EXCEPTION = "Unexpected exception: class \"%1$s\" message \"%2$s\"";
    public static final String MSG_BAD_COMMAND = "Unrecognized command. It may be network error. Please try again.";
    public static final String MSG_DUPLICATED_ACTION_NAME = "Duplicated action name: \"%1$s\"";
    /**
     * For example, ("Folder", "Q1") gives: Folder "Q1" already exists.
     */
    public static final String MSG_ALREADY_EXISTS = "%1$s \"%2$s\" already exists.";
    public static final String MSG_OBJECT_DELETED = "The %1$s \"%2$s\" not found. Probably it was deleted.";
    /**
     * InvalidValueException fills it with the name, then the value, then an extra sentence; with
     * an empty extra, the text ends in ". ".
     */
    public static final String MSG_INVALID_VALUE = "The \"%1$s\" value is invalid: %2$s. %3$s";
    public static final String MSG_INTEGER_EXPECTED = "Integer value is expected";
    public static final String MSG_NUMBER_EXPECTED = "number expected";
    public static final String MSG_PASSWORD_CHANGE_FAILED = "Password change failed.";
    public static final String MSG_PASSWORD_CHANGING_DISABLED = "Password changing is disabled for you.";
    public static final String MSG_EMAIL_CHANGED = "E-mail changed.";
    public static final String MSG_EMAIL_CHANGE_FAILED = "E-mail change failed.";

    public static final String MSG_INVALID_SECURITY_TOKEN = "Invalid security token.";
    /**
     * parseDateTime fills the slot with its pattern upper-cased, so yyyy-MM-dd becomes YYYY-MM-DD.
     */
    public static final String MSG_INVALID_DATE_FORMAT = "Date should be formatted as %1$s";
}
