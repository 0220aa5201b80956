/*
 * Callbacks for ready-state changes, task start and finish, and state restoration after a
 * reconnect; TaskAdapter gives empty defaults.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.ui.login.LoginType;

public interface TaskListener {
    public void readyStateChanged(ReadyState newState, ReadyStateEnforcement enforcement);
    public void readyStatesChanged();
    public void taskStarted(AgentTask task);
    public void taskFinished(AgentTask taskFinished);
    public void postReconnect(ReadyState readyStateBeforeReconnect, LoginType loginType);
}
