/*
 * Immutable serializable pair that bundles a call's CallInfo with its RecordingInfo; toString
 * prints both, for logging.
 */
package com.syratec.cc.interfaces;

import java.io.Serializable;

public class ActiveCallInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private final CallInfo callInfo;

    private final RecordingInfo recordingInfo;

    /**
     * Both references are stored as passed, and neither argument is checked, so either may be
     * null.
     */
    public ActiveCallInfo(CallInfo callInfo, RecordingInfo recordingInfo) {
        this.callInfo = callInfo;
        this.recordingInfo = recordingInfo;
    }

    public CallInfo getCallInfo() {
        return callInfo;
    }

    public RecordingInfo getRecordingInfo() {
        return recordingInfo;
    }

    @Override
    public String toString() {
        return "ActiveCallInfo [callInfo=" + callInfo + ", recordingInfo=" + recordingInfo + "]";
    }

}
