/*
 * Holds the call info of a live callback and exposes its remote and callback numbers; each getter
 * returns null or false until the info is set.
 */
package com.syratec.cc.ui.agent.model.livecallback;

import com.syratec.cc.interfaces.CallInfo;
import com.syratec.cc.ui.agent.model.BaseTaskInfo;

public final class LiveCallbackTaskInfo extends BaseTaskInfo {

    public LiveCallbackTaskInfo() {
    }

    @Override
    public String getRemoteNumber() {
        return info != null ? CallInfo.getRemoteNumber(info) : null;
    }

    public boolean isInternalReceiver() {
        return info != null && info.isInternalReceiver();
    }

    public String getCallbackNumber() {
        return info != null ? info.getCallbackNumber() : null;
    }

}
