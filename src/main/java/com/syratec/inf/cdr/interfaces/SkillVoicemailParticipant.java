/*
 * Declares no members of its own, so implementing it needs only the VoicemailParticipant methods.
 */
package com.syratec.inf.cdr.interfaces;

public interface SkillVoicemailParticipant extends VoicemailParticipant {
}
