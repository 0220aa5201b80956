/*
 * Checked exception for a rejected email address that carries the address and a reason code. The
 * message puts the address into the code's pattern, so EMAIL_TOO_LONG with a@b gives "Too long
 * email: a@b".
 */
package com.syratec.util;

import java.text.MessageFormat;

public class InvalidEmailException extends Exception {

	public enum ReasonCode {
		INVALID_EMAIL,
		EMAIL_TOO_LONG
	}

	private final ReasonCode code;
	private final String email;


	public InvalidEmailException(String email, ReasonCode code) {
		this(email, code, null);
	}

	public InvalidEmailException(String email, ReasonCode code, Throwable cause) {
		super(MessageFormat.format(getFormatMessage(code), new Object[]{email}), cause);
		this.email = email;
		this.code = code;
	}



	public ReasonCode getCode() {
		return code;
	}

	public String getEmail() {
		return email;
	}



	/**
	 * Returns the message pattern for the given reason code.
	 */
	private static String getFormatMessage(ReasonCode code) {
		String errMsg = null;

		// A null code makes this switch throw NullPointerException before the exception exists.
		switch(code) {
		case EMAIL_TOO_LONG:
			errMsg = "Too long email: {0}";
			break;
		case INVALID_EMAIL:
			errMsg = "Invalid email: {0}";
			break;
		}

		return errMsg;
	}

}
