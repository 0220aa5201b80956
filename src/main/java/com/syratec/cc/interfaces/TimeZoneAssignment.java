/*
 * Maps each time zone assignment mode to the integer stored for it, and back again through a
 * lookup by that integer.
 */
package com.syratec.cc.interfaces;

public enum TimeZoneAssignment {
	PHONE_NUMBER(0),
	POSTCODE_THEN_PHONE_NUMBER(1),
	REGION_THEN_PHONE_NUMBER(2);

	private int dbValue;

	TimeZoneAssignment(int dbValue) { this.dbValue = dbValue; }

	public int getDbValue() { return dbValue; }

	public static TimeZoneAssignment getDefault() { return PHONE_NUMBER; }

    /**
     * Ids match each constant's dbValue; any id other than 0, 1 or 2 falls through the switch and
     * yields null.
     */
    public static TimeZoneAssignment geAssignmentById( int aAssignmentId )
    {
        switch( aAssignmentId )
        {
            case 0: return TimeZoneAssignment.PHONE_NUMBER;
            case 1: return TimeZoneAssignment.POSTCODE_THEN_PHONE_NUMBER;
            case 2: return TimeZoneAssignment.REGION_THEN_PHONE_NUMBER;
        }
        return null;
    }
};
