/*
 * Declares the callbacks through which call operations report failures. Each one receives an
 * ErrorCause and the Throwable, and all but makeCallError also receive the CallTask involved, so
 * an implementation can tie the failure to a specific call.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.Address;
import com.syratec.cc.interfaces.DialResult;
import com.syratec.cc.interfaces.MakeCallReason;
import com.syratec.cc.ui.agent.model.command.ErrorCause;

public interface CallTaskErrorListener {
    /* MakeCall errors */
    void makeCallError(Address address, long campaignId, MakeCallReason makeCallReason, ErrorCause errorCause, Throwable error);
    /**
     * Besides the CallTask, this receives the remote number and the DialResult, so implementations
     * can tell which number failed and how.
     */
    void makeCallFailed(CallTask callTask, String remoteNumber, DialResult dialResult, ErrorCause errorCause, Throwable error);

    /* Generic Call errors */
    void parkCallFailed(CallTask callTask, ErrorCause errorCause, Throwable error);
    void callDisconnectFailed(CallTask callTask, ErrorCause errorCause, Throwable error);

    void callHoldFailed(CallTask callTask, ErrorCause errorCause, Throwable error);
    void callUnholdFailed(CallTask callTask, ErrorCause errorCause, Throwable error);
    void callCancelTwoPhaseTransferFailed(CallTask callTask, ErrorCause errorCause, Throwable error);

    /* Call Recording commands errors */
    void callToggleRecordingFailed(CallTask callTask, ErrorCause errorCause, Throwable error);

    /* Consult call errors */
    void callEndFailed(CallTask callTask, ErrorCause errorCause, Throwable error);

    /* Conference call errors */
    void callLeaveConferenceFailed(CallTask callTask, ErrorCause errorCause, Throwable error);

    /* Extend call errors */
    void callExtendFailed(CallTask callTask, ErrorCause errorCause, Throwable error);
    void callCancelExtendFailed(CallTask callTask, ErrorCause errorCause, Throwable error);
}
