package com.syratec.inf.interfaces;

/**
 * What a CRM session lookup includes besides the sessions that ended a call posted by this user.
 */
public enum LookupCRMSessionsOption {
    INCLUDE_ALL_DIAL_ATTEMPTS,
    INCLUDE_POSTED_BY_OTHER_USERS
}
