/*
 * Gives empty bodies to all four CallbackListener methods, so a subclass overrides only the
 * callback changes it needs to react to.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.CallbackValue;

public class CallbackListenerAdapter implements CallbackListener {
    @Override
    public void callbackAddedByAdmin(CallbackValue val) {
    }

    @Override
    public void callbackRemovedByAdmin(CallbackValue val) {
    }

    @Override
    public void callbacksChanged() {
    }

    @Override
    public void callbacksRemovedForCampaign(Long idCampaign) {
    }
}
