/*
 * Checks a java.util.Date against optional inclusive lower and upper instants, then against the
 * year range DateFormatter allows, with a distinct ValidateException subtype for each failure;
 * null values pass.
 */
package com.syratec.cc.datatype.common.validator;

import com.syratec.cc.datatype.common.formatter.DateFormatter;
import com.syratec.cc.datatype.common.formatter.FormatterFactory;
import com.syratec.cc.datatype.common.validator.exceptions.DateTimeAfterException;
import com.syratec.cc.datatype.common.validator.exceptions.DateTimeBeforeException;
import com.syratec.cc.datatype.common.validator.exceptions.ValidateException;
import com.syratec.cc.datatype.common.validator.exceptions.YearInvalidException;
import com.syratec.helper.Validator;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeValidator implements Validator<Date, ValidateException> {

    private final Date max;
    private final Date min;

    public DateTimeValidator(Date max, Date min) {
        // Both bounds are copied into new Date objects, so later changes to the caller's Date
        // objects cannot shift the limits.
        this.max = max != null ? new Date(max.getTime()) : null;
        this.min = min != null ? new Date(min.getTime()) : null;
    }

    @Override
    public void validate(Date date) throws ValidateException {
        if (date == null) {
            return;
        }

        // The formatter is used only to print the violated bound in the exception message.
        DateFormat df = FormatterFactory.getDefaultDateTimeFormatLocalTz();

        if (min != null && date.before(this.min))
            throw new DateTimeBeforeException(df.format(min), date);
        if (max != null && date.after(this.max))
            throw new DateTimeAfterException(df.format(max), date);
        // Calendar.getInstance uses the default time zone, so the year checked is the local year
        // of the instant.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        if (year > DateFormatter.MAX_YEAR || year < DateFormatter.MIN_YEAR)
            throw new YearInvalidException(date);
    }

}
