/*
 * Base Formatter for Date values that holds one pattern for database text and one for UI text. The
 * static factory methods build subclasses that differ in the exception error raises and in how
 * times are parsed. The database format is cloned and given its own time zone, GMT unless the
 * caller passes one, while the UI format is used as passed in. The time-only factories move a
 * parsed time onto today's date, and the remaining static helpers convert between Date,
 * ZonedDateTime and LocalTime for that purpose.
 */
package com.syratec.cc.datatype.common.formatter;

import com.syratec.cc.datatype.common.validator.exceptions.InvalidDateException;
import com.syratec.cc.datatype.common.validator.exceptions.InvalidDateTimeException;
import com.syratec.cc.datatype.common.validator.exceptions.InvalidTimeException;
import com.syratec.cc.datatype.common.validator.exceptions.ValidateException;
import com.syratec.util.StrUtils;
import com.syratec.util.Time;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.Month;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Date;
import java.util.TimeZone;

public abstract class DateFormatter implements Formatter<Date> {
    public static final TimeZone GMT = Time.getGmtTz();

    public static final int MAX_YEAR = 3000;
    public static final int MIN_YEAR = 1000;

    protected final DateFormat frmtUI;
    protected final DateFormat frmtDB;

    DateFormatter(final DateFormat dbFormatter, final DateFormat uiFormatter) {
        this(dbFormatter, uiFormatter, GMT);
    }

    DateFormatter(final DateFormat dbFormatter, final DateFormat uiFormatter, final TimeZone tz) {
        // Cloning keeps the time zone change off the caller's DateFormat. The UI format is kept as
        // given, so a zone set on it beforehand still applies.
        this.frmtDB = (DateFormat) dbFormatter.clone();
        this.frmtDB.setTimeZone(tz);
        this.frmtUI = uiFormatter;
    }

    @Override
    public Date convertFromDB(final String s) throws ValidateException {
        if (StrUtils.isEmpty(s)) {
            return null;
        }
        try {
            return this.frmtDB.parse(s);
        } catch (ParseException e) {
            // Subclasses implement error by throwing, so the null below is reached only if an
            // error implementation returns normally.
            error(s);
        }
        return null;
    }

    /**
     * Length of text in the pattern yyyy-MM-dd HH:mm:ss.SSSZ with a four-digit offset: 10 date
     * characters, one space, 12 time characters and 5 for the sign and offset, 28 in all.
     */
    private static final int LENGTH_OF_DATE_TIME_WITH_TZ = 28;

    @Override
    public Date convertFromUI(final String s) throws ValidateException {
        if (StrUtils.isEmpty(s)) {
            return null;
        }

        try {

            // adding support for zone and zoneless date-times

            if (s.trim().length() == LENGTH_OF_DATE_TIME_WITH_TZ) { // zoned date time

                // The offset in the text fixes the instant, so on this branch frmtUI and its time
                // zone are not used.
                SimpleDateFormat zonedDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ");
                return zonedDateFormat.parse(s);

            } else { // zoneless date time

                return this.frmtUI.parse(s);
            }

        } catch (ParseException e) {
            error(s);
        }

        return null;
    }

    @Override
    public String formatToDB(final Date value) {
        // Null is stored as null, while formatToUI shows it as an empty string.
        return (value != null ? this.frmtDB.format(value) : null);
    }

    @Override
    public String formatToUI(final Date value) {
        return (value != null ? this.frmtUI.format(value) : "");
    }

    @Override
    public void visit(FormatterVisitor visitor) throws ValidateException {
        visitor.accept(this);
    }

    protected abstract void error(String s) throws ValidateException;

    /**
     * Sets uiTz on the caller's uiFormat itself, not on a copy. It also gives the yyyy-MM-dd
     * database format uiTz instead of GMT, so stored dates are read and written in the UI zone.
     */
    public static DateFormatter getDateFormatter(final DateFormat uiFormat, final TimeZone uiTz) {
        uiFormat.setTimeZone(uiTz);
        return new DateFormatter(new SimpleDateFormat("yyyy-MM-dd"), uiFormat, uiTz) {
            @Override
            protected void error(final String s) throws ValidateException {
                throw new InvalidDateException(s);
            }
        };
    }

    public static DateFormatter getTimeFormatter(final DateFormat uiFormat) {
        return new DateFormatter(FormatterFactory.getDefaultTimeFormat(), uiFormat) {

            @Override
            public Date convertFromDB(String s) throws ValidateException {
                if (StrUtils.isEmpty(s))
                    return null;
                try {
                    return translateTimeToCurrentDateWithUTC(frmtDB.parse(s));
                } catch (ParseException e) {
                    this.error(s);
                    return null;
                }
            }

            @Override
            protected void error(String s) throws ValidateException {
                throw new InvalidTimeException(s);
            }
        };
    }

