/*
 * Enumerates transfer outcomes: completion, failure, dial timeout, cancellation or voicemail.
 */
package com.syratec.inf.cdr.interfaces;

public enum TransferResult {
	COMPLETED,
	FAILED,
	DIAL_TIME_OUT,
	CANCELLED,
	SENT_TO_AGENT_VOICEMAIL,
	SENT_TO_SKILL_VOICEMAIL
}
