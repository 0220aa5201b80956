/*
 * Turns dates, durations, amounts, IDs, call types and bit flags into display strings, chosen by a
 * format key passed to fmt. Each constructor builds a fixed set of SimpleDateFormat and
 * NumberFormat instances, either for the default locale or for a given one. fmt compares the key
 * against the UserFormatConstants keys in turn and locks the matching formatter while it is used,
 * because these JDK formatters are not thread-safe. updateTimeZone pushes the JVM's current
 * default zone into all ten date formatters. set24HFormat and set12HFormat rewrite the seven
 * time-bearing patterns in place through FormatTransformer and a ConvertPolicy.
 */
package com.syratec.inf.interfaces;

import com.syratec.constants.client.UserFormatConstants;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Methods to format data primitives according to user's
 * preferences.
 */
public class UserFormat implements Serializable
{

    /**
     * Ten date formatters, each built from its own pattern constant. All callers of fmt share one
     * instance per pattern, so every use and every pattern rewrite is synchronized on that
     * instance.
     */
    protected SimpleDateFormat timeFmt;
    protected SimpleDateFormat medTimeFmt;
    protected SimpleDateFormat shortTimeFmt;
    protected SimpleDateFormat eventTimeFmt;
    protected SimpleDateFormat callTimeFmt;
    protected SimpleDateFormat dateFmt;
    protected SimpleDateFormat medDateFmt;
    protected SimpleDateFormat shortDateFmt;
    protected SimpleDateFormat timeOfDayFmt;
    protected SimpleDateFormat timeOfRecordingFmt;
    /**
     * intFmt formats plain integers and the hour and minute parts of durations. The other three
     * are tuned in the constructors to fixed or bounded fraction digits for amounts and cents.
     */
    protected NumberFormat intFmt;
    protected NumberFormat amtFmt;
    protected NumberFormat amtNFmt;
    protected NumberFormat centsNFmt;
    protected Locale locale;

    /**
     * Format with default locale
     */
    public UserFormat()
    {
        // SimpleDateFormat(pattern) takes the default locale and default time zone at this moment.
        // Later zone changes need updateTimeZone.
        this.timeFmt = new SimpleDateFormat(UserFormatConstants.DEFAULT_TIME_FORMAT);
        this.medTimeFmt = new SimpleDateFormat(UserFormatConstants.DEFAULT_MED_TIME_FORMAT);
        this.shortTimeFmt = new SimpleDateFormat(UserFormatConstants.DEFAULT_SHORT_TIME_FORMAT);
        this.eventTimeFmt = new SimpleDateFormat(UserFormatConstants.DEFAULT_EVENT_TIME_FORMAT);
        this.callTimeFmt = new SimpleDateFormat(UserFormatConstants.DEFAULT_CALL_TIME_FORMAT);
        this.dateFmt = new SimpleDateFormat(UserFormatConstants.DEFAULT_DATE_FORMAT);
        this.medDateFmt = new SimpleDateFormat(UserFormatConstants.DEFAULT_MED_DATE_FORMAT);
        this.shortDateFmt = new SimpleDateFormat(UserFormatConstants.DEFAULT_SHORT_DATE_FORMAT);
        this.timeOfDayFmt = new SimpleDateFormat(UserFormatConstants.DEFAULT_TIME_OF_DAY_FORMAT);
        this.timeOfRecordingFmt = new SimpleDateFormat(UserFormatConstants.DEFAULT_TIME_OF_RECORDING_FORMAT);
        this.intFmt = NumberFormat.getInstance();
        this.amtFmt = NumberFormat.getInstance();
        // Exactly two fraction digits are shown, so 1 is printed as "1.00" in an English locale.
        amtFmt.setMinimumFractionDigits(2);
        amtFmt.setMaximumFractionDigits(2);
        // NumberFormat.getInstance is only declared to return a NumberFormat, so the cast is
        // guarded. If it were not a DecimalFormat, the separator setting would simply be skipped.
        if (amtFmt instanceof DecimalFormat)
        {
            DecimalFormat df = ((DecimalFormat) amtFmt);
            df.setDecimalSeparatorAlwaysShown(true);
        }
        this.amtNFmt = NumberFormat.getInstance();
        // Four fixed fraction digits: 1.5 becomes "1.5000" in an English locale.
        amtNFmt.setMinimumFractionDigits(4);
        amtNFmt.setMaximumFractionDigits(4);
        if (amtNFmt instanceof DecimalFormat)
        {
            DecimalFormat df = ((DecimalFormat) amtNFmt);
            df.setDecimalSeparatorAlwaysShown(true);
        }

        this.centsNFmt = NumberFormat.getInstance();
        // Trailing zeros are dropped: 50.0 prints as "50" and 12.5 as "12.5", with at most two
        // fraction digits kept.
        centsNFmt.setMinimumFractionDigits(0);
        centsNFmt.setMaximumFractionDigits(2);
    }

