package com.syratec.inf.acct.interfaces;

import java.util.List;

/**
 * The log of one category of an account (payments, charges, ...).
 */
public interface AcctLog {
    /** The entries of the last lastNumDays days. */
    List findEntries(int lastNumDays) throws Exception;
}
