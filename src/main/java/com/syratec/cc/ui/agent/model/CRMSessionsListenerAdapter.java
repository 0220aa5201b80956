/*
 * No-op CRMSessionsListener, so subclasses override only the callbacks they need.
 */
package com.syratec.cc.ui.agent.model;

public class CRMSessionsListenerAdapter implements CRMSessionsListener {

    @Override public void sessionsChanged(CRMSessionsManager crmSessionsManager) {
        // do nothing
    }

    @Override public void showDialAttemptsChanged(CRMSessionsManager crmSessionsManager) {
        // do nothing
    }

}