    /**
     * Format for user's preferred locale
     *
     * @param locale the user's preferred locale
     */
    public UserFormat(Locale locale)
    {
        // Same setup as the no-arg constructor, but the month names, AM/PM text and number
        // separators come from the given locale.
        this.timeFmt = new SimpleDateFormat(UserFormatConstants.DEFAULT_TIME_FORMAT, locale);
        this.medTimeFmt = new SimpleDateFormat(UserFormatConstants.DEFAULT_MED_TIME_FORMAT, locale);
        this.shortTimeFmt = new SimpleDateFormat(UserFormatConstants.DEFAULT_SHORT_TIME_FORMAT, locale);
        this.eventTimeFmt = new SimpleDateFormat(UserFormatConstants.DEFAULT_EVENT_TIME_FORMAT, locale);
        this.callTimeFmt = new SimpleDateFormat(UserFormatConstants.DEFAULT_CALL_TIME_FORMAT, locale);
        this.dateFmt = new SimpleDateFormat(UserFormatConstants.DEFAULT_DATE_FORMAT, locale);
        this.medDateFmt = new SimpleDateFormat(UserFormatConstants.DEFAULT_MED_DATE_FORMAT, locale);
        this.shortDateFmt = new SimpleDateFormat(UserFormatConstants.DEFAULT_SHORT_DATE_FORMAT, locale);
        this.timeOfDayFmt = new SimpleDateFormat(UserFormatConstants.DEFAULT_TIME_OF_DAY_FORMAT, locale);
        this.timeOfRecordingFmt = new SimpleDateFormat(UserFormatConstants.DEFAULT_TIME_OF_RECORDING_FORMAT, locale);
        this.intFmt = NumberFormat.getInstance(locale);
        this.amtFmt = NumberFormat.getInstance(locale);
        amtFmt.setMinimumFractionDigits(2);
        amtFmt.setMaximumFractionDigits(2);
        if (amtFmt instanceof DecimalFormat)
        {
            DecimalFormat df = ((DecimalFormat) amtFmt);
            df.setDecimalSeparatorAlwaysShown(true);
        }
        this.amtNFmt = NumberFormat.getInstance(locale);
        amtNFmt.setMinimumFractionDigits(4);
        amtNFmt.setMaximumFractionDigits(4);
        if (amtNFmt instanceof DecimalFormat)
        {
            DecimalFormat df = ((DecimalFormat) amtNFmt);
            df.setDecimalSeparatorAlwaysShown(true);
        }

        this.centsNFmt = NumberFormat.getInstance(locale);
        centsNFmt.setMinimumFractionDigits(0);
        centsNFmt.setMaximumFractionDigits(2);
    }

    public void updateTimeZone()
    {
        // The zone is read once and then applied to every date formatter, including the three
        // date-only ones. This covers both the default and the locale constructor, which captured
        // whatever default existed at construction.
        TimeZone tz = TimeZone.getDefault();
        timeFmt.setTimeZone(tz);
        medTimeFmt.setTimeZone(tz);
        shortTimeFmt.setTimeZone(tz);
        eventTimeFmt.setTimeZone(tz);
        callTimeFmt.setTimeZone(tz);
        dateFmt.setTimeZone(tz);
        medDateFmt.setTimeZone(tz);
        shortDateFmt.setTimeZone(tz);
        timeOfDayFmt.setTimeZone(tz);
        timeOfRecordingFmt.setTimeZone(tz);
    }

