package com.syratec.cc.interfaces;

/**
 * Which US state's calling rules apply to a contact: the state of the phone number, or the state
 * of the contact's postcode or region with the number's state as fallback.
 */
public enum StateDialingRule {
	PHONE_NUMBER,
	POSTCODE_THEN_PHONE_NUMBER,
	REGION_THEN_PHONE_NUMBER;

	public static StateDialingRule getDefault() { return PHONE_NUMBER; }
}
