/*
 * Supplies sentinel values that take the place of null. of(Class) returns "[None]" when the type
 * accepts a String, Long.MIN_VALUE for Long or long, and null for any other type.
 */
package com.syratec.inf.report.interfaces;

public enum RepDefConst {
	
	NULL;
	
	public static final String NULL_EMULATOR_STRING_VALUE = "[None]";
	public static final Long NULL_EMULATOR_LONG_VALUE = Long.MIN_VALUE;
	
	public <T> T of(final Class<T> t) {
		// Object, CharSequence and other supertypes of String also match this check, so they
		// receive the String sentinel.
		if (t.isAssignableFrom(String.class)) {
			return t.cast(NULL_EMULATOR_STRING_VALUE);
		}

		if (t.isAssignableFrom(Long.class) || t.isAssignableFrom(long.class)) {
			return (T) NULL_EMULATOR_LONG_VALUE;
		}

		return null;
	}

}
