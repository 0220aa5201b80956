/*
 * Thirteen distinct int constants, 0 through 12, naming IVR module conditions. TIMED_OUT,
 * ABANDONED_IN_QUEUE, DISCONNECTED and DISPOSITIONED have the same values as their namesakes in
 * ParticipantFlags.
 */
package com.syratec.inf.cdr.interfaces;

public interface IVRModuleFlags
{
    final int    TIMED_OUT               = 0;
    final int    ABANDONED_IN_QUEUE      = 1;
    final int    FIRST_PROMPT            = 2;
    final int    FIRST_SKILL             = 3;
    final int    DISCONNECTED            = 4;
    final int    DISPOSITIONED           = 5;
    final int    RECORDINGS              = 6;
    final int    NO_MATCH                = 7;
    final int    INPUT_TIMEOUT           = 8;
    final int    SILENCE_TIMEOUT         = 9;
    final int    SPEECH_INPUTS           = 10;
    final int    DTMF_INPUTS             = 11;
    final int    TERMINATIONS            = 12;
}
