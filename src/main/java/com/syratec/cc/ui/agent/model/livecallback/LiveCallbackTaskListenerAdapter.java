/*
 * Gives an empty body to every LiveCallbackTaskListener callback, so a listener can extend this
 * class and override only the events it needs.
 */
package com.syratec.cc.ui.agent.model.livecallback;

public class LiveCallbackTaskListenerAdapter
implements LiveCallbackTaskListener
{
    @Override
    public void liveCallbackInitiating(LiveCallbackTask task, boolean autoAnswer) {
    }

    @Override
    public void liveCallbackInitiatingFailed(LiveCallbackTask task) {
    }
    
    @Override
    public void liveCallbackEnded(LiveCallbackTask task) {
    }
    
    @Override
    public void liveCallbackCRMRecordChanged(LiveCallbackTask task) {        
    }

    @Override
    public void liveCallbackLoadedCRMRecordsChanged(LiveCallbackTask task) {
    }

    /**
     * The event carries no state value, so read it from the task with getState.
     */
    @Override
    public void liveCallbackStateChanged(LiveCallbackTask task) {
    }
    
}
