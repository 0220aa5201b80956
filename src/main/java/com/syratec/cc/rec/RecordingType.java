/*
 * Kinds of recording, each carrying an integer code from 1 to 7 that valueOf(int) turns back into
 * the constant.
 */
package com.syratec.cc.rec;

public enum RecordingType {
	PERSONAL_VOICEMAIL(1),
	RECORDING(2),
	SKILL_VOICEMAIL(3),
	INTERNAL_CALL_RECORDING(4),
	VOICEMAIL_BODY(5),
	VOICEMAIL_ATTACHMENT(6),
	QCB_VOICEMAIL(7);


	private final int value;

	RecordingType(int value) {
		this.value = value;
	}

	public int getInteger() {
		return value;
	}

	/**
	 * Codes start at 1, so one is subtracted: valueOf(3) reads values()[2], SKILL_VOICEMAIL, and a
	 * code of 0 or 8 throws ArrayIndexOutOfBoundsException.
	 */
	public static RecordingType valueOf(int value) {
		return RecordingType.values()[value - 1];
	}
}
