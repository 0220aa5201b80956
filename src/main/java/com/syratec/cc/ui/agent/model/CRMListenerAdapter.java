package com.syratec.cc.ui.agent.model;

import com.syratec.inf.interfaces.CRMRecordValue;
import com.syratec.inf.interfaces.CRMSessionValue;

/**
 * Every method does nothing. Extend this class and override only the events of interest, the way
 * CRMRecordManager's inner listener handles only recordChanged.
 */
public class CRMListenerAdapter implements CRMListener {

    /**
     * @see {@link CRMListener#crmFieldsChanged()}
     */
    @Override public void crmFieldsChanged() {
        // do nothing
    }

    /**
     * @see {@link CRMListener#callHistoryChanged()}
     */
    @Override public void callHistoryChanged() {
        // do nothing
    }

    /**
     * @see {@link CRMListener#crmSessionAdded(com.syratec.inf.interfaces.CRMSessionValue)}
     */
    @Override public void crmSessionAdded(CRMSessionValue session) {
        // do nothing
    }

    /**
     * @see {@link CRMListener#customerListChanged(CRMManager.CustomerList)}
     */
    @Override public void customerListChanged(CRMManager.CustomerList customerList) {
        // do nothing
    }

    /**
     * @see {@link CRMListener#dataListSelectionForced(CRMManager.DataList)}
     */
    @Override public void dataListSelectionForced(CRMManager.DataList selectedDataList) {
        // do nothing
    }

    /**
     * @see {@link CRMListener#recordChanged(com.syratec.inf.interfaces.CRMRecordValue)}
     */
    @Override public void recordChanged(CRMRecordValue crmRecord) {
        // do nothing
    }

}
