/*
 * Builds the Formatter for a CRM field from its data type and its list of restriction values.
 * create first looks for MULTISET or SET restrictions, and if one is present it wraps the element
 * formatter in a SetFormatter holding the allowed items. Otherwise it switches on the data type
 * and reads precision, scale, currency type and date, time or period patterns from the
 * restrictions. Date-like types get a fresh SimpleDateFormat set to the requested time zone, and
 * the default patterns apply when no pattern is found. An optional Visitor can supply the date and
 * time patterns in place of the restriction lookups.
 */
package com.syratec.cc.datatype.common.formatter;

import com.syratec.cc.interfaces.CRMFieldRestrictionType;
import com.syratec.cc.interfaces.CRMFieldRestrictionValue;
import com.syratec.cc.interfaces.CurrencyType;
import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.inf.interfaces.CRMFieldDataType;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

public class FormatterFactory {

    public static final String TEXT_SEMICOLON = ";";

    /**
     * Default patterns for time, date and date-time values. The getDefault...LocalTz methods below
     * build the same patterns from their own literals, so editing these constants alone does not
     * change what those methods return.
     */
    public static final String DEFAULT_TIME_PATTERN = "HH:mm:ss.SSS";
    public static final String DEFAULT_DATE_PATTERN = "yyyy-MM-dd";
    public static final String DEFAULT_DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";

    public static final String DEFAULT_TIME_PERIOD_FORMAT = "hh:mm:ss.SSS";


    /**
     * Uses the JVM default time zone, read at call time, and PhoneUtils.DEFAULT_FORMAT. No Visitor
     * is passed, so date patterns come from the restrictions.
     */
    public static Formatter<?> create(CRMFieldDataType dt, Collection<CRMFieldRestrictionValue> rest) {
        return create(dt, rest, TimeZone.getDefault(), PhoneUtils.DEFAULT_FORMAT);
    }

    /**
     * Same as above, but with a phone number format chosen by the caller.
     */
    public static Formatter<?> create(CRMFieldDataType dt, Collection<CRMFieldRestrictionValue> rest, PhoneUtils.NumberFormat nmf){
        return create(dt, rest, TimeZone.getDefault(), nmf);
    }

    /**
     * Keeps the default phone format but lets the caller pick the time zone applied to date, time
     * and date-time formatters.
     */
    public static Formatter<?> create(CRMFieldDataType dt, Collection<CRMFieldRestrictionValue> rest, TimeZone tz) {
        return create(dt, rest, tz, null, PhoneUtils.DEFAULT_FORMAT);
    }

    public static Formatter<?> create(CRMFieldDataType dt, Collection<CRMFieldRestrictionValue> rest, final TimeZone tz, PhoneUtils.NumberFormat nmf) {
        return create(dt, rest, tz, null, nmf);
    }

