/*
 * Holds log message texts as string constants, each looked up once by key from a Messages object
 * obtained under this class's fully qualified name. Each constant has the same name as the key it
 * reads, so a caller logs LogConstants.X and gets the text held for key X when the class was
 * initialized.
 */
package com.syratec.constants.client.nt;

import com.syratec.i18n.Messages;

/**
 * Callers use the static fields directly, and the class keeps no per-instance state.
 */
public class LogConstants {

    /**
     * This field must stay above every constant. Static initializers run in source order, so a
     * constant declared before it would call getString on a null reference and class
     * initialization would fail.
     */
    private static final Messages MESSAGES = Messages.getMessages(LogConstants.class.getName());

    /**
     * Each value is fixed once, at class initialization, and later changes to the message source
     * are not seen. Field name and key are identical and kept in key order, so a new message needs
     * a key of the same name in the message source.
     */
    public static final String LOG_ACTIVE_THREAD_COUNT = MESSAGES.getString("LOG_ACTIVE_THREAD_COUNT");
    public static final String LOG_CCAGENTSPIIMPL_FAIL_TO_GET_PWD_FRM_SER = MESSAGES.getString("LOG_CCAGENTSPIIMPL_FAIL_TO_GET_PWD_FRM_SER");
    public static final String LOG_COMPLETED = MESSAGES.getString("LOG_COMPLETED");
    public static final String LOG_CREATED_NEW_TRANSACTION = MESSAGES.getString("LOG_CREATED_NEW_TRANSACTION");
    public static final String LOG_CURRENT_THREAD_NOT  = MESSAGES.getString("LOG_CURRENT_THREAD_NOT");
    public static final String LOG_DUPLICATE_TRANSACTION_ID = MESSAGES.getString("LOG_DUPLICATE_TRANSACTION_ID");
    public static final String LOG_ERROR_SHUTDOWN = MESSAGES.getString("LOG_ERROR_SHUTDOWN");
    public static final String LOG_ERROR_WHILE_SLEEPING = MESSAGES.getString("LOG_ERROR_WHILE_SLEEPING");
    public static final String LOG_FOUND_NOTIFYING = MESSAGES.getString("LOG_FOUND_NOTIFYING");
    public static final String LOG_INCOMPLETE_TX = MESSAGES.getString("LOG_INCOMPLETE_TX");
    public static final String LOG_MESSAGE_TRANSACTION = MESSAGES.getString("LOG_MESSAGE_TRANSACTION");
    public static final String LOG_MSG_MISSING_DOMAINHOST_PROP = MESSAGES.getString("LOG_MSG_MISSING_DOMAINHOST_PROP");
    public static final String LOG_NOT_MONO_SLASH_N = MESSAGES.getString("LOG_NOT_MONO_SLASH_N");
    public static final String LOG_NO_SIXTEEN_BIT_SLASH_N = MESSAGES.getString("LOG_NO_SIXTEEN_BIT_SLASH_N");
    public static final String LOG_NO_TX_WAITING = MESSAGES.getString("LOG_NO_TX_WAITING");    
    public static final String LOG_REAL_THREAD_COUNT = MESSAGES.getString("LOG_REAL_THREAD_COUNT");
    public static final String LOG_REQUESTOR_ALREADY = MESSAGES.getString("LOG_REQUESTOR_ALREADY");
    public static final String LOG_REQUESTOR_OWN_RESOURCES = MESSAGES.getString("LOG_REQUESTOR_OWN_RESOURCES");
    public static final String LOG_REQUEST_MUST_NULL = MESSAGES.getString("LOG_REQUEST_MUST_NULL");
    public static final String LOG_RESERVED_IS_ZERO = MESSAGES.getString("LOG_RESERVED_IS_ZERO");
    public static final String LOG_RESOURCECOUNTER = MESSAGES.getString("LOG_RESOURCECOUNTER");
    public static final String LOG_THREAD_TERMINATED = MESSAGES.getString("LOG_THREAD_TERMINATED");
    public static final String LOG_TRANSACTION_ID_EXISTS = MESSAGES.getString("LOG_TRANSACTION_ID_EXISTS");
    public static final String LOG_TRYING_TO_RELEASE = MESSAGES.getString("LOG_TRYING_TO_RELEASE");
    public static final String LOG_UNHANDLED_EXCEPTION = MESSAGES.getString("LOG_UNHANDLED_EXCEPTION");
    public static final String LOG_UNKNOWN_MONTH = MESSAGES.getString("LOG_UNKNOWN_MONTH");
    public static final String LOG_UNKNOW_REQUESTOR = MESSAGES.getString("LOG_UNKNOW_REQUESTOR");
    public static final String LOG_WAITING_RESPONSE = MESSAGES.getString("LOG_WAITING_RESPONSE");
    public static final String LOG_WHILE_WAITING = MESSAGES.getString("LOG_WHILE_WAITING");
}
