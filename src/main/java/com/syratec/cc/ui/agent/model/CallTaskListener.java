package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.Address;

/**
 * Receives lifecycle events of agent calls. Every method must be implemented. Extend
 * CallTaskListenerAdapter to handle only a few.
 */
public interface CallTaskListener {
    /** Incoming call event. */
    void callAnswering(CallTask callTask)
        ;

    void callAutoAnswering(CallTask callTask)
        ;

    void callRejectedOrWithdrawn(CallTask callTask);

    void callInitiating(CallTask callTask)
        ;

    void callInitiatingFailed(CallTask callTask)
        ;

    /**
     * Call setup completed, all servers are aware that the initial connection is made.
     */
    void callInitiated(CallTask callTask, boolean autoAnswer)
        ;

    void callAbandoned(CallTask callTask)
        ;

    /** CRM record changed. */
    void callCRMRecordChanged(CallTask callTask)
        ;

    /** Called, when call is properly connected and voice communication is enabled between the agent and customer. */
    void callConnected(CallTask callTask)
        ;

    /** Phone service reported that the current agent call is disconnected along with all of its child calls if they exist. */
    void callDisconnected(CallTask callTask)
        ;

    /**
     * The start time comes as a separate argument rather than from the task.
     */
    void afterCallWorkStarted(CallTask callTask, long timestamp)
        ;

    /** Any call event or its attribute was changed. */
    void callInfoUpdated(CallTask callTask)
        ;

    void callEnded(CallTask callTask)
        ;

    /**
     * Start dialing.
     */
    void dialingStarted(CallTask callTask, Address addressToCall)
        ;

    /**
     * Receives the address that failed, matching the one given to dialingStarted.
     */
    void dialingFailed(CallTask callTask, Address address)
        ;

    void warmTransferInitiated(CallTask callTask)
        ;

    /**
     * Carries the participant that connected, whereas conferenceParticipantsChanged only passes
     * the task.
     */
    void conferenceCallConnected(CallTask callTask, ConferenceParticipant conferenceParticipant)
        ;

    void consultCallConnected(CallTask callTask, ConferenceParticipant conferenceParticipant)
        ;

    void consultCallDisconnected(CallTask callTask)
        ;

    void callTransferred(CallTask callTask)
        ;

    /** If someone put a call on hold. It includes the current user too. */
    void callOnHold(CallTask callTask)
        ;

    /** If someone put a call off hold. */
    void callOffHold(CallTask callTask)
        ;

    void recordingAllowed(CallTask callTask)
        ;

    void recordingStarted(CallTask callTask)
        ;

    void recordingStopped(CallTask callTask)
        ;

    void callParked(CallTask callTask)
        ;

    /**
     * Called when CRM records have been updated.
     *
     * @param callTask         call
     */
    void callLoadedCRMRecordsChanged(CallTask callTask)
        ;

    void conferenceParticipantsChanged(CallTask callTask)
        ;

    /**
     * Names the single participant that left. The task's participant list may already reflect the
     * change.
     */
    void conferenceParticipantDisconnected(CallTask callTask, ConferenceParticipant participant)
        ;

    void callQualityUpdated(CallTask callTask)
        ;

    void callStateChanged(CallTask callTask)
        ;

    void incomingCallRingingStarted(CallTask callTask)
        ;

    void incomingCallRingingCanceled(CallTask callTask)
        ;

    void callEndedByACW(CallTask callTask)
        ;
}
