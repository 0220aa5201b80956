/*
 * Validates a Double against optional inclusive min and max, then against precision and scale. The
 * value is printed with 15 fraction digits, and trailing zeros are dropped to count fraction
 * digits against scale. The integer digits are then counted against precision minus scale. Null
 * passes.
 */
package com.syratec.cc.datatype.common.validator;

import com.syratec.cc.datatype.common.validator.exceptions.NumberDigitsAfterException;
import com.syratec.cc.datatype.common.validator.exceptions.NumberDigitsBeforeException;
import com.syratec.cc.datatype.common.validator.exceptions.NumberMaxException;
import com.syratec.cc.datatype.common.validator.exceptions.NumberMinException;
import com.syratec.cc.datatype.common.validator.exceptions.ValidateException;
import com.syratec.helper.Validator;

import java.util.Locale;

/**
 * Checks number fields on max length number and minimal and maximal values.
 */
public class NumberValidator implements Validator<Double, ValidateException> {
    private final Double min;
    private final Double max;
    private final int precision;
    private final int scale;

    public NumberValidator(int precision, int scale) {
        this(precision, scale, null, null);
    }

    public NumberValidator(int precision, int scale, Double min, Double max) {
        this.min = min;
        this.max = max;
        this.precision = precision;
        this.scale = scale;
    }

    @Override
    public void validate(Double value) throws ValidateException {
        if (value == null) {
            return;
        }

        if (this.min != null && value < this.min)
            throw new NumberMinException(min, value);
        if (this.max != null && value > this.max)
            throw new NumberMaxException(max, value);

        // Locale.ENGLISH forces the '.' separator the split relies on. The width pads with spaces
        // that trim removes, and the value is rounded to 15 fraction digits, so finer digits are
        // never seen.
        String strNumber = String.format(Locale.ENGLISH, "%18.15f", value).trim();
        String[] nParts = strNumber.split("\\.");
        boolean isFraction = false;
        if (nParts.length > 1) {
            int len = nParts[1].length();
            // Scanning back to the last non-zero digit leaves len as the count of significant
            // fraction digits: 1.25 gives 2, so scale 1 rejects it, while 3.0 leaves isFraction
            // false and passes this check.
            for (; len > 0; len--)
                if (nParts[1].charAt(len - 1) != '0') {
                    isFraction = true;
                    break;
                }
            if (isFraction && len > this.scale)
                throw new NumberDigitsAfterException(this.scale, value);
        }
        // The integer part may have precision - scale digits; a leading minus and a lone zero are not
        // counted, e.g. "-12" passes with precision 4, scale 2.
        String intDigits = nParts[0].startsWith("-") ? nParts[0].substring(1) : nParts[0];
        if ("0".equals(intDigits))
            intDigits = "";
        if (intDigits.length() > this.precision - this.scale) {
            throw new NumberDigitsBeforeException(this.precision - this.scale, value);
        }
    }
}
