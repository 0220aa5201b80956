/*
 * Catalogue of password-policy settings, each with an aspect group, an allowed int range, a
 * default, an optional flag, an enabled-by-default flag and any slave entries. The full
 * constructor links each slave back to its owner, so a slave must be declared before its owner, as
 * ALLOWEDSPECIALSMBLS precedes SPECIAL_SMBL. Static helpers list the entries of one aspect in
 * declaration order. PwdPolicy uses the ranges, defaults and owner link to store and check values.
 */
package com.syratec.inf.interfaces;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum PwdPolicyEntry {
	/**
	 * Columns are aspect, min, max and default, then the optional and enabled-by-default flags,
	 * then slaves; rows with four values are mandatory.
	 */
	MIN_LENGTH(PolicyAspect.COMPLEXITY,			8,		100,	8),
	CAPITAL_SMBL(PolicyAspect.COMPLEXITY,		1,		25,		1),
	DIGIT(PolicyAspect.COMPLEXITY,				1,		25,		1),
	/**
	 * Min, max and default are all 32, so 32 is the only non-null value this entry accepts.
	 */
	ALLOWEDSPECIALSMBLS(PolicyAspect.COMPLEXITY,32,		32,		32, false, true),
	/**
	 * SPECIAL_SMBL owns ALLOWEDSPECIALSMBLS, so that slave can only hold a value while
	 * SPECIAL_SMBL has one.
	 */
	SPECIAL_SMBL(PolicyAspect.COMPLEXITY,		1,		25,		1,	false, true, ALLOWEDSPECIALSMBLS),
	CANTCONTAINUSERNAME(PolicyAspect.COMPLEXITY,1,		1,		1,	false, true),
	LOCKOUT_DURATION(PolicyAspect.MANAGEMENT,	0,		 120,	0),
	LOCKOUT(PolicyAspect.MANAGEMENT,			3,		10,		10,	false, true),
	ADMINLOCKOUT(PolicyAspect.MANAGEMENT,		3, 		10, 	5,	false, true),
	REUSELIFE(PolicyAspect.MANAGEMENT,			10,		25,		10,	false, true),
    /**
     * The only management entry that is optional; it is still enabled by default with 30.
     */
    TIMELIFE(PolicyAspect.MANAGEMENT,			1,		365,	30,	true, true),
    QUESTCANTCONTAINPWD(PolicyAspect.OTHER, 	1,		1,		1,	false, true),
    CANRESETPASSWORD(PolicyAspect.OTHER, 		1,		1,		1,	true, true),
	PWD_BLACK_LISTED(PolicyAspect.OTHER, 		1,		1,		1,	true, true),
	MAX_LENGTH(PolicyAspect.OTHER,				256,	256,	256);

	private final PolicyAspect aspect;
	private final boolean optional;
	private final boolean enabledByDefault;
	private final int minValue;
	private final int maxValue;
	private final int defValue;
	private final PwdPolicyEntry[] slaves;
	private PwdPolicyEntry owner;

	private enum PolicyAspect {
		COMPLEXITY, MANAGEMENT, OTHER;
	}

	private enum LockoutPeriod {
		FOREVER(Integer.MAX_VALUE),
		MIN15(15), MIN30(30), MIN60(60);

		/**
		 * Instance field initialisers run while the constants are built, before this static
		 * initialiser, so ids come out 0 to 3 in declaration order (FOREVER 0, MIN60 3), and the
		 * counter is then reset to 0.
		 */
		private static int _id = 0;

		private static int createId() {
			return _id++;
		}

		/**
		 * Linear search over the four constants; returns null for any id outside 0 to 3.
		 */
		public static LockoutPeriod findById(int id) {
			for (LockoutPeriod lockoutPeriod : values()) {
				if (lockoutPeriod.id == id)
					return lockoutPeriod;
			}
			return null;
		}

		private final Integer period;
		private final Integer id = createId();

		LockoutPeriod(Integer period) {
			this.period = period;
		}

		public Integer getPeriod() {
			return period;
		}

		public Integer getId() {
			return id;
		}

	}

	private PwdPolicyEntry(PolicyAspect aspect, int minValue, int maxValue, int defValue) {
		this(aspect, minValue, maxValue, defValue, false, true);
	}

	private PwdPolicyEntry(PolicyAspect aspect, int minValue, int maxValue, int defValue, boolean opt, boolean enabledByDefault,
			PwdPolicyEntry...slaves) {
		this.aspect = aspect;
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.defValue = defValue;
		this.optional = opt;
		// Mandatory entries are always enabled by default; the flag only matters for optional
		// ones.
		this.enabledByDefault = opt ? enabledByDefault : true;
		this.slaves = slaves;
		// Owner is the one non-final field, written here during enum initialisation when an owner
		// lists this entry as a slave.
		for (PwdPolicyEntry slave: slaves) {
			slave.owner = this;
		}
	}

	public boolean isEnabledByDefault() {
		return enabledByDefault;
	}

	public boolean isOptional() {
		return optional;
	}

	public int getMinValue() {
		return minValue;
	}

	public int getMaxValue() {
		return maxValue;
	}

	public int getDefValue() {
		return defValue;
	}

	public boolean isCompexity() {
		return aspect == PolicyAspect.COMPLEXITY;
	}

	public boolean isManagement() {
		return aspect == PolicyAspect.MANAGEMENT;
	}

	public boolean isOther() {
		return aspect == PolicyAspect.OTHER;
	}

	public PwdPolicyEntry getOwner() {
		return owner;
	}

	public List<PwdPolicyEntry> getSlaves() {
		// Fixed-size view backed by the slaves array, so add or remove throws.
		return Arrays.asList(slaves);
	}

	/**
	 * Same range and null rule as PwdPolicy.setPolicyEntryValue, without the owner check: TIMELIFE
	 * accepts null or 1 to 365, while MIN_LENGTH rejects both null and 7.
	 */
	public boolean isValidValue(Integer value) {
		if (value == null) {
			return isOptional();
		}
		return value >= getMinValue() && value <= getMaxValue();
	}

	/**
	 * Keeps declaration order; MANAGEMENT, for example, yields LOCKOUT_DURATION, LOCKOUT,
	 * ADMINLOCKOUT, REUSELIFE, TIMELIFE.
	 */
	private static List<PwdPolicyEntry> getPwdPolicies(PolicyAspect aspect) {
		PwdPolicyEntry[] values = values();
		List<PwdPolicyEntry> list = new ArrayList<>(values.length);
		for (PwdPolicyEntry entry: values) {
			if (entry.aspect == aspect) {
				list.add(entry);
			}
		}
		return list;
	}

	public static List<PwdPolicyEntry> getPwdComplexity() {
		return getPwdPolicies(PolicyAspect.COMPLEXITY);
	}

	public static List<PwdPolicyEntry> getPwdManagement() {
		return getPwdPolicies(PolicyAspect.MANAGEMENT);
	}

	public static List<PwdPolicyEntry> getOther() {
		return getPwdPolicies(PolicyAspect.OTHER);
	}

}
