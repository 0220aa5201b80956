package com.syratec.cc.interfaces;

/**
 * What a call recording holds while the call is on hold: nothing (recording pauses), silence, or
 * the music the customer hears.
 */
public enum RecordOnHoldType {
	NONE,
	SILENCE,
	MUSIC
}
