/*
 * Checked exception with one fixed message saying DNC imports are disabled.
 */
package com.syratec.cc.interfaces;

public class DncUpdateIsDisabledException extends Exception {
	private int startHour;
	private int endHour;
	private String timeZoneId;

	public DncUpdateIsDisabledException() {
		super("Importing numbers into your DNC list is disabled");
	}
}