    /**
     * Format method to format various data types. Each type of object has a pre-defined set of formats,
     * identified as strings, among them TIME_STRING, CALL_LENGTH_STRING, CALL_TYPE_STRING, CAMPAIGN_ID_STRING
     * and DATE_STRING. The TIME format strings are used to format java.util.Date and java.sql.Time objects.
     * The DATE format string is used to format java.util.Date and java.sql.Date objects.  The
     * CALL_LENGTH_STRING format is used to format call length values stored as milliseconds.
     * The CALL_TYPE_STRING will format the Call's type field.
     *
     * @param o   the object to format
     * @param fmt the string identifying the format to use for the object
     * @return the formatted string
     */
    public String fmt(Object o, String fmt)
    {
        // A null value yields an empty string before any cast is tried, whatever the key.
        if (o == null)
        {
            return UserFormatConstants.EMPTY_STRING;
        }
        // With no key, the value's own toString is returned. An unknown non-empty key falls
        // through to the final else and returns an empty string.
        if (fmt == null || fmt.length() == 0)
        {
            return o.toString();
        }
        String fmtVal;

        // DateFormat.format(Object) accepts a Date or a Number taken as epoch milliseconds. Any
        // other type throws IllegalArgumentException.
        if (fmt.equals(UserFormatConstants.TIME_STRING))
        {
            synchronized (timeFmt)
            {
                fmtVal = timeFmt.format(o);
            }
        }
        else if (fmt.equals(UserFormatConstants.MED_TIME_STRING))
        {
            synchronized (medTimeFmt)
            {
                fmtVal = medTimeFmt.format(o);
            }
        }
        else if (fmt.equals(UserFormatConstants.SHORT_TIME_STRING))
        {
            synchronized (shortTimeFmt)
            {
                fmtVal = shortTimeFmt.format(o);
            }
        }
        else if (fmt.equals(UserFormatConstants.EVENT_TIME_STRING))
        {
            synchronized (eventTimeFmt)
            {
                fmtVal = eventTimeFmt.format(o);
            }
        }
        else if (fmt.equals(UserFormatConstants.CALL_TIME_STRING))
        {
            synchronized (callTimeFmt)
            {
                fmtVal = callTimeFmt.format(o);
            }
        }
        else if (fmt.equals(UserFormatConstants.CALL_LENGTH_STRING))
        {
            // The value must be a Long, or a ClassCastException is thrown. -1 is the only value
            // given the dash form.
            if (((Long) o).longValue() == -1)
            {
                // The call length is unknown.
                fmtVal = UserFormatConstants.DASH_TIME_STRING;
            }
            else
            {
                // Any fraction of a second is rounded up to a whole second.
                long secs = ((Long) o + 999) / 1000;

                // Example: 3661500 ms becomes (3661500+999)/1000 = 3662 s, then hours 1, minutes
                // 62/60 = 1 and seconds 62%60 = 2. The result is "1", COLON_STRING, "1",
                // COLON_STRING, ZERO_STRING, "2".
                long hours = secs / 3600;
                long mins = (secs % 3600) / 60;
                secs = secs % 60;
                fmtVal = UserFormatConstants.EMPTY_STRING;
                // Hours and minutes go through the locale number format, so a large hour count may
                // gain grouping separators. Seconds are appended as a raw long.
                synchronized (intFmt)
                {
                    fmtVal = intFmt.format(new Long(hours)) + UserFormatConstants.COLON_STRING
                            + intFmt.format(new Long(mins)) + UserFormatConstants.COLON_STRING;
                }
                // Seconds below 10 get ZERO_STRING in front to keep two digits. Minutes are not
                // padded here.
                fmtVal += (secs < 10 ? UserFormatConstants.ZERO_STRING : UserFormatConstants.EMPTY_STRING) + secs;
            }
        }
        else if (fmt.equals(UserFormatConstants.CALL_TYPE_STRING))
        {
            // The value must be an Integer. Unmatched codes fall to CNONE_STRING.
            int type = ((Integer) o).intValue();
            switch (type)
            {
                case CallConstants.CALL_TYPE_OUTBOUND:
                    fmtVal = UserFormatConstants.OUTBOUND_STRING;
                    break;
                case CallConstants.CALL_TYPE_INBOUND:
                    fmtVal = UserFormatConstants.INBOUND_STRING;
                    break;
                case CallConstants.CALL_TYPE_TEST:
                    fmtVal = UserFormatConstants.TEST_STRING;
                    break;
                case CallConstants.CALL_TYPE_AGENT:
                    fmtVal = UserFormatConstants.AGENT_STRING;
                    break;
                case CallConstants.CALL_TYPE_AUTODIAL:
                    fmtVal = UserFormatConstants.AUTODIAL_STRING;
                    break;
                case CallConstants.CALL_TYPE_INTERNAL:
                    fmtVal = UserFormatConstants.INTERNAL_STRING;
                    break;
                case CallConstants.CALL_TYPE_QUEUE_CALLBACK:
                    fmtVal = UserFormatConstants.QUEUE_CALLBACK_STRING;
                    break;
                case CallConstants.CALL_TYPE_VISUAL:
                    fmtVal = UserFormatConstants.VISUAL_IVR_STRING;
                    break;
                // Both 513 and CallConstants.CALL_TYPE_OUTBOUND_PREVIEW map to
                // OUTBOUND_PREVIEW_STRING. Java rejects duplicate case labels, so none of the
                // CallConstants values here may equal 513 or each other.
                case 513:
                    fmtVal = UserFormatConstants.OUTBOUND_PREVIEW_STRING;
                    break;
                case CallConstants.CALL_TYPE_OUTBOUND_PREVIEW:
                    fmtVal = UserFormatConstants.OUTBOUND_PREVIEW_STRING;
                    break;
                default:
                    fmtVal = UserFormatConstants.CNONE_STRING;
                    break;
            }
        }
        else if (fmt.equals(UserFormatConstants.CAMPAIGN_ID_STRING))
        {
            // Zero and negative IDs show DASH_STRING. For 42 the result is CAMPAIGN_STRING
            // followed by "42".
            long id = ((Long) o).longValue();
            if (id <= 0)
            {
                fmtVal = UserFormatConstants.DASH_STRING;
            }
            else
            {
                fmtVal = UserFormatConstants.CAMPAIGN_STRING + id;
            }
        }
        else if (fmt.equals(UserFormatConstants.USER_SESSION_LENGTH_STRING))
        {
            // Dividing by a double keeps the fraction, so Math.round rounds to the nearest minute.
            // 5430000 ms is 90.5 min, which rounds to 91, giving 1 hour and 31 minutes.
            final double MILLIS_PER_MINUTE = 60000.00D; // Double
            int mins = (int) Math.round(((Long) o).longValue() / MILLIS_PER_MINUTE); // round to nearest integer
            int hours = mins / 60;
            mins = mins % 60;
            fmtVal = UserFormatConstants.EMPTY_STRING;
            synchronized (intFmt)
            {
                // The hour count goes through intFmt and is then followed by INT_FORMAT_DOT_STRING
                // and the minutes.
                fmtVal = intFmt.format(new Integer(hours)) + UserFormatConstants.INT_FORMAT_DOT_STRING;
            }
            // Minutes are padded to two digits: 65 minutes gives hours "1" and minutes "05".
            if (mins < 10)
            {
                fmtVal += UserFormatConstants.ZERO_STRING + Integer.toString(mins);
            }
            else
            {
                fmtVal += Integer.toString(mins);
            }
        }
        else if (fmt.equals(UserFormatConstants.CRM_SESSION_ID_STRING))
        {
            // Same rule as the campaign ID branch, but with SESSION_STRING as the prefix.
            long id = ((Long) o).longValue();
            if (id <= 0)
            {
                fmtVal = UserFormatConstants.DASH_STRING;
            }
            else
            {
                fmtVal = UserFormatConstants.SESSION_STRING + id;
            }
        }
        else if (fmt.equals(UserFormatConstants.DATE_STRING))
        {
            // Same locking and accepted types as the time branches above.
            synchronized (dateFmt)
            {
                fmtVal = dateFmt.format(o);
            }
        }
        else if (fmt.equals(UserFormatConstants.MED_DATE_STRING))
        {
            synchronized (medDateFmt)
            {
                fmtVal = medDateFmt.format(o);
            }
        }
        else if (fmt.equals(UserFormatConstants.SHORT_DATE_STRING))
        {
            synchronized (shortDateFmt)
            {
                fmtVal = shortDateFmt.format(o);
            }
        }
        else if (fmt.equals(UserFormatConstants.TIME_OF_DAY_STRING))
        {
            synchronized (timeOfDayFmt)
            {
                fmtVal = timeOfDayFmt.format(o);
            }
        }
        else if (fmt.equals(UserFormatConstants.TIME_OF_RECORDING_STRING))
        {
            synchronized (timeOfRecordingFmt)
            {
                fmtVal = timeOfRecordingFmt.format(o);
            }
        }
        else if (fmt.equals(UserFormatConstants.INT_STRING))
        {
            // Any Number is accepted. This branch and the three amount branches return from inside
            // the lock instead of falling through to the shared return.
            synchronized (intFmt)
            {
                return (intFmt.format(o));
            }
        }
        else if (fmt.equals(UserFormatConstants.AMT_STRING))
        {
            // The value must be a Double. It is first rounded half-up to cents with Math.round, so
            // 7.125 becomes 712.5, rounds to 713 and gives 7.13. amtFmt then prints it with two
            // digits after DOLLAR_SIGN_STRING.
            Double val = new Double((Math.round((((Double) o).doubleValue()) * 100.0)) / 100.0);
            synchronized (amtFmt)
            {
                return UserFormatConstants.DOLLAR_SIGN_STRING + amtFmt.format(val);
            }
        }
        else if (fmt.equals(UserFormatConstants.AMOUNT_N_STRING))
        {
            // No pre-rounding here: the value is passed as-is to the four-digit formatter, which
            // does its own rounding.
            synchronized (amtNFmt)
            {
                return UserFormatConstants.DOLLAR_SIGN_STRING + amtNFmt.format(o);
            }
        }
        else if (fmt.equals(UserFormatConstants.CENTS_N_STRING))
        {
            synchronized (centsNFmt)
            {
                // A Double amount is shown in cents: 0.125 becomes 12.5, printed as "12.5". 0.5
                // becomes "50".
                return centsNFmt.format(new Double(((Double) o).doubleValue() * 100));
            }
        }
        else if (fmt.equals(UserFormatConstants.ACCT_ACTION_STRING))
        {
            // 1 maps to CREDIT_STRING, 2 to DEBIT_STRING and any other value to
            // QUESTION_MARK_STRING.
            int action = ((Integer) o).intValue();
            switch (action)
            {
                case 1:
                    fmtVal = UserFormatConstants.CREDIT_STRING;
                    break;
                case 2:
                    fmtVal = UserFormatConstants.DEBIT_STRING;
                    break;
                default:
                    fmtVal = UserFormatConstants.QUESTION_MARK_STRING;
                    break;
            }
        }
        else if (fmt.equals(UserFormatConstants.FLAGS_STRING))
        {
            // The value must be a Long. Positions 0, 1, 2, 4 and 5 are tested in that order via
            // FlagsUtil.isSet, so labels always appear in that order.
            long flags = ((Long) o).longValue();
            // hit records whether a label is already in the buffer, so COMMA_STRING goes only
            // between labels, never before the first.
            boolean hit = false;
            StringBuffer sb = new StringBuffer();
            if (FlagsUtil.isSet(flags, 0))
            {
                if (hit)
                {
                    sb.append(UserFormatConstants.COMMA_STRING);
                }
                else hit = true;
                sb.append(UserFormatConstants.X_STRING);
            }
            if (FlagsUtil.isSet(flags, 1))
            {
                if (hit)
                {
                    sb.append(UserFormatConstants.COMMA_STRING);
                }
                else hit = true;
                sb.append(UserFormatConstants.DM_STRING);
            }
            if (FlagsUtil.isSet(flags, 2))
            {
                if (hit)
                {
                    sb.append(UserFormatConstants.COMMA_STRING);
                }
                else hit = true;
                sb.append(UserFormatConstants.DBG_STRING);
            }
            if (FlagsUtil.isSet(flags, 4))
            {
                if (hit)
                {
                    sb.append(UserFormatConstants.COMMA_STRING);
                }
                else hit = true;
                sb.append(UserFormatConstants.PP_STRING);
            }
            if (FlagsUtil.isSet(flags, 5))
            {
                if (hit)
                {
                    sb.append(UserFormatConstants.COMMA_STRING);
                }
                else hit = true;
                sb.append(UserFormatConstants.RM_STRING);
            }
            // If none of the tested positions is set, the result is an empty string.
            fmtVal = sb.toString();
        }
        else if (fmt.equals(UserFormatConstants.GMT_OFFSET_STRING))
        {
            // The value must be an Integer offset in milliseconds. It is unboxed to int for the
            // helper.
            fmtVal = o == null ? "" : intToStrGmtOffset((Integer) o);  // offset in millis
        }
        else
        {
            fmtVal = UserFormatConstants.EMPTY_STRING;
        }
        return fmtVal;
    }

