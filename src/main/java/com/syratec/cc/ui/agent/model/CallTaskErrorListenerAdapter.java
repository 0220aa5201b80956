/*
 * Implements every CallTaskErrorListener method with an empty body, so a subclass overrides only
 * the failures it cares about. The adapter holds no state and each method returns at once, so a
 * listener built on it ignores any failure it does not override.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.Address;
import com.syratec.cc.interfaces.DialResult;
import com.syratec.cc.interfaces.MakeCallReason;
import com.syratec.cc.ui.agent.model.command.ErrorCause;

public class CallTaskErrorListenerAdapter implements CallTaskErrorListener {
    /**
     * The campaign id arrives as a primitive long, so unlike the object parameters it can never be
     * null here.
     */
    @Override
    public void makeCallError(Address address, long campaignId, MakeCallReason makeCallReason, ErrorCause errorCause, Throwable error) { }

    @Override
    public void makeCallFailed(CallTask callTask, String remoteNumber, DialResult dialResult, ErrorCause errorCause, Throwable error) { }

    @Override
    public void parkCallFailed(CallTask callTask, ErrorCause errorCause, Throwable error) { }

    @Override
    public void callDisconnectFailed(CallTask callTask, ErrorCause errorCause, Throwable error) { }

    @Override
    public void callHoldFailed(CallTask callTask, ErrorCause errorCause, Throwable error) { }

    @Override
    public void callUnholdFailed(CallTask callTask, ErrorCause errorCause, Throwable error) { }

    @Override
    public void callCancelTwoPhaseTransferFailed(CallTask callTask, ErrorCause errorCause, Throwable error) { }

    @Override
    public void callToggleRecordingFailed(CallTask callTask, ErrorCause errorCause, Throwable error) { }

    @Override
    public void callEndFailed(CallTask callTask, ErrorCause errorCause, Throwable error) { }

    @Override
    public void callLeaveConferenceFailed(CallTask callTask, ErrorCause errorCause, Throwable error) { }

    @Override
    public void callExtendFailed(CallTask callTask, ErrorCause errorCause, Throwable error) { }

    @Override
    public void callCancelExtendFailed(CallTask callTask, ErrorCause errorCause, Throwable error) { }

}
