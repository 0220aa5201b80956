/*
 * Maps each named date or time display style to its format string from the user-format constants,
 * which DateTimeUserFormatColumn passes on to its formatter.
 */
package com.syratec.cc.ui.common;

import com.syratec.constants.client.UserFormatConstants;

public enum DateTimeFormat {
	DEFAULT(UserFormatConstants.TIME_STRING),
	MEDIUM(UserFormatConstants.MED_TIME_STRING),	
	SHORT(UserFormatConstants.SHORT_TIME_STRING),
	LENGTH(UserFormatConstants.CALL_LENGTH_STRING),
	TIME_OF_DAY(UserFormatConstants.TIME_OF_DAY_STRING);
	
	private final String userFormat;
	
	private DateTimeFormat(String userFormat) {
		this.userFormat = userFormat;
	}
	
	public String getUserFormat() {
		return userFormat;
	}
}
