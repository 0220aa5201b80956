/*
 * Stand-in for the billing system's call log of a partition. Billing is not rebuilt here: this
 * plain stand-in has no billed calls and no rate tables, so it finds no entries and no rate.
 */
package com.syratec.inf.acct;

import com.syratec.inf.acct.interfaces.CallBillRate;
import com.syratec.inf.acct.interfaces.LoggedCallValue;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.FinderException;

public class CallLogImpl {

    /** The billed calls of the day numDaysAgo days back: none here. */
    public List<LoggedCallValue> findCallLogEntriesForDay(int numDaysAgo, boolean readOnly) throws FinderException {
        return new ArrayList<LoggedCallValue>();
    }

    /** The rate a call from ani to dnis of callType is billed at: null, no rate is known here. */
    public CallBillRate getBillRateForNumber(String ani, String dnis, int callType) {
        return null;
    }
}
