package com.syratec.inf.acct.interfaces;

import javax.ejb.EJBLocalObject;

/**
 * Local view of a partition's billing account.
 */
public interface AccountLocal extends EJBLocalObject {
    AccountValue getAccountValue();

    ExtentsLocal getExtents();

    /** The log of the category; with create false, null when the account has none. */
    AcctLog getAcctLogForCategory(String category, boolean create) throws Exception;
}
