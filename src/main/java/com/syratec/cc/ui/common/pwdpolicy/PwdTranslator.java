/*
 * Maps password-change causes and password-policy entries to display texts taken from the Strings
 * and Messages constants. Each policy entry has three forms: a short label, an optional hint built
 * from the bounds stored on the enum constant, and a full sentence. The full sentence is filled
 * with the value that translatePolicyEntryValue reads from a PwdPolicy. The collection overload
 * joins full sentences with HTML line breaks, and translateReuseLifeDaysToMonth renders a day
 * count as months, a year or days. All methods are static and share no state, and every switch
 * throws IllegalArgumentException for a constant it does not list.
 */
package com.syratec.cc.ui.common.pwdpolicy;

import com.syratec.cc.ui.i18n.common.Messages;
import com.syratec.cc.ui.i18n.common.Strings;
import com.syratec.i18n.Translator;
import com.syratec.inf.interfaces.PwdPolicy;
import com.syratec.inf.interfaces.PwdPolicyEntry;

import java.text.MessageFormat;
import java.util.Collection;

public final class PwdTranslator {

    /**
     * ADMIN and CUSTOMER share the plain new-password caption, while FORCED and POLICY return
     * warning messages. A null cause throws NullPointerException from the enum switch before the
     * default branch is reached.
     */
    public static String translate(PwdChangeCause pwdChangeCause) {
        switch (pwdChangeCause) {
            case ADMIN:
            case CUSTOMER: {
                return Strings.CAPTION_ENTER_NEW_PWD;
            }
            case FORCED: {
                return Messages.WARN_PWD_DLG_CAUSE_ADMIN_FORCED;
            }
            case POLICY: {
                return Messages.WARN_PWD_DLG_CAUSE_PWD_NOT_COMPLY;
            }
            default: {
                throw new IllegalArgumentException("Unknown PwdChangeCause: " + pwdChangeCause);
            }
        }
    }

    /**
     * Returns the short label only, with no value. translateInvalidRange reuses it as the entry
     * name, and translateIndicatorLabel shows the PWD_BLACK_LISTED label in place of the full
     * sentence.
     */
    public static String translate(PwdPolicyEntry pwdPolicyEntry) {
        switch (pwdPolicyEntry) {
            case MIN_LENGTH: {
                return Strings.TEXT_PWDPOLICY_MIN_LENGTH;
            }
            case SPECIAL_SMBL: {
                return Strings.TEXT_PWDPOLICY_MIN_SPECIAL_SMBL;
            }
            case CAPITAL_SMBL: {
                return Strings.TEXT_PWDPOLICY_MIN_CAPITAL_SMBL;
            }
            case DIGIT: {
                return Strings.TEXT_PWDPOLICY_MIN_DIGIT_SMBL;
            }
            case LOCKOUT: {
                return Strings.TEXT_PWDPOLICY_LOCKOUT;
            }
            case ADMINLOCKOUT: {
                return Strings.TEXT_PWDPOLICY_ADMINLOCKOUT;
            }
            case TIMELIFE: {
                return Strings.TEXT_PWDPOLICY_TIMELIFE;
            }
            case REUSELIFE: {
                return Strings.TEXT_PWDPOLICY_REUSELIFE;
            }
            case QUESTCANTCONTAINPWD: {
                return Strings.TEXT_PWDPOLICY_QUESTCANTCONTAINPWD;
            }
            case CANRESETPASSWORD: {
                return Strings.TEXT_PWDPOLICY_CANRESETPASSWORD;
            }
            case CANTCONTAINUSERNAME: {
                return Strings.TEXT_PWDPOLICY_CANTCONTAINUSERNAME;
            }
            case ALLOWEDSPECIALSMBLS: {
                return Strings.TEXT_PWDPOLICY_ALLOWEDSPECIALSMBLS;
            }
            case PWD_BLACK_LISTED: {
                return Strings.TEXT_PWDPOLICY_GUESSABLE_PASSWORD;
            }
            case LOCKOUT_DURATION: {
                return Strings.TEXT_PWDPOLICY_LOCKOUT_DURATION;
            }
            case MAX_LENGTH: {
                return Strings.TEXT_PWDPOLICY_MAX_LENGTH;
            }
            default: {
                throw new IllegalArgumentException("Unknown PwdPolicyEntry item: " + pwdPolicyEntry);
            }
        }
    }

