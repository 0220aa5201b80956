/*
 * Events raised by CRMManager when CRM fields, call history, the customer list, a data-list
 * selection, a record or the set of CRM sessions change.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.inf.interfaces.CRMRecordValue;
import com.syratec.inf.interfaces.CRMSessionValue;

public interface CRMListener {

    void crmFieldsChanged();

    void callHistoryChanged();

    void customerListChanged(CRMManager.CustomerList customerList);

    void dataListSelectionForced(CRMManager.DataList dataList);

    void recordChanged(CRMRecordValue crmRecord);

    void crmSessionAdded(CRMSessionValue session);

}
