/*
 * Checks a password against a PwdPolicy and returns the policy entries it fails, or an empty
 * collection when it passes. verify runs each checker in VERIFICS in a fixed order, each tied to
 * one entry, then adds PWD_BLACK_LISTED when the optional blacklist predicate accepts the
 * password. Most checkers compare the number of characters a regex matches with the entry's value
 * and skip entries whose value is null. Separate static helpers decide, from days left and total
 * lifetime, whether an expiry warning is due.
 */
package com.syratec.inf.interfaces;

import static com.syratec.inf.interfaces.PwdPolicyEntry.ALLOWEDSPECIALSMBLS;
import static com.syratec.inf.interfaces.PwdPolicyEntry.CANTCONTAINUSERNAME;
import static com.syratec.inf.interfaces.PwdPolicyEntry.CAPITAL_SMBL;
import static com.syratec.inf.interfaces.PwdPolicyEntry.DIGIT;
import static com.syratec.inf.interfaces.PwdPolicyEntry.MAX_LENGTH;
import static com.syratec.inf.interfaces.PwdPolicyEntry.MIN_LENGTH;
import static com.syratec.inf.interfaces.PwdPolicyEntry.SPECIAL_SMBL;

import com.syratec.util.StrUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PwdVerificator {
	/**
	 * Percentage of the lifetime left at or below which isPasswordSoonExpired reports true.
	 */
	private static final float TIME_TO_START_WARN_PERCENT = 20;

	public static Collection<PwdPolicyEntry> verify(final String userName, final String pwd, PwdPolicy policy,
			Predicate<String> blacklist) {
		Collection<PwdPolicyEntry> failed = new ArrayList<>();
		// The order of VERIFICS fixes the order of failed entries; the blacklist entry, if
		// present, is always last.
		for (PwdPolicyVerificator verificator : VERIFICS) {
			if (!verificator.verify(userName, pwd, policy)) {
				failed.add(verificator.getPolicyEntry());
			}
		}
		// The blacklist check does not consult the policy's PWD_BLACK_LISTED value; only a null
		// predicate skips it.
		if (blacklist != null && blacklist.test(pwd)) {
			failed.add(PwdPolicyEntry.PWD_BLACK_LISTED);
		}
		return failed;
	}

	public static Collection<PwdPolicyEntry> verify(final String userName, final String pwd, PwdPolicy policy) {
		return verify(userName, pwd, policy, null);
	}

	private static abstract class PwdPolicyVerificator {
		protected final Pattern pattern;
		private final PwdPolicyEntry policyEntry;

		protected PwdPolicyVerificator(String regex, PwdPolicyEntry policyEntry) {
			pattern = Pattern.compile(regex);
			this.policyEntry = policyEntry;
		}

		PwdPolicyEntry getPolicyEntry() {
			return policyEntry;
		}

		protected boolean verify(final String userName, final String pwd, PwdPolicy policy) {
			Integer policyEntryValue = policy.getPolicyEntryValue(policyEntry);
			// A null value means the entry is disabled, so it passes; with DIGIT at 2, 'ab1c2'
			// counts 1 + 1 = 2 digits and passes.
			return policyEntryValue == null ? true : getSymbolCount(pattern, pwd) >= policyEntryValue;
		}

		/**
		 * Sums the lengths of all non-overlapping matches, so with '+' patterns it counts matching
		 * characters rather than runs: 'AB1C' under \p{Lu}+ gives 2 + 1 = 3.
		 */
		protected static int getSymbolCount(Pattern pattern, final String pwd) {
			Matcher m = pattern.matcher(pwd);
			int len = 0;
			while (m.find()) {
				len = len + m.group(0).length();
			}
			return len;
		}
	}

	private static class MinLenPolicyVerificator extends PwdPolicyVerificator {
		MinLenPolicyVerificator() {
			// Since '.' does not match line terminators, such characters are not counted toward
			// the length.
			super(".+", MIN_LENGTH);
		}
	}

	private static class SpecSymbolPolicyVerificator extends PwdPolicyVerificator {
		SpecSymbolPolicyVerificator() {
			// \p{Punct} is the ASCII punctuation class, so non-ASCII symbols are not counted.
			super("\\p{Punct}+", SPECIAL_SMBL);
		}
	}

	private static class CapitalSymbolPolicyVerificator extends PwdPolicyVerificator {
		CapitalSymbolPolicyVerificator() {
			// \p{Lu} is the Unicode uppercase-letter category, so accented capitals count too.
			super("\\p{Lu}+", CAPITAL_SMBL);
		}
	}

	private static class DigitSymbolPolicyVerificator extends PwdPolicyVerificator {
		DigitSymbolPolicyVerificator() {
			// \p{Digit} matches only ASCII 0 to 9 here.
			super("\\p{Digit}+", DIGIT);
		}
	}

	private static class UsernamePolicyVerificator extends PwdPolicyVerificator {
		private static final long MIN_PART_LENGTH_TO_CHECK = 2;

		UsernamePolicyVerificator() {
			// The empty regex is never used: this class overrides verify, which does not read the
			// policy value for CANTCONTAINUSERNAME.
			super("", CANTCONTAINUSERNAME);
		}

		@Override
		protected boolean verify(final String userName, final String pwd, PwdPolicy policy) {
			if (StrUtils.isEmpty(userName)) {
				return true;
			}
			// Both strings are upper-cased in the English locale, so matching is case-insensitive
			// and does not depend on the default locale.
			final String upperCasePwd = pwd.toUpperCase(Locale.ENGLISH);
			final String upperCaseUserName = userName.toUpperCase(Locale.ENGLISH);
			if (upperCasePwd.contains(upperCaseUserName)) {
				// obviously the Password contains whole User Name
				return false;
			}
			// The name is split on whitespace, and only parts longer than 2 characters are
			// checked: for user 'ab cdef', 'xxABxx' passes but 'CDEF12' fails on part 'CDEF'.
			String[] parts = upperCaseUserName.split("\\s+");
			for (String part: parts) {
				if (part.length() > MIN_PART_LENGTH_TO_CHECK && upperCasePwd.contains(part)) {
					// at least one part of User Name is a part of Password
					return false;
				}
			}
			return true;
		}

	}

	private static class AllowedSpecSymbolsPolicyVerificator extends PwdPolicyVerificator {
		/**
		 * Character class of the limited set that applies when the entry's value is 13.
		 */
		private static final String LIMITED_SPECIAL_SMBLS = "[~!@#$%^&*()_+]";

		AllowedSpecSymbolsPolicyVerificator() {
			super("\\p{Punct}+", ALLOWEDSPECIALSMBLS);
		}

		@Override
		protected boolean verify(String userName, String pwd, PwdPolicy policy) {
			Integer policyEntryValue = policy.getPolicyEntryValue(ALLOWEDSPECIALSMBLS);
			// Only the value 13 turns the check on; then every punctuation character must also be
			// in LIMITED_SPECIAL_SMBLS: 'a!b?' counts 2 against 1 and fails.
			if(policyEntryValue != null && policyEntryValue == 13) {
				Pattern shortPattern = Pattern.compile(LIMITED_SPECIAL_SMBLS);
				return getSymbolCount(pattern, pwd) == getSymbolCount(shortPattern, pwd);
			}
			return true;
		}
	}

	private static class MaxLenPolicyVerificator extends PwdPolicyVerificator {
		MaxLenPolicyVerificator() {
			super(".+", MAX_LENGTH);
		}

		@Override
		protected boolean verify(final String userName, final String pwd, PwdPolicy policy) {
			Integer policyEntryValue = policy.getPolicyEntryValue(getPolicyEntry());
			// With no value, the default of 256 still applies, so a 300-character password fails
			// either way.
			int limit = policyEntryValue == null ? getPolicyEntry().getDefValue() : policyEntryValue;
			return getSymbolCount(pattern, pwd) <= limit;
		}
	}

	/**
	 * Filled once in the static block below; its order decides the order of reported failures.
	 */
	private static final List<PwdPolicyVerificator> VERIFICS = new ArrayList<>(7);

	static {
		VERIFICS.add(new MinLenPolicyVerificator());
		VERIFICS.add(new CapitalSymbolPolicyVerificator());
		VERIFICS.add(new SpecSymbolPolicyVerificator());
		VERIFICS.add(new DigitSymbolPolicyVerificator());
		VERIFICS.add(new UsernamePolicyVerificator());
		VERIFICS.add(new AllowedSpecSymbolsPolicyVerificator());
		VERIFICS.add(new MaxLenPolicyVerificator());
	}

	// Parameter timeLife is null when Time Life is set to Endless
	public static boolean isEndlessTimeLife(Integer timeLife) {
		return timeLife == null;
	}

	public static boolean isPasswordSoonExpired(Integer daysToExpaire, Integer timeLife) {
		// Compares the ratio of days left to lifetime with 0.2: 6 of 30 gives 0.2 and warns, 7 of
		// 30 gives about 0.233 and does not. An endless lifetime never warns, and unboxing a null
		// daysToExpaire throws.
		return !isEndlessTimeLife(timeLife)
				&& (float) daysToExpaire / (float) timeLife <= TIME_TO_START_WARN_PERCENT / 100;
	}
}
