/*
 * Enumerates three recording kinds; declaration order fixes each ordinal.
 */
package com.syratec.inf.cdr.interfaces;

public enum RecordingKind {
	RECORDING,
	PERSONAL_VOICEMAIL,
	SKILL_VOICEMAIL;
}
