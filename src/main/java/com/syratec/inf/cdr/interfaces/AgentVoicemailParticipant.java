package com.syratec.inf.cdr.interfaces;

/**
 * Provides interface to control Voicemail participant in a CDR session
 * 
 * @see CDRSession
 * @see CDRFactory
 * 
 */
public interface AgentVoicemailParticipant extends VoicemailParticipant {


}
