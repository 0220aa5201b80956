/*
 * Implements every CallTaskListener callback as an empty method, letting a listener subclass
 * override just the call events it handles. The adapter keeps no state, so its methods can be
 * called in any order and any number of times without effect.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.Address;

/**
 * The methods here are ordered differently from the interface, so when a callback is added to
 * CallTaskListener, make sure this class gains a matching empty override, otherwise it no longer
 * compiles as a concrete class.
 */
public class CallTaskListenerAdapter implements CallTaskListener {
    @Override
    public void callAnswering(CallTask callTask) {
    }

    @Override
    public void callAutoAnswering(CallTask callTask) {
    }

    @Override
    public void callRejectedOrWithdrawn(CallTask callTask) {
    }

    @Override
    public void callInitiating(CallTask callTask) {
    }

    @Override
    public void callInitiatingFailed(CallTask callTask) {
    }

    /**
     * Among these callbacks, only this one receives an autoAnswer flag, so a subclass that needs
     * to know how the call was set up must override this method.
     */
    @Override
    public void callInitiated(CallTask callTask, boolean autoAnswer) {
    }

    @Override
    public void callAbandoned(CallTask callTask) {
    }

    @Override
    public void callCRMRecordChanged(CallTask callTask) {
    }

    @Override
    public void callConnected(CallTask callTask) {
    }

    @Override
    public void callDisconnected(CallTask callTask) {
    }

    /**
     * The timestamp arrives as a primitive long from the caller, and the empty default ignores it.
     */
    @Override
    public void afterCallWorkStarted(CallTask callTask, long timestamp) {
    }

    @Override
    public void callEnded(CallTask callTask) {
    }

    @Override
    public void callInfoUpdated(CallTask callTask) {
    }

    @Override
    public void callLoadedCRMRecordsChanged(CallTask callTask) {
    }

    @Override
    public void callOffHold(CallTask callTask) {
    }

    @Override
    public void callOnHold(CallTask callTask) {
    }

    @Override
    public void callParked(CallTask callTask) {
    }

    @Override
    public void callQualityUpdated(CallTask callTask) {
    }

    @Override
    public void callStateChanged(CallTask callTask) {
    }

    @Override
    public void callTransferred(CallTask callTask) {
    }

    /**
     * This callback and the two connected-participant callbacks receive the ConferenceParticipant
     * concerned, while conferenceParticipantsChanged gets only the CallTask.
     */
    @Override
    public void conferenceParticipantDisconnected(CallTask callTask, ConferenceParticipant participant) {
    }

    @Override
    public void conferenceParticipantsChanged(CallTask callTask) {
    }

    @Override
    public void consultCallDisconnected(CallTask callTask) {
    }

    @Override
    public void dialingFailed(CallTask callTask, Address address) {
    }

    @Override
    public void dialingStarted(CallTask callTask, Address addressToCall) {
    }

    @Override
    public void recordingStarted(CallTask callTask) {
    }

    @Override
    public void recordingStopped(CallTask callTask) {
    }

    @Override
    public void warmTransferInitiated(CallTask callTask) {
    }

    @Override
    public void conferenceCallConnected(CallTask callTask, ConferenceParticipant conferenceParticipant) {
    }

    @Override
    public void consultCallConnected(CallTask callTask, ConferenceParticipant conferenceParticipant) {
    }

    @Override
    public void incomingCallRingingStarted(CallTask callTask) {
    }

    @Override
    public void incomingCallRingingCanceled(CallTask callTask) {
    }

    @Override
    public void callEndedByACW(CallTask callTask) {
    }

    @Override
    public void recordingAllowed(CallTask callTask) {
    }
}
