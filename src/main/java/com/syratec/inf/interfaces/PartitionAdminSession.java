/*
 * Operations available to a partition administrator: account value and capacity snapshot, log
 * lookups by category or by day, call bill rates and the partition name. PartitionAdminSessionImpl
 * implements it and is cached per HTTP session.
 */
package com.syratec.inf.interfaces;

import com.syratec.inf.acct.interfaces.AccountValue;
import com.syratec.inf.acct.interfaces.CallBillRate;
import com.syratec.inf.acct.interfaces.LoggedCallValue;

import java.util.List;

import javax.ejb.FinderException;

public interface PartitionAdminSession {
    public AccountValue getAccountValue();
    public AccountSnapshot getAccountSnapshot();
    public List findAcctLogEntries(String name, int lastNumDays);
    public List<LoggedCallValue> findCallLogEntriesForDay(int numDaysAgo) throws FinderException;
    public CallBillRate lookupCallRate(String ani, String dnis, int callType);
    public String getPartitionName();
}
