package com.syratec.cc.ui.agent.model.livecallback;

/**
 * liveCallbackInitiatingFailed is always followed by liveCallbackStateChanged to DONE and then
 * liveCallbackEnded. A withdrawal can end the callback without any initiating event.
 */
public interface LiveCallbackTaskListener
{
    /**
     * Notifies when a live callback is about to start.
     * If <code>autoAnswer == true </code>, the callback will start calling immediately.
     * Otherwise the agent must confirm via answerLiveCallback() or decline via rejectLiveCallback().
     * 
     * @param task the agent task
     * @param autoAnswer indicates whether the callback will be accepted automatically
     */
    void liveCallbackInitiating(LiveCallbackTask task, boolean autoAnswer);

    /** Notifies when the callback could not be started. */
    void liveCallbackInitiatingFailed(LiveCallbackTask task);

    /** Notifies when the callback is complete. */
    void liveCallbackEnded(LiveCallbackTask task);

    /** Notifies the CRM record has changed. */
    void liveCallbackCRMRecordChanged(LiveCallbackTask task);

    /** Notifies list of CRM record IDs has changed. */
    void liveCallbackLoadedCRMRecordsChanged(LiveCallbackTask task);

    /** Notifies the state has changed. Inspect the task for the actual state */
    void liveCallbackStateChanged(LiveCallbackTask task);
}
