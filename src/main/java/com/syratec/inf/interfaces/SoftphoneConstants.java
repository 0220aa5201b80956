/*
 * Holds only constants: integer codes for choosing a softphone, an override flag, and bit flags
 * for softphone settings.
 */
package com.syratec.inf.interfaces;

public class SoftphoneConstants {

    /* Softphone selection values */
    public static final int DEFAULT_SOFTPHONE = -1;
    /**
     * After the default of -1, the selection codes run from 0 to 3.
     */
    public static final int FORCE_COUNTERPATH_SOFTPHONE = 0;
    public static final int FORCE_PJSIP_SOFTPHONE_WIN_LIMITED = 1;
    public static final int FORCE_PJSIP_SOFTPHONE_NOT_LIMITED = 2;
    public static final int FORCE_WEBRTC_SOFTPHONE = 3;

    /* Agent settings override flag */
    public static final int OVERRIDE_LOCAL_AGENT_SETTINGS = 0;

    /* Bit flags for the softphone flags */
    public static final int SOFTPHONE_DEFAULT_AGC = 1;
    public static final int SOFTPHONE_DEFAULT_AEC = 2;
    /**
     * Both bits combined: 1 | 2 gives 3, stored as a long.
     */
    public static final long DEFAULT_SOFTPHONE_FLAGS = (SOFTPHONE_DEFAULT_AGC | SOFTPHONE_DEFAULT_AEC);

}
