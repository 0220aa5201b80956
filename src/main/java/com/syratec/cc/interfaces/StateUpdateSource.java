/*
 * Enumerates the origins that a StateUpdate can name as its source.
 */
package com.syratec.cc.interfaces;

public enum StateUpdateSource {
    SUPERVISOR,
    AUTO_NOT_READY,
    HOOK_STATE_ERROR,
    NO_STATION,
    AGENT,
    INITIAL,
    PERMISSION_REMOVED,
    REASON_CODE_DISABLED,
    PREVIEW_END_NOT_READY
}
