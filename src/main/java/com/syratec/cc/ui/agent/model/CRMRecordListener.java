/*
 * Callbacks from CRMRecordManager when its working record changes and after a save, marked as
 * added or updated.
 */
package com.syratec.cc.ui.agent.model;

public interface CRMRecordListener {

    void recordChanged(CRMRecordManager crmRecordManager);

    void recordSaved(CRMRecordManager crmRecordManager, RecordSavedOption savedOption);

    static enum RecordSavedOption { ADDED, UPDATED }

}
