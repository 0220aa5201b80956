/*
 * Callbacks from CRMSessionsManager when its sessions or dial-attempt display change.
 */
package com.syratec.cc.ui.agent.model;

public interface CRMSessionsListener {
    void sessionsChanged(CRMSessionsManager crmSessionsManager);
    void showDialAttemptsChanged(CRMSessionsManager crmSessionsManager);
}
