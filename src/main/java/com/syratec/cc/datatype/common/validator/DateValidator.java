/*
 * Checks a java.util.Date by calendar day only: the value and both optional bounds become
 * LocalDate in the system default zone, so the time of day never matters, and a value later on the
 * same day as max still passes. The year range comes from DateFormatter; null passes.
 */
package com.syratec.cc.datatype.common.validator;

import com.syratec.cc.datatype.common.formatter.DateFormatter;
import com.syratec.cc.datatype.common.validator.exceptions.DateAfterException;
import com.syratec.cc.datatype.common.validator.exceptions.DateBeforeException;
import com.syratec.cc.datatype.common.validator.exceptions.ValidateException;
import com.syratec.cc.datatype.common.validator.exceptions.YearInvalidException;
import com.syratec.helper.Validator;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;

public class DateValidator implements Validator<Date, ValidateException> {

    private final LocalDate min;
    private final LocalDate max;

    public DateValidator(Date max, Date min) {
        this.min = min == null ? null : min.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        this.max = max == null ? null : max.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }

    @Override
    public void validate(Date value) throws ValidateException {
        if (value == null) {
            return;
        }

        LocalDate date = value.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        // Bounds are printed as yyyy-MM-dd in the exception, while the offending value is passed
        // as the original Date.
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");

        if (min != null && date.isBefore(this.min))
            throw new DateBeforeException(min.format(dateTimeFormatter), value);
        if (max != null && date.isAfter(this.max))
            throw new DateAfterException(max.format(dateTimeFormatter), value);
        // This runs after the bound checks, so a value outside both a bound and the year range is
        // reported as a bound violation.
        if (date.getYear() < DateFormatter.MIN_YEAR || date.getYear() > DateFormatter.MAX_YEAR)
            throw new YearInvalidException(value);
    }
}
