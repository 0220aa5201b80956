/*
 * Adds a disconnect callback, taking a long offset, to CDR participants.
 */
package com.syratec.inf.cdr.interfaces;

public interface VoicemailParticipant extends CDRParticipant{
    void disconnected(long offset);
}
