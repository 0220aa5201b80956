/*
 * Carries one page of CRM records found by a lookup, together with the cursor and a flag telling
 * whether more pages exist. A caller hands the cursor back to get the next page. All three fields
 * are set once in the constructor and never changed.
 */
package com.syratec.inf.interfaces;

import java.io.Serializable;
import java.util.Collection;

/**
 * One page of CRM records found by a lookup; the cursor fetches the next page while there are more.
 */
public class CRMLookupResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private final Collection<? extends CRMRecordValue> records;
    private final CRMCursor crmCursor;
    private final Boolean moreRecords;

    public CRMLookupResult(Collection<? extends CRMRecordValue> records, CRMCursor crmCursor, Boolean moreRecords) {
        this.records = records;
        this.crmCursor = crmCursor;
        this.moreRecords = moreRecords;
    }

    public Collection<? extends CRMRecordValue> getRecords() {
        return records;
    }

    public CRMCursor getCRMCursor() {
        return crmCursor;
    }

    /**
     * The flag is boxed, so it is null when the constructor got null.
     */
    public Boolean hasMoreRecords() {
        return moreRecords;
    }

    @Override
    public String toString() {
        return "CRMLookupResult(records=" + records + ", more=" + moreRecords + ")";
    }
}
