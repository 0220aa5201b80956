/*
 * Upload states of a recording file, each pairing an integer code with a short description;
 * valueOf(int) maps the code back to the constant.
 */
package com.syratec.cc.rec;

public enum RecordingStatus {
	NONE(0, "this file isn't designed for upload"),
	FILE_NOT_FOUND(1, "the file disappears"),
	UPLOAD_SUCCESSFUL(2, "file has been successfully uploaded"),
	WAITING_FOR_UPLOAD(3, "file is waiting for upload");

	private final int value;
	private final String message;

	RecordingStatus(int value, String message) {
		this.value = value;
		this.message = message;
	}

	public int getInteger() {
		return value;
	}

	public String getMessage() {
		return message;
	}

	@Override
	public String toString() {
		return Integer.toString(value) + ": " + message;
	}

	/**
	 * Looks up by array position, which matches the codes only because they run 0 to 3 in
	 * declaration order; valueOf(2) gives UPLOAD_SUCCESSFUL, and a code outside 0..3 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static RecordingStatus valueOf(int value) {
		return RecordingStatus.values()[value];
	}
}