    /**
     * Every other create overload delegates to this one. Precondition: NUMBER, CURRENCY and
     * PERCENT fields need PRECISION and SCALE restrictions, and CURRENCY also needs CURRENCY_TYPE.
     * A missing one yields null, and Integer.parseInt then throws NumberFormatException.
     */
    public static Formatter<?> create(CRMFieldDataType dt, Collection<CRMFieldRestrictionValue> rest,
                                      final TimeZone tz, Visitor visitor, PhoneUtils.NumberFormat nmf) {
        // Set restrictions take priority over the plain type switch. MULTISET is tested first, so
        // a list holding both kinds uses the MULTISET values as the allowed items.
        if (CRMFieldRestrictionValue.getValueByType(rest, CRMFieldRestrictionType.MULTISET) != null) {
            return createSetFormatter(dt, rest, CRMFieldRestrictionValue.getValuesByType(rest, CRMFieldRestrictionType.MULTISET), nmf);
        }
        if (CRMFieldRestrictionValue.getValueByType(rest, CRMFieldRestrictionType.SET) != null) {
            return createSetFormatter(dt, rest, CRMFieldRestrictionValue.getValuesByType(rest, CRMFieldRestrictionType.SET), nmf);
        }
        switch (dt) {
            case NUMBER:
                return NumberFormatter.create(
                        Integer.parseInt(CRMFieldRestrictionValue.getValueByType(rest, CRMFieldRestrictionType.PRECISION)),
                        Integer.parseInt(CRMFieldRestrictionValue.getValueByType(rest, CRMFieldRestrictionType.SCALE)),
                        null, null
                );
            case CURRENCY:
                // The CURRENCY_TYPE restriction holds a numeric id that
                // CurrencyType.getCurrencyTypeById resolves. Only that currency's sign reaches
                // NumberFormatter, where it becomes the display prefix.
                int currencyTypeId = Integer.parseInt(CRMFieldRestrictionValue.getValueByType(rest, CRMFieldRestrictionType.CURRENCY_TYPE));
                return NumberFormatter.create(
                        Integer.parseInt(CRMFieldRestrictionValue.getValueByType(rest, CRMFieldRestrictionType.PRECISION)),
                        Integer.parseInt(CRMFieldRestrictionValue.getValueByType(rest, CRMFieldRestrictionType.SCALE)),
                        CurrencyType.getCurrencyTypeById(currencyTypeId),
                        null
                );
            case PERCENT:
                return NumberFormatter.create(
                        Integer.parseInt(CRMFieldRestrictionValue.getValueByType(rest, CRMFieldRestrictionType.PRECISION)),
                        Integer.parseInt(CRMFieldRestrictionValue.getValueByType(rest, CRMFieldRestrictionType.SCALE)),
                        null,
                        NumberFormatter.PERCENT_SING
                );
            case STRING:
            case EMAIL:
            case URL:
                // The three text-like types share one StringFormatter instance.
                return StringFormatter.INSTANCE;
            case DATE:
                // When a Visitor is given, it alone supplies the pattern. A null pattern from
                // either source makes createDateFormatter use its default pattern.
                return createDateFormatter(dt, visitor == null ? getDateFormat(rest) : visitor.getDateFormat(rest), tz);
            case TIME:
                return createDateFormatter(dt, visitor == null ? getTimeFormat(rest) : visitor.getTimeFormat(rest), tz);
            case DATE_TIME:
                return createDateFormatter(dt, visitor == null ? getDateTimeFormat(rest) : visitor.getDateTimeFormat(rest), tz);
            case BOOLEAN:
                return BooleanFormatter.INSTANCE;
            case PHONE:
                // Phone formatters are not shared; each call builds one bound to the given number
                // format.
                return new PhoneFormatter(nmf);
            case TIME_PERIOD:
                // Without a TIME_PERIOD_FORMAT restriction the default pattern is used.
                return new TimePeriodFormatter(Objects.requireNonNullElse(CRMFieldRestrictionValue.getValueByType(rest,
                        CRMFieldRestrictionType.TIME_PERIOD_FORMAT), DEFAULT_TIME_PERIOD_FORMAT));
            default:
                // Any data type without a branch here is rejected rather than given a fallback
                // formatter.
                throw new IllegalArgumentException("CRMFieldDataType unknown");
        }
    }

    /**
     * Lets a caller replace the restriction lookups for date, time and date-time patterns. A
     * method may return null to get the default pattern.
     */
    public interface Visitor {
        String getDateFormat(Collection<CRMFieldRestrictionValue> rest);

        String getTimeFormat(Collection<CRMFieldRestrictionValue> rest);

        String getDateTimeFormat(Collection<CRMFieldRestrictionValue> rest);
    }

    /**
     * Returns null when the list has no DATE_FORMAT restriction, which leads to the default date
     * pattern.
     */
    public static String getDateFormat(Collection<CRMFieldRestrictionValue> rest) {
        return CRMFieldRestrictionValue.getValueByType(rest, CRMFieldRestrictionType.DATE_FORMAT);
    }

    public static String getTimeFormat(Collection<CRMFieldRestrictionValue> rest) {
        return CRMFieldRestrictionValue.getValueByType(rest, CRMFieldRestrictionType.TIME_FORMAT);
    }

    /**
     * Joins the date and time patterns with a space only when both exist; for example "dd.MM.yyyy"
     * and "HH:mm" give "dd.MM.yyyy HH:mm". If either is missing the result is null and the default
     * date-time pattern applies, so a lone DATE_FORMAT is ignored for date-time fields.
     */
    public static String getDateTimeFormat(Collection<CRMFieldRestrictionValue> rest) {
        String tFormat =  CRMFieldRestrictionValue.getValueByType(rest, CRMFieldRestrictionType.TIME_FORMAT);
        String dFormat =  CRMFieldRestrictionValue.getValueByType(rest, CRMFieldRestrictionType.DATE_FORMAT);
        String dtFormat = null;
        if(tFormat != null && dFormat != null) {
            dtFormat = dFormat + " " + tFormat;
        }

        return dtFormat;
    }

