/*
 * Wraps a CallDataEx as a conference participant, adding nothing to what CallDataHolder provides.
 */
package com.syratec.cc.ui.agent.model;

public class ConferenceParticipant extends CallDataHolder<CallDataEx> {
    public ConferenceParticipant(CallDataEx data) {
        super(data);
    }
}
