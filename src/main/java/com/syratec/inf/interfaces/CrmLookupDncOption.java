package com.syratec.inf.interfaces;

/**
 * Which contact records a CRM lookup returns with respect to the do-not-call list.
 */
public enum CrmLookupDncOption {
    ALL_RECORDS,
    RECORDS_NOT_IN_DNC,
    RECORDS_ONLY_IN_DNC
}