    /**
     * Builds the per-element formatter the same way create does for the type and wraps it with the
     * allowed set items. Only numeric, text-like and phone types may carry SET or MULTISET;
     * others, such as DATE or BOOLEAN, throw IllegalArgumentException.
     */
    private static Formatter<?> createSetFormatter(CRMFieldDataType dt, Collection<CRMFieldRestrictionValue> rest, Collection<String> setItems, PhoneUtils.NumberFormat nf) {
        switch (dt) {
            case NUMBER:
                return new SetFormatter(
                        NumberFormatter.create(
                                Integer.parseInt(CRMFieldRestrictionValue.getValueByType(rest, CRMFieldRestrictionType.PRECISION)),
                                Integer.parseInt(CRMFieldRestrictionValue.getValueByType(rest, CRMFieldRestrictionType.SCALE)),
                                null,
                                null
                        ),
                        setItems
                );
            case CURRENCY:
                int currencyTypeId = Integer.parseInt(CRMFieldRestrictionValue.getValueByType(rest, CRMFieldRestrictionType.CURRENCY_TYPE));
                return new SetFormatter(
                        NumberFormatter.create(
                                Integer.parseInt(CRMFieldRestrictionValue.getValueByType(rest, CRMFieldRestrictionType.PRECISION)),
                                Integer.parseInt(CRMFieldRestrictionValue.getValueByType(rest, CRMFieldRestrictionType.SCALE)),
                                CurrencyType.getCurrencyTypeById(currencyTypeId),
                                null
                        ),
                        setItems
                );
            case PERCENT:
                return new SetFormatter(
                        NumberFormatter.create(
                                Integer.parseInt(CRMFieldRestrictionValue.getValueByType(rest, CRMFieldRestrictionType.PRECISION)),
                                Integer.parseInt(CRMFieldRestrictionValue.getValueByType(rest, CRMFieldRestrictionType.SCALE)),
                                null,
                                NumberFormatter.PERCENT_SING
                        ),
                        setItems
                );
            case STRING:
            case EMAIL:
            case URL:
                return new SetFormatter(StringFormatter.INSTANCE, setItems);
            case PHONE:
                return new SetFormatter(new PhoneFormatter(nf), setItems);
            default:
                throw new IllegalArgumentException("CRMFieldDataType unsupports the SET, MULTISET");
        }
    }

    /**
     * Creates a new DateFormat on each call, so no two formatters share one. The time zone is set
     * on it before it is handed to DateFormatter, and only DATE also passes the zone itself. No
     * locale is given, so the JVM default locale applies.
     */
    @SuppressWarnings("SimpleDateFormatWithoutLocale")
    private static Formatter<Date> createDateFormatter(CRMFieldDataType dt, String format, TimeZone tz) {
        DateFormat ft;
        switch (dt) {
            case DATE:
                ft = format == null ? getDefaultDateFormatLocalTz() : new SimpleDateFormat(format);
                ft.setTimeZone(tz);
                return DateFormatter.<Date>getDateFormatter(ft, tz);
            case TIME:
                ft = format == null ? getDefaultTimeFormatLocalTz() : new SimpleDateFormat(format);
                ft.setTimeZone(tz);
                return DateFormatter.<Date>getTimeFormatter(ft);
            case DATE_TIME:
                ft = format == null ? getDefaultDateTimeFormatLocalTz() : new SimpleDateFormat(format);
                ft.setTimeZone(tz);
                return DateFormatter.<Date>getDateTimeFormatter(ft);
            default:
                throw new IllegalArgumentException("CRMFieldDataType can't hold Date value");
        }
    }

    /**
     * These three methods pass the default local-time-zone formats through DateFormatter.toGmt.
     */
    public static DateFormat getDefaultDateFormat() {
        return DateFormatter.toGmt(getDefaultDateFormatLocalTz());
    }

    public static DateFormat getDefaultTimeFormat() {
        return DateFormatter.toGmt(getDefaultTimeFormatLocalTz());
    }

    public static DateFormat getDefaultDateTimeFormat() {
        return DateFormatter.toGmt(getDefaultDateTimeFormatLocalTz());
    }

    /**
     * Each call returns a new SimpleDateFormat in the JVM default zone and locale, so a caller may
     * change its time zone without affecting other callers.
     */
    @SuppressWarnings("SimpleDateFormatWithoutLocale")
    public static DateFormat getDefaultDateFormatLocalTz() {
        return new SimpleDateFormat("yyyy-MM-dd");
    }

    @SuppressWarnings("SimpleDateFormatWithoutLocale")
    public static DateFormat getDefaultTimeFormatLocalTz() {
        return new SimpleDateFormat("HH:mm:ss.SSS");
    }

    @SuppressWarnings("SimpleDateFormatWithoutLocale")
    public static DateFormat getDefaultDateTimeFormatLocalTz() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    }
}