    /**
     * Zoneless UI text is parsed with frmtUI, and its date is then replaced with today's date as
     * seen in tz. Database text is read the same way as in getTimeFormatter, and the 28-character
     * zoned form is handled as in the base class.
     */
    public static DateFormatter getTimeFormatterCSV(final DateFormat uiFormat, final TimeZone tz) {
        return new DateFormatter(FormatterFactory.getDefaultTimeFormat(), uiFormat) {

            @Override
            public Date convertFromUI(final String s) throws ValidateException {

                if (StrUtils.isEmpty(s)) {
                    return null;
                }

                try {

                    if (s.trim().length() == LENGTH_OF_DATE_TIME_WITH_TZ) { // zoned date time

                        SimpleDateFormat zonedDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ");
                        return zonedDateFormat.parse(s);

                    } else { // zoneless time

                        return translateTimeToCurrentDateWithTZ(frmtUI.parse(s),
                                                                tz.toZoneId());
                    }

                } catch (final ParseException e) {
                    this.error(s);
                    return null;
                }
            }

            @Override
            public Date convertFromDB(String s) throws ValidateException {
                if (StrUtils.isEmpty(s))
                    return null;
                try {
                    return translateTimeToCurrentDateWithUTC(frmtDB.parse(s));
                } catch (ParseException e) {
                    this.error(s);
                    return null;
                }
            }

            @Override
            protected void error(String s) throws ValidateException {
                throw new InvalidTimeException(s);
            }
        };
    }

    /**
     * Parsing and formatting come from the base class unchanged; only the exception type is
     * specific.
     */
    public static DateFormatter getDateTimeFormatter(final DateFormat uiFormat) {
        return new DateFormatter(FormatterFactory.getDefaultDateTimeFormat(), uiFormat) {
            @Override
            protected void error(final String s) throws ValidateException {
                throw new InvalidDateTimeException(s);
            }
        };
    }

    /**
     * Changes and returns the same instance that was passed in.
     */
    public static DateFormat toGmt(final DateFormat format) {
        format.setTimeZone(GMT);
        return format;
    }

    public static final Date translateTimeToCurrentDateWithUTC(Date date) {
        return translateTimeToCurrentDateWithTZ(date,
                                                ZoneOffset.UTC);
    }

    /**
     * Views the instant in tz, swaps in today's year, month and day, and returns the new instant,
     * keeping the time of day local to tz. For example, 09:30 on the epoch day in UTC becomes
     * 09:30 UTC today.
     */
    public static final Date translateTimeToCurrentDateWithTZ(Date date,
                                                              ZoneId tz) {

        if (date == null)
            return null;

        return Date.from(
                translateTimeToCurrentDate(
                        ZonedDateTime.ofInstant(
                                date.toInstant(),
                                tz
                        )
                )
                        .toInstant()
        );
    }

    public static final ZonedDateTime translateTimeToCurrentDate(ZonedDateTime time) {

        // Today comes from the system default zone, not from the zone of time, so near midnight
        // the two can be a day apart. withYear and withMonth clamp any day they make invalid, and
        // the final withDayOfMonth uses today's day, which is valid for today's month.
        ZonedDateTime zdt = ZonedDateTime.now();

        int year = zdt.getYear();
        Month month = zdt.getMonth();
        int day = zdt.getDayOfMonth();

        return time.withYear(year)
                .withMonth(month.getValue())
                .withDayOfMonth(day);
    }

    /**
     * Midnight today in the system default zone.
     */
    public static final ZonedDateTime getZeroTimeInCurrentTZ() {

        return ZonedDateTime
                .now(/*use default TZ*/)
                .withHour(0)
                .withMinute(0)
                .withSecond(0)
                .withNano(0);
    }

    /**
     * Reads the time of day of the instant in UTC, the reverse of placing a time on a date in UTC.
     */
    public static final LocalTime translateTimeToLocalTimeWithUTC(Date date) {
        if (date == null)
            return null;

        return ZonedDateTime
                .ofInstant(date.toInstant(),
                           ZoneOffset.UTC)
                .toLocalTime();
    }

    public static final ZonedDateTime translateLocalTimeToZonedDateTimeWithDefaultTZ(LocalTime time) {

        return translateLocalTimeToZonedDateTimeWithTZ(time, ZoneId.systemDefault());
    }

    private static final ZonedDateTime translateLocalTimeToZonedDateTimeWithTZ(LocalTime time,
                                                                               ZoneId tz) {

        if (time == null)
            return null;

        // Puts the time on today's date in UTC, then shifts it to tz while keeping the instant, so
        // the local hour can change. For example, 09:00 becomes 11:00 in a zone at UTC+2.
        ZonedDateTime zdt =
                ZonedDateTime.of(
                        LocalDate.now()
                                .atTime(time), ZoneOffset.UTC);

        return zdt.withZoneSameInstant(tz);
    }

}
