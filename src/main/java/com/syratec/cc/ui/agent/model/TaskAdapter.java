/*
 * Implements every TaskListener callback as an empty method, so subclasses override only the
 * events they care about.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.ui.login.LoginType;

public class TaskAdapter implements TaskListener {
    @Override
    public void readyStateChanged(ReadyState newState, ReadyStateEnforcement enforcer) {
    }

    @Override
    public void readyStatesChanged() {
    }

    @Override
    public void taskStarted(AgentTask task) {

    }

    @Override
    public void taskFinished(AgentTask task) {

    }

    @Override
    public void postReconnect(ReadyState readyStateBeforeReconnect, LoginType loginType) {
    }
}
