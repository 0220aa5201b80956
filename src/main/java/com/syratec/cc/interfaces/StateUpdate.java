/*
 * Serializable readiness update with the current state, the state to apply at end of call, a
 * delay, graceful mode and the source. Lombok @Data generates the constructor and getters.
 */
package com.syratec.cc.interfaces;

import java.io.Serializable;

import lombok.Data;

@Data
public class StateUpdate implements Serializable {
    private final ReadyState currentState;
    private final ReadyState endOfCallState;
    private final Long delay;
    private final boolean gracefulModeOn;
    private final StateUpdateSource source;

    @Data
    public static class ReadyState implements Serializable {
        private final boolean readyForCalls;
        private final boolean readyForVMs;
        private final long reasonId;
    }
}