    /**
     * Milliseconds are turned into whole minutes, then split into hours and minutes. -12600000
     * gives -210 minutes, hours -210/60 = -3 (Java truncates toward zero), minutes 210%60 = 30,
     * and so "GMT-03:30".
     */
    private static String intToStrGmtOffset(int gmtOffset)
    {
        int offset = gmtOffset / 60000;
        int hours = offset / 60;
        int minutes = Math.abs(offset) % 60;

        // %+03d always prints a sign and zero-pads to three characters including it, so 5 becomes
        // "+05". %02d pads minutes to two digits.
        return String.format("GMT%1$+03d:%2$02d", hours, minutes);
    }

    /**
     * Only the seven time-bearing formatters are rewritten. The three date-only patterns are left
     * as they are.
     */
    public void set24HFormat()
    {
        FormatTransformer.transfrom(
                'h',
                ConvertPolicyCreator.createUpper(),
                this.timeFmt,
                this.medTimeFmt,
                this.shortTimeFmt,
                this.eventTimeFmt,
                this.callTimeFmt,
                this.timeOfDayFmt,
                this.timeOfRecordingFmt
        );
    }

    /**
     * Reverse of set24HFormat. Calling the two in turn on a pattern of the form "hh:mm aa"
     * restores it exactly.
     */
    public void set12HFormat()
    {
        FormatTransformer.transfrom(
                'H',
                ConvertPolicyCreator.createLower(),
                this.timeFmt,
                this.medTimeFmt,
                this.shortTimeFmt,
                this.eventTimeFmt,
                this.callTimeFmt,
                this.timeOfDayFmt,
                this.timeOfRecordingFmt
        );
    }

