/*
 * Names flag numbers used with FlagsUtil on a recording's long flags word, such as NEW_FLAG set
 * when RecordingValue creates a recording.
 */
package com.syratec.cc.interfaces;

public interface RecordingAttributes {
    public static final int NEW_FLAG = 18;
    public static final int INTERNAL_CALL_FLAG = 22;
    public static final int EXPERIMENTAL_FLAG = 23;
    public static final int OUTBOUND_CALL_FLAG = 24;
    public static final int HANDLING_DURING_SWITCHOVER_FLAG = 25;
    public static final int FILE_POSTPROCESSING_REQUIRED = 26;
    public static final int RECORDING_IS_IN_711 = 27;
}
