package com.syratec.cc.conf.ownership;

import com.syratec.inf.interfaces.FlagsUtil;

import org.apache.commons.lang.Validate;

public enum Permission
{
	WRITE(2)
	,
	READ(1)
	,
	VIEW(0);

	private int bitNumber;

	private Permission(final int bitNumber)
	{
		// Each role owns a RANGE_SIZE-bit slice of the permission int, so a bit number must fit
		// inside one slice.
		Validate.isTrue(bitNumber < RANGE_SIZE);
		this.bitNumber = bitNumber;
	}

	/**
	 * Width of one role's slice; Role shifts by rank times this value.
	 */
	static final int RANGE_SIZE = 4;

	/**
	 * All four bits of one slice set.
	 */
	static final int BIT_MASK = 15;

	/**
	 *  Checks if this permission is granted.
	 *  
	 * @param permission permissions where this permission being checked
	 * @return true if the permission is granted.
	 */
	public boolean isGranted(final int permission)
	{
		return FlagsUtil.isSet(permission, this.bitNumber);
	}
	
	/**
	 *  Returns a permissions with this permission granted
	 *  
	 * @return bitmap with one bit set representing this permission
	 */
	public int makeGranted() {
		return (int) FlagsUtil.set(0L, this.bitNumber);
	}
	
	/**
	 * Returns a permissions with all the permissions granted
	 * 
	 * @return bitmap where all permissions are granted
	 */
	public static int getAllGranted() {
		return WRITE.makeGranted() | READ.makeGranted() | VIEW.makeGranted();
	}
	/**
	 * Returns a permissions with all the permissions denied
	 * 
	 * @return bitmap where all permissions are denied
	 */
	public static int getAllDenied() {
		return 0;
	}
}