    /**
     * Applies one case change and one policy conversion to each given formatter, locking each one
     * so fmt never sees a half-applied pattern.
     */
    private static class FormatTransformer
    {

        public static void transfrom(final char oldChar, final ConvertPolicy policy, final SimpleDateFormat... formats)
        {
            for (final SimpleDateFormat format : formats)
            {
                synchronized (format)
                {
                    // Every occurrence of oldChar in the pattern is replaced, then the policy adds
                    // or removes the AM/PM part before the pattern is re-applied.
                    final String patternString = format.toPattern().replace(oldChar, policy.changeCase(oldChar));
                    /* H char is used in 24-hour format, h - in 12-hour format both must be uppercase or lowercase */
                    format.applyPattern(policy.convert(patternString));
                }
            }

        }
    }

    /**
     * A case mapping for the hour letter, paired with the matching rewrite of the AM/PM marker.
     */
    private static interface ConvertPolicy
    {
        char changeCase(char ch);

        String convert(String patternString);
    }

    /**
     * Used for 24-hour output: the hour letter becomes upper case and the marker is removed.
     */
    private static class UpperCaseConvertPolicy implements ConvertPolicy
    {
        @Override
        public char changeCase(final char ch)
        {
            return Character.toUpperCase(ch);
        }

        @Override
        public String convert(final String patternString)
        {
            /*
            * the 24-hour pattern has no AM/PM marker,
            * so the trailing one is cut off
            * */
            if (patternString.indexOf((int) 'a') != -1)
            {
                final int amPmPosition = 3; // length of the trailing AM/PM marker with its leading space
                // Example: "hh:mm aa" becomes "HH:mm aa" after the case change. That is length 8,
                // minus 3, giving "HH:mm".
                return patternString.substring(0, patternString.length() - amPmPosition);
            }
            return patternString;
        }
    }

    /**
     * Used for 12-hour output: the hour letter becomes lower case and the marker is added back.
     */
    private static class LowerCaseConvertPolicy implements ConvertPolicy
    {

        @Override
        public char changeCase(final char ch)
        {
            return Character.toLowerCase(ch);
        }

        @Override
        public String convert(final String patternString)
        {
            /*
            * the 12-hour pattern needs an AM/PM marker,
            * so ' aa' is appended when there is none
            * */
            if (patternString.indexOf((int) 'a') == -1)
            {
                // Example: "HH:mm" becomes "hh:mm" and then "hh:mm aa". A pattern that already
                // contains 'a' is left unchanged.
                return patternString.concat(" aa");
            }
            return patternString;
        }
    }

    /**
     * Returns a new stateless policy object on each call.
     */
    private static class ConvertPolicyCreator
    {
        public static ConvertPolicy createUpper()
        {
            return new UpperCaseConvertPolicy();
        }

        public static ConvertPolicy createLower()
        {
            return new LowerCaseConvertPolicy();
        }
    }
}
