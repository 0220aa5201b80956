/*
 * Checks a Long period against optional inclusive min and max, throwing TimePeriodMinException or
 * TimePeriodMaxException; null values pass. Value and bounds must share the same unit.
 */
package com.syratec.cc.datatype.common.validator;

import com.syratec.cc.datatype.common.validator.exceptions.TimePeriodMaxException;
import com.syratec.cc.datatype.common.validator.exceptions.TimePeriodMinException;
import com.syratec.cc.datatype.common.validator.exceptions.ValidateException;
import com.syratec.helper.Validator;

/**
 * Checks time periods on minimal and maximal values.
 */
public class TimePeriodValidator implements Validator<Long, ValidateException> {
    private final Long max;
    private final Long min;

    public TimePeriodValidator(Long max, Long min) {
        // Both branches end up storing the argument, so a null bound simply stays unchecked.
        if (min != null) {
            this.min = min;
        } else
            this.min = null;
        if (max != null) {
            this.max = max;
        } else
            this.max = null;
    }

    @Override
    public void validate(Long value) throws ValidateException {
        if (value == null) {
            return;
        }


        // A value equal to min or max passes; only strictly smaller or larger values fail.
        if (this.min != null && value < this.min)
            throw new TimePeriodMinException(min, value);
        if (this.max != null && value > this.max)
            throw new TimePeriodMaxException(max, value);
    }
}
