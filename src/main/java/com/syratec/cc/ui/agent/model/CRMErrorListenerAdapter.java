/*
 * No-op CRMErrorListener, so a subclass only overrides the callbacks it needs.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.ui.agent.model.command.ErrorCause;
import com.syratec.inf.interfaces.CRMRecordValue;

public class CRMErrorListenerAdapter implements CRMErrorListener {

    @Override
    public void failedRemovingCustomer(ErrorCause error, Throwable details, CRMRecordValue record, CRMManager crmManager) {
        // do nothing
    }

}
