/*
 * Gives a partition administrator access to their partition's account. The constructor checks that
 * the user holds the "PartitionAdmin" role, resolves the partition and its account, and opens a
 * read-only call log, keeping all three in fields. Every later call reads that state: account
 * value, capacity snapshot, category log entries, a day's call log and bill-rate lookups. One
 * instance is built per HTTP session and reused across requests (see
 * Five9UserServlet.getPartitionAdminSession).
 */
package com.syratec.inf;

import com.syratec.cc.interfaces.InvalidAccountException;
import com.syratec.cc.interfaces.ServerLoginException;
import com.syratec.cc.interfaces.ServerUnavailableException;
import com.syratec.datamodel.Transaction;
import com.syratec.datamodel.TransactionUtils;
import com.syratec.inf.acct.CallLogImpl;
import com.syratec.inf.acct.interfaces.AccountException;
import com.syratec.inf.acct.interfaces.AccountLocal;
import com.syratec.inf.acct.interfaces.AccountValue;
import com.syratec.inf.acct.interfaces.AcctLog;
import com.syratec.inf.acct.interfaces.CallBillRate;
import com.syratec.inf.acct.interfaces.LoggedCallValue;
import com.syratec.inf.interfaces.AccountSnapshot;
import com.syratec.inf.interfaces.PartitionAdminSession;
import com.syratec.inf.interfaces.PartitionLocal;
import com.syratec.inf.interfaces.UserMainLocal;

import java.util.List;

import javax.ejb.FinderException;

import org.jboss.logging.Logger;

public final class PartitionAdminSessionImpl implements PartitionAdminSession {
    private static final Logger log = Logger.getLogger(PartitionAdminSessionImpl.class);

    private final PartitionLocal part;
    private final AccountLocal acct;
    private CallLogImpl callLog;

    /**
     * Resolves role, partition, account and call log in that order, and any missing piece stops
     * construction. InvalidAccountException is rethrown unchanged. Any other failure is logged and
     * turned into ServerUnavailableException with code 1, so callers can tell a login problem from
     * a lookup failure.
     */
    public PartitionAdminSessionImpl(UserMainLocal userMain) throws ServerLoginException {
        try {
            // make sure user is PartitionAdmin, and get his part & acct
            if (!userMain.getUserRoles().contains("PartitionAdmin"))
                throw new InvalidAccountException("User is not a partition administrator.", InvalidAccountException.INCORRECT_USER_ROLE);
            part = userMain.getPartition();
            if (part == null)
                throw new InvalidAccountException("User does not have a partition.", 20);
            acct = part.getAccount();
            if (acct == null)
                throw new InvalidAccountException("Partition does not have an account.", 20);
            // and a read-only callLog
         callLog = (CallLogImpl)part.createReadOnlyCallLog();
        } catch (InvalidAccountException e) {
            throw e;
        } catch (Exception e) {
            log.warn("unexpected error", e);
            throw new ServerUnavailableException(e.toString(), 1);
        }
    }

    public AccountValue getAccountValue() {
        return acct.getAccountValue();
    }
    public AccountSnapshot getAccountSnapshot() {
        // The account extents are read inside a joinable transaction. The finally block commits it
        // whether or not building the snapshot throws.
        Transaction t = TransactionUtils.beginJoinableTransaction();
        try {
            return new AccountSnapshot(acct.getExtents());
        } finally {
            t.commit();
        }
    }

    /**
     * Reads the account from the partition again instead of using the field. A missing account, or
     * any other exception, is logged and swallowed, so null means either a failure or that the
     * category has no log.
     */
    public List findAcctLogEntries(String name, int lastNumDays) {
        List entries = null;
        try {
            final AccountLocal acct = part.getAccount();
            if (acct == null)
                throw new AccountException("Partition does not have an account.");

            AcctLog acctLog = acct.getAcctLogForCategory(name, false);
            if (acctLog!=null) {
                entries = acctLog.findEntries(lastNumDays);
            }
        } catch (Exception e) {
            log.error("exception during get log entries", e);
        }

        return entries;
    }

    public List<LoggedCallValue> findCallLogEntriesForDay(int numDaysAgo) throws FinderException {
        return callLog.findCallLogEntriesForDay(numDaysAgo, true);
    }

    public CallBillRate lookupCallRate(String ani, String dnis, int callType) {
        try {
            // Re-creates the read-only call log if the field is null. If creation fails, null is
            // returned instead of an exception, so callers must treat null as "no rate found".
            if (callLog == null)
                callLog = (CallLogImpl)part.createReadOnlyCallLog();
        } catch (Exception e) {
            return null;
        }
        CallBillRate brv = callLog.getBillRateForNumber(ani, dnis, callType);
        log.debug("bill rate for ANI=" + ani + " DNIS=" + dnis + "callType=" + callType + " is " + brv);
        return brv;
    }
    public String getPartitionName() {
        return part.getName();
    }
}
