/*
 * Callback through which CRMManager reports a failed customer removal with its cause and record.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.ui.agent.model.command.ErrorCause;
import com.syratec.inf.interfaces.CRMRecordValue;

public interface CRMErrorListener {
    void failedRemovingCustomer(ErrorCause error, Throwable details, CRMRecordValue value, CRMManager crmManager);
}