    /**
     * The hint uses the bounds carried by the enum constant itself, not any policy. Minimum-style
     * entries and REUSELIFE format getMinValue, while the lockout counts and LOCKOUT_DURATION
     * format getMaxValue. Entries with no hint return an empty string rather than throwing.
     */
    public static String translatePostfix(PwdPolicyEntry pwdPolicyEntry) {
        switch (pwdPolicyEntry) {
            case MIN_LENGTH:
            case REUSELIFE:
            case SPECIAL_SMBL:
            case CAPITAL_SMBL:
            case DIGIT: {
                return MessageFormat.format(Strings.TEXT_MINIMUM_ALLOWED, pwdPolicyEntry.getMinValue());
            }
            case LOCKOUT:
            case ADMINLOCKOUT: {
                return MessageFormat.format(Strings.TEXT_MAXIMUM_ALLOWED, pwdPolicyEntry.getMaxValue());
            }
            case LOCKOUT_DURATION: {
                return MessageFormat.format(Strings.TEXT_LOCKOUT_DURATION_HINT, pwdPolicyEntry.getMaxValue());
            }
            case MAX_LENGTH:
            case TIMELIFE:
            case QUESTCANTCONTAINPWD:
            case CANRESETPASSWORD:
            case CANTCONTAINUSERNAME:
            case PWD_BLACK_LISTED:
            case ALLOWEDSPECIALSMBLS: {
                return "";
            }
            default: {
                throw new IllegalArgumentException("Unknown PwdPolicyEntry item: " + pwdPolicyEntry);
            }
        }
    }

    /**
     * Chooses the full-sentence pattern for the entry; the switch only selects the pattern, and
     * formatting happens once at the end.
     */
    public static String translate(final PwdPolicyEntry pwdPolicyEntry, final PwdPolicy pwdPolicy) {
        final String msgPattern;
        switch (pwdPolicyEntry) {
            case MIN_LENGTH: {
                msgPattern = Strings.TEXT_PWDPOLICY_FULL_MIN_LENGTH;
                break;
            }
            case SPECIAL_SMBL:
                msgPattern = Strings.TEXT_PWDPOLICY_FULL_MIN_SPECIAL_SMBL;
                break;
            case CAPITAL_SMBL:
                msgPattern = Strings.TEXT_PWDPOLICY_FULL_MIN_CAPITAL_SMBL;
                break;
            case DIGIT:
                msgPattern = Strings.TEXT_PWDPOLICY_FULL_MIN_DIGIT_SMBL;
                break;
            case LOCKOUT:
                msgPattern = Strings.TEXT_PWDPOLICY_FULL_LOCKOUT;
                break;
            case ADMINLOCKOUT:
                msgPattern = Strings.TEXT_PWDPOLICY_FULL_ADMINLOCKOUT;
                break;
            case TIMELIFE:
                msgPattern = Strings.TEXT_PWDPOLICY_FULL_TIMELIFE;
                break;
            case REUSELIFE:
                msgPattern = Strings.TEXT_PWDPOLICY_FULL_REUSELIFE;
                break;
            case QUESTCANTCONTAINPWD:
                msgPattern = Strings.TEXT_PWDPOLICY_FULL_QUESTCANTCONTAINPWD;
                break;
            case CANRESETPASSWORD:
                msgPattern = Strings.TEXT_PWDPOLICY_FULL_CANRESETPASSWORD;
                break;
            case CANTCONTAINUSERNAME:
                msgPattern = Strings.TEXT_PWDPOLICY_FULL_CANTCONTAINUSERNAME;
                break;
            case PWD_BLACK_LISTED:
                msgPattern = Strings.TEXT_PWDPOLICY_FULL_GUESSABLE_PASSWORD;
                break;
            case ALLOWEDSPECIALSMBLS: {
                msgPattern = Strings.TEXT_PWDPOLICY_FULL_ALLOWEDSPECIALSMBLS;
                break;
            }
            case LOCKOUT_DURATION: {
                msgPattern = Strings.TEXT_PWDPOLICY_FULL_LOCKOUT_DURATION;
                break;
            }
            case MAX_LENGTH: {
                msgPattern = Strings.TEXT_PWDPOLICY_FULL_MAX_LENGTH;
                break;
            }
            default: {
                throw new IllegalArgumentException("Unknown PwdPolicyEntry item: " + pwdPolicyEntry);
            }
        }

        // The value is passed as a String, so MessageFormat inserts it unchanged with no number
        // formatting. When the policy defines no value, an empty string lands in the sentence.
        return MessageFormat.format(msgPattern, translatePolicyEntryValue(pwdPolicyEntry, pwdPolicy));
    }

