/*
 * Defines dial outcome codes as int constants, with negative values for failures and non-connect
 * states and values from zero up for kinds of connection. It also provides a lookup that turns a
 * code back into its constant name.
 */
package com.syratec.telecom;

public final class DialEvent {
	
	/**
	 * The codes run without gaps from -15 to 5, and a new code needs its own case in eventToStr or
	 * it prints as a bare number.
	 */
	public static final int DO_NOT_CONTACT = -15;
	public static final int DIAL_BLOCKED = -14;
	public static final int DIAL_IN_PROGRESS = -13;
	public static final int VOICE_DETECTED = -12;
	public static final int DIAL_COLLISION = -11;
    public static final int CONNECT_HANGUP = -10;
    public static final int SERVICE_UNAVAILABLE = -9;
	public static final int RESOURCE_UNAVAILABLE = -8;
	public static final int HARDWARE_TIMEOUT = -7;
	public static final int OPERATOR_INTERCEPT = -6;
	public static final int DIAL_ERROR = -5;
	public static final int BUSY = -4;
	public static final int NO_ANSWER = -3;
	public static final int NO_DIALTONE = -2;
	public static final int UNDEFINED = -1;
	public static final int CONNECT = 0;
	public static final int CONNECT_VOICE = 1;
	public static final int CONNECT_ANSWR_MACHN = 2;
	public static final int CONNECT_DIGITAL_PHONE = 3;
	public static final int CONNECT_FAX = 4;
	public static final int CONNECT_RINGBACK = 5;
	
	/**
	 * Maps each of the 21 constants to its own name, and any other value, such as 42, comes back
	 * as the text "42", so the method never returns null.
	 */
	public static String eventToStr(int event) {
		switch(event) {
			case UNDEFINED: return "UNDEFINED";
			case CONNECT: return "CONNECT";
			case CONNECT_VOICE: return "CONNECT_VOICE";
			case CONNECT_ANSWR_MACHN: return "CONNECT_ANSWR_MACHN";
			case CONNECT_DIGITAL_PHONE: return "CONNECT_DIGITAL_PHONE";
			case CONNECT_FAX: return "CONNECT_FAX";
			case CONNECT_RINGBACK: return "CONNECT_RINGBACK";
			case NO_DIALTONE: return "NO_DIALTONE";
			case NO_ANSWER: return "NO_ANSWER";
			case BUSY: return "BUSY";
			case DIAL_ERROR: return "DIAL_ERROR";
			case OPERATOR_INTERCEPT: return "OPERATOR_INTERCEPT";
			case HARDWARE_TIMEOUT: return "HARDWARE_TIMEOUT";
			case RESOURCE_UNAVAILABLE: return "RESOURCE_UNAVAILABLE";
			case SERVICE_UNAVAILABLE: return "SERVICE_UNAVAILABLE";
			case CONNECT_HANGUP: return "CONNECT_HANGUP";
			case DIAL_COLLISION: return "DIAL_COLLISION";
			case VOICE_DETECTED: return "VOICE_DETECTED";
			case DIAL_IN_PROGRESS: return "DIAL_IN_PROGRESS";
			case DIAL_BLOCKED: return "DIAL_BLOCKED";
			case DO_NOT_CONTACT: return "DO_NOT_CONTACT";
			default: return String.valueOf(event);
		}
	}
}
