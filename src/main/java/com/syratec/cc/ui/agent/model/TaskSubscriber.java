/*
 * Attaches a task to a subscriber and later detaches it.
 */
package com.syratec.cc.ui.agent.model;

public interface TaskSubscriber {
    public void subscribe(AgentTask task);

    public void unsubscribe(AgentTask task);
}