    /**
     * Gives the same text as the full sentence except for PWD_BLACK_LISTED, which shows only its
     * short label and ignores the policy value.
     */
    public static String translateIndicatorLabel(final PwdPolicyEntry pwdPolicyEntry, final PwdPolicy pwdPolicy) {
        return pwdPolicyEntry == PwdPolicyEntry.PWD_BLACK_LISTED
                ? Strings.TEXT_PWDPOLICY_GUESSABLE_PASSWORD
                : translate(pwdPolicyEntry, pwdPolicy);
    }

    /**
     * Each entry's full sentence is followed by <br>, including the last one, so entries A and B
     * give "A<br>B<br>" before being passed to Translator.html. An empty collection passes an
     * empty string. Order follows the collection's iteration order.
     */
    public static String translate(final Collection<PwdPolicyEntry> policies, final PwdPolicy pwdPolicy) {
        final StringBuilder result = new StringBuilder();
        for (final PwdPolicyEntry policyEntry : policies) {
            result.append(PwdTranslator.translate(policyEntry, pwdPolicy)).append("<br>");
        }

        return Translator.html(result.toString());
    }

    /**
     * Retrieves value of password policy entry in string representation. This method extracts value from provided
     * password policy. If value is not defined it returns empty String.
     */
    public static String translatePolicyEntryValue(final PwdPolicyEntry pwdPolicyEntry, final PwdPolicy pwdPolicy) {
        String result;

        // Null means the policy defines no value for this entry.
        final Integer value = pwdPolicy.getPolicyEntryValue(pwdPolicyEntry);
        if (value == null) {
            result = "";
        } else {
            // ALLOWEDSPECIALSMBLS is not printed as a number: a value of 13 selects the _13 symbol
            // text, and any other value selects the _32 text.
            if (pwdPolicyEntry.equals(PwdPolicyEntry.ALLOWEDSPECIALSMBLS)) {
                if (value == 13) { // SPECIAL_SYMBOLS_13
                    result = com.syratec.cc.ui.i18n.common.nt.Strings.TEXT_ALLOWED_SPECIAL_SYMBOLS_13;
                } else {
                    result = com.syratec.cc.ui.i18n.common.nt.Strings.TEXT_ALLOWED_SPECIAL_SYMBOLS_32;
                }
            } else {
                result = value.toString();
            }
        }

        return result;
    }

    /**
     * Null or 0 gives the none text. Whole multiples of 30 up to 360 become months: 90 becomes
     * month 3 with TEXT_MONTH_3, and 360 becomes the one-year text. Other counts such as 45 or 390
     * are shown as days.
     */
    public static String translateReuseLifeDaysToMonth(final Integer value) {
        String result;

        if (value == null || value == 0) {
            result = Strings.TEXT_REUSE_LIFE_NONE;
        } else {
            final int days = (int) value;

            // A negative multiple of 30 such as -30 also passes this test and gives month -1, for
            // which translateMonthsToString returns an empty name.
            if (days % 30 == 0 && days <= 360) {
                final int month = days / 30;
                if (month == 12) {
                    result = Strings.TEXT_REUSE_LIFE_ONE_YEAR;
                } else {
                    // The template receives two arguments, the month number and its word form.
                    result = MessageFormat.format(com.syratec.cc.ui.i18n.common.nt.Strings.TEXT_REUSE_LIFE_MONTH_TEMPLATE,
                            month, translateMonthsToString(month));
                }
            } else {
                result = MessageFormat.format(Strings.TEXT_REUSE_LIFE_DAYS, days);
            }
        }

        return result;
    }

    /**
     * Holds names only for months 1 to 11, because the caller turns 12 into the one-year text. Any
     * month outside 1..11 gives an empty string, and the array is rebuilt on every call.
     */
    private static String translateMonthsToString(final int month) {
        final String[] months = new String[]{Strings.TEXT_MONTH_1, Strings.TEXT_MONTH_2, Strings.TEXT_MONTH_3,
                Strings.TEXT_MONTH_4, Strings.TEXT_MONTH_5, Strings.TEXT_MONTH_6, Strings.TEXT_MONTH_7,
                Strings.TEXT_MONTH_8, Strings.TEXT_MONTH_9, Strings.TEXT_MONTH_10, Strings.TEXT_MONTH_11,};

        return month >= 1 && month <= 11 ? months[month - 1] : "";
    }

    /**
     * Formats the range error with three arguments in this order: the entry's short label, then
     * the minimum and maximum bounds from the enum constant.
     */
    public static String translateInvalidRange(final PwdPolicyEntry pwdPolicyEntry) {
        return MessageFormat.format(Messages.ERR_PWD_INVALID_POLICY_RANGE, PwdTranslator.translate(pwdPolicyEntry),
                pwdPolicyEntry.getMinValue(), pwdPolicyEntry.getMaxValue());
    }
}
