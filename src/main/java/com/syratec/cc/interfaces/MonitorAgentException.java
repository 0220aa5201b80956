/*
 * Checked exception for a failed request to start or stop monitoring an agent, always tagged with
 * a FailReason. Its two constructors differ only in whether a cause is attached.
 */
package com.syratec.cc.interfaces;

public class MonitorAgentException extends Exception {

    /**
     * All but the last two constants describe why monitoring cannot start;
     * CANT_STOP_MONITORING_NOT_IN_PROGRESS covers stopping.
     */
    public enum FailReason {
        MIGRATION_IS_ACTIVE,
        CANT_MONITOR_STATION_NOT_CONNECTED,
        CANT_MONITOR_CALL_NOT_FOUND,
        CANT_MONITOR_NON_ORIGIN_AGENT_ON_INTERNAL_CALL,
        CANT_MONITOR_ANOTHER_SUPERVSR_ALREADY_MONITORS,
        CANT_MONITOR_SILENCE_MONITORING_IN_PROGRESS,
        CANT_MONITOR_ALREADY_ACTIVE_FOR_ANOTHER_USER,
        CANT_MONITOR_NO_STATION_FOR_USER,

        CANT_STOP_MONITORING_NOT_IN_PROGRESS,
        CUSTOM,
    }


    private final FailReason reason;

    public MonitorAgentException(String msg, FailReason reason) {
        super(msg);
        this.reason = reason;
    }

    /**
     * Unlike MakeCallException, the reason comes last here, after the cause.
     */
    public MonitorAgentException(String msg, Throwable cause, FailReason reason) {
        super(msg, cause);
        this.reason = reason;
    }

    public FailReason getReason() {
        return reason;
    }
}
