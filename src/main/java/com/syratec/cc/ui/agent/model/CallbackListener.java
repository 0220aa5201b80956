/*
 * Reports changes to callbacks: general ones, admin additions or removals, and campaign-wide
 * removals.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.CallbackValue;

public interface CallbackListener {
    void callbacksChanged();

    void callbackRemovedByAdmin(CallbackValue val);

    void callbacksRemovedForCampaign(Long idCampaign);

    void callbackAddedByAdmin(CallbackValue val);
}
