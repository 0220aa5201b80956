/*
 * Lists the kinds of restriction a CRM field can carry. Each kind has a fixed integer code and a
 * flag that says whether the restriction is optional. getCRMFieldRestrictionType maps a stored
 * code back to its constant by scanning values() in turn, and throws on any code it cannot match.
 * Static tables give the accepted time, date and time-period patterns, string length limits, the
 * multiset separator, precision and scale bounds, and default digit counts for currency, number
 * and percent.
 */
package com.syratec.cc.interfaces;

/**
 * Enumeration of field type restriction.<br>
 * Provides mapping from restrictionTypeInternal to CRMFieldRestrictionType and
 * opposite.<br>
 * <p>
 * Provides static maps like size of strings and others data.
 * </p>
 */
public enum CRMFieldRestrictionType {
	MIN(0), //
	MAX(1), //
	REGEXP(2), //
	REQUIRED(3), //
	SET(4), //
	MULTISET(5), //
	/**
	 * PRECISION, SCALE and CURRENCY_TYPE are the only constants built with optional set to false.
	 * All the others go through the one-argument constructor, which sets it to true.
	 */
	PRECISION(6, false), SCALE(7, false), //
	TIME_FORMAT(8), //
	DATE_FORMAT(9), //
	DEFAULT_VALUE(10), //
	TIME_PERIOD_FORMAT(11), //
	CURRENCY_TYPE(12, false), //
	;

	public static final String[] TIME_FORMATS = { "HH:mm:ss.SSS", "HH:mm:ss",
			"HH:mm", "hh:mm a", "HH", "hh a", "H:mm", "h:mm a" };
	public static final String[] DATE_FORMATS = { "yyyy-MM-dd", "MM/dd/yyyy",
			"MM-dd-yyyy", "MM-dd-yy", "MMM dd", "yyyy", "dd MMM", "dd-MM",
			"MM-dd" };
	public static final String[] TIME_PERIOD_FORMATS = { "hh:mm:ss.SSS",
			"hh:mm:ss", "hh:mm", "hh", "mm:ss.SSS", "mm:ss", "mm", "ss.SSS",
			"ss", "SSS" };
	/**
	 * Works out to 245, five below MAX_STRING_LENGTH.
	 */
	public static final int MAX_STRING_LENGTH_PREDEFINED_ITEM = 250 - 5;
	public static final int MAX_STRING_LENGTH = 250;
	public static final int MAX_LONG_STRING_LENGTH = 2040;
	/**
	 * The Java literal holds a single backslash character; the double separator below holds two.
	 */
	public static final String MULTISET_SEPARATOR = "\\";
	public static final String DOUBLE_MULTISET_SEPARATOR = "\\\\";
	public static final int MAX_PRECISION = 16;
	public static final int MIN_PRECISION = 1;
	/**
	 * Keeps scale at least one below precision: 16 - 1 gives 15.
	 */
	public static final int MAX_SCALE = MAX_PRECISION - 1;
	public static final int MIN_SCALE = 0;

	public static final int DEFAULT_CURRENCY_BEFORE = 3;
	public static final int DEFAULT_CURRENCY_AFTER = 2;
	public static final int DEFAULT_NUMBER_BEFORE = 5;
	public static final int DEFAULT_NUMBER_AFTER = 0;
	public static final int DEFAULT_PERCENT_BEFORE = 3;
	public static final int DEFAULT_PERCENT_AFTER = 0;

	private final int restrictionTypeInternal;
	/**
	 * Set once per constant and exposed through isOptional.
	 */
	private final boolean optional;

	private CRMFieldRestrictionType(int restrictionTypeInternal) {
		this(restrictionTypeInternal, true);
	}

	private CRMFieldRestrictionType(int restrictionTypeInternal, boolean optional) {
		this.restrictionTypeInternal = restrictionTypeInternal;
		this.optional = optional;
	}

	public int getRestrictionTypeInternal() {
		return this.restrictionTypeInternal;
	}

	public boolean isOptional() {
		return this.optional;
	}

	/**
	 * For example, 6 returns PRECISION and 13 throws IllegalArgumentException, because no constant
	 * has that code.
	 */
	public static CRMFieldRestrictionType getCRMFieldRestrictionType(final int restrictionTypeInternal) {
		for (CRMFieldRestrictionType restrictionType : CRMFieldRestrictionType.values()) {
			if (restrictionType.getRestrictionTypeInternal() == restrictionTypeInternal) {
				return restrictionType;
			}
		}
		throw new IllegalArgumentException(
				"can't map restrictionTypeInternal " + restrictionTypeInternal + " to  CRMFieldRestrictionType!");
	}
}
