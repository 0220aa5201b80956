/*
 * Paged source of CRM records: the records so far, whether more exist, a request for the next
 * page, and Runnable listeners run on change.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.inf.interfaces.CRMRecordValue;

import java.util.Collection;

public interface CRMLoader {

    Collection<CRMRecordValue> getRecords();

    boolean hasMoreMorecords();

    void loadMoreRecords();

    void addWeakListener(Runnable runnable);

    void removeWeakListener(Runnable runnable);

}
