/*
 * No-op CRMRecordListener, so subclasses override only the events they need.
 */
package com.syratec.cc.ui.agent.model;

public class CRMRecordListenerAdapter implements CRMRecordListener {

    @Override public void recordChanged(CRMRecordManager crmRecordManager) {
        // do nothing
    }

    @Override public void recordSaved(CRMRecordManager crmRecordManager, RecordSavedOption savedOption) {
        // do nothing
    }

}
