/*
 * Enumerates the transfer-timeout actions and converts a stored integer to one by its position.
 */
package com.syratec.cc.interfaces;

public enum ActionOnTransferTimeoutType {

    RETURN_CALL_TO_AGENT, SEND_TO_VOICEMAIL_ON_TIMEOUT, SEND_TO_VOICEMAIL_IMMEDIATELY;

    public static ActionOnTransferTimeoutType getByIntValue(int cdtActionOnTimeout) {
        // Values such as -1 or 3 fall outside the positions and default to RETURN_CALL_TO_AGENT; 0
        // maps there anyway.
        if (cdtActionOnTimeout <= 0 || cdtActionOnTimeout >= ActionOnTransferTimeoutType.values().length) {
            return RETURN_CALL_TO_AGENT;
        }
        return ActionOnTransferTimeoutType.values()[cdtActionOnTimeout];
    }
}
