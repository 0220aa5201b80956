/*
 * Checks only the time of day of a Date against a window from optional min and max, each converted
 * by DateFormatter.translateTimeToLocalTimeWithUTC; a window whose min is after its max wraps past
 * midnight. Null passes.
 */
package com.syratec.cc.datatype.common.validator;

import com.syratec.cc.datatype.common.formatter.DateFormatter;
import com.syratec.cc.datatype.common.validator.exceptions.TimeRangeException;
import com.syratec.cc.datatype.common.validator.exceptions.ValidateException;
import com.syratec.helper.Validator;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;

public class TimeValidator implements Validator<Date, ValidateException> {

    private LocalTime min;
    private LocalTime max;
    private boolean isDayRange;

    public TimeValidator(Date max,Date min) {
        // Missing bounds default to the current day's start and its last nanosecond from
        // DateFormatter, giving a full-day window.
        if(min==null){
            min = Date.from(DateFormatter.getZeroTimeInCurrentTZ().toInstant());
        }
        if(max==null){
            //23:59:59:999999999
            max = Date.from(DateFormatter.getZeroTimeInCurrentTZ().plusDays(1).minusNanos(1).toInstant());
        }
        this.min = DateFormatter.translateTimeToLocalTimeWithUTC(min);
        this.max = DateFormatter.translateTimeToLocalTimeWithUTC(max);
        // Equal min and max keep a day range in which only that exact time passes.
        this.isDayRange = !this.min.isAfter(this.max);
    }

    @Override
    public void validate(Date value) throws ValidateException {
        if (value == null){
            return;
        }

        DateTimeFormatter dateTimeFormatter =  DateTimeFormatter.ofPattern("HH:mm:ss.SSS");
        LocalTime time = DateFormatter.translateTimeToLocalTimeWithUTC(value);

        // In a wrapped window, say min 22:00 and max 06:00, a time fails only when it is both
        // before min and after max: 23:00 and 05:00 pass, 12:00 fails.
        if((isDayRange && (time.isBefore(this.min) || time.isAfter(this.max))) ||
           (!isDayRange && (time.isBefore(this.min) && time.isAfter(this.max)))){
           throw new TimeRangeException(DateFormatter.translateLocalTimeToZonedDateTimeWithDefaultTZ(min).format(dateTimeFormatter),
                                        DateFormatter.translateLocalTimeToZonedDateTimeWithDefaultTZ(max).format(dateTimeFormatter),
                                        value);
        }


   }

}
