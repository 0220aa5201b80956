/*
 * Parses and formats Double field values under precision and scale limits, with an optional
 * currency-sign prefix and an optional suffix. Instances are immutable and are obtained through
 * create, which hands out shared instances from a four-dimensional cache when the settings fit it.
 * Reading from the DB or UI strips any decoration, parses the number and then checks the
 * fractional and integer digit counts. DB output is rounded and zero-padded to a fixed layout. UI
 * output drops trailing zeros and adds the prefix and suffix.
 */
package com.syratec.cc.datatype.common.formatter;

import com.syratec.cc.datatype.common.validator.exceptions.InvalidNumberException;
import com.syratec.cc.datatype.common.validator.exceptions.NumberDigitsAfterException;
import com.syratec.cc.datatype.common.validator.exceptions.NumberDigitsBeforeException;
import com.syratec.cc.datatype.common.validator.exceptions.ValidateException;
import com.syratec.cc.interfaces.CurrencyType;
import com.syratec.util.StrUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class NumberFormatter implements Formatter<Double> {

    public static final String PERCENT_SING = "%";
    private static final String DOT = ".";
    private static final String DOT_SEP = "\\" + DOT;

    /**
     * The cache covers precisions 1 to 16 and scales 0 to 15; create builds other combinations
     * outside the cache.
     */
    private static final int PRECISION_COUNT = 16;
    private static final int SCALE_COUNT = PRECISION_COUNT;
    /**
     * Index 0 stands for no currency and id + 1 for a currency, so this dimension needs one more
     * slot than there are currency types.
     */
    private static final int PREFIX_COUNT = CurrencyType.values().length + 1;
    private static final int SUFFIX_COUNT = 2; // 0, suffix

    /**
     * Filled lazily by create and never cleared. The four indexes are precision, scale, currency
     * and suffix.
     */
    private static final NumberFormatter[][][][] FORMATTERS_CACHE = new NumberFormatter[PRECISION_COUNT][SCALE_COUNT][PREFIX_COUNT][SUFFIX_COUNT];

    private final int precision;
    private final int scale;
    private final String prefix;
    private final String suffix;

    private NumberFormatter(int precision, int scale, String prefix, String suffix) {
        this.precision = precision;
        this.scale = scale;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    /**
     * Returns a shared instance when the suffix is null or percent and precision and scale fit the
     * cache; otherwise it builds a new one. The currency type contributes only its sign, which is
     * used as the display prefix.
     */
    public static NumberFormatter create(int precision, int scale,
                                         CurrencyType currencyType, String suffix){
        // only percent, not suffix use the cache
        if (suffix == null || suffix.equals(PERCENT_SING)) {
            if (precision < 1 || precision > PRECISION_COUNT || scale < 0 || scale > SCALE_COUNT - 1) {
                // not use cache
                return new NumberFormatter(
                        precision,
                        scale,
                        currencyType != null ? currencyType.getCurrencySign() : null,
                        suffix
                );
            }

            // Example: precision 10, scale 2, no currency and suffix "%" map to slot [9][2][0][1].
            // The suffix index only tells null from "%", because no other suffix reaches this
            // branch.
            int iPrecision = precision - 1;
            int iScale = scale;
            int iCurrencyType = currencyType == null ? 0 : currencyType.getId() + 1;
            int iSuffix = suffix == null ? 0 : 1;
            NumberFormatter numberFormatter = FORMATTERS_CACHE[iPrecision][iScale][iCurrencyType][iSuffix];
            if (numberFormatter != null) {
                return numberFormatter;
            }
            // The lock and the second read keep two threads from storing different instances in
            // the same empty slot.
            synchronized (FORMATTERS_CACHE) {
                // verify that object is not created by another thread
                numberFormatter = FORMATTERS_CACHE[iPrecision][iScale][iCurrencyType][iSuffix];
                if (numberFormatter != null) {
                    return numberFormatter;
                }
                numberFormatter = new NumberFormatter(
                        precision,
                        scale,
                        currencyType != null ? currencyType.getCurrencySign() : null,
                        suffix
                );
                FORMATTERS_CACHE[iPrecision][iScale][iCurrencyType][iSuffix] = numberFormatter;
            }
            return numberFormatter;
        } else {
            // Any other suffix gets a new, uncached instance on each call.
            return new NumberFormatter(
                    precision,
                    scale,
                    currencyType != null ? currencyType.getCurrencySign() : null,
                    suffix
            );
        }
    }

    @Override
    public Double convertFromDB(String value) throws ValidateException {
        // Empty input means no value rather than zero.
        if (StrUtils.isEmpty(value)) {
            return null;
        }
        try {
            // Parsing first rejects non-numeric text. The catch also covers a fractional part that
            // Integer.valueOf in validateScale cannot parse, such as "1.5e3" with scale 0, so both
            // cases surface as InvalidNumberException.
            Double number = Double.valueOf(value);
            validateScale(value);
            validatePrecision(value);
            return number;
        } catch (NumberFormatException e) {
            throw new InvalidNumberException(value);
        }
    }

    @Override
    public Double convertFromUI(String value) throws ValidateException {
        if (StrUtils.isEmpty(value)) {
            return null;
        }

        // remove prefix and suffix
        if (this.prefix != null && value.startsWith(this.prefix)) {
            // Only one leading prefix and one trailing suffix are removed. For example, with
            // suffix "%" the input "12.5%" becomes "12.5" and is then checked like a DB value.
            value = value.substring(this.prefix.length());
        }
        if (this.suffix != null && value.endsWith(this.suffix)) {
            value = value.substring(0, value.length() - this.suffix.length());
        }

        try {
            Double number = Double.valueOf(value);
            validateScale(value);
            validatePrecision(value);
            return number;
        } catch (NumberFormatException e) {
            throw new InvalidNumberException(value);
        }
    }

    @Override
    public String formatToDB(Double value) {
        // Example with precision 5 and scale 2: 3.5 formats as " 3.50", is trimmed to "3.50" and
        // padded by formatValue to "003.50"; -3.5 becomes "-003.50". Locale.ENGLISH keeps the dot
        // as the decimal separator.
        return value != null ?
                formatValue(String.format(Locale.ENGLISH, "%" + precision + DOT + scale + "f", value).trim())
                : null;
    }

    @Override
    public String formatToUI(Double value) {
        // Trailing zeros are dropped for display, so with suffix "%" the value 12.0 shows as
        // "12%". A null value gives an empty string.
        String result = formatWithoutZeros(value);
        if (this.prefix != null && result != null) {
            result = this.prefix + result;
        }
        if (this.suffix != null && result != null) {
            result = result + this.suffix;
        }
        return result != null ? result : "";
    }

    public String convertFromUIToDB(String value) throws ValidateException {
        return formatToDB(convertFromUI(value));
    }

    private static final int MAXIMUM_FRACTIONAL_DIGITS = 340; //using the max value for double

    public static String formatWithoutZeros(Double value) {
        // Whole numbers are printed through long, so 2.0 gives "2". Values beyond the long range
        // fail this check because Math.round saturates, and they go to DecimalFormat instead.
        if (value != null && value == Math.round(value)) {
            return String.valueOf(Math.round(value));
        } else if (value == null) {
            return null;
        }

        // Pattern "0" with English symbols prints a dot separator and no grouping; for example 2.5
        // gives "2.5".
        DecimalFormat df = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        df.setMaximumFractionDigits(MAXIMUM_FRACTIONAL_DIGITS);
        return df.format(value);
    }

    @Override
    public void visit(FormatterVisitor visitor) throws ValidateException {
        visitor.accept(this);
    }

    /**
     * Pads the rounded string from formatToDB to a fixed layout. Zeros are appended until the
     * fraction has scale digits, then zeros are inserted after any minus sign until the integer
     * part plus scale reaches precision. With scale 0 any fraction is cut off; for example,
     * precision 3 turns "7" into "007".
     */
    private String formatValue(String value) {

        StringBuilder val = new StringBuilder(value);
        int dota = value.indexOf(DOT);
        int length;
        int startPos = value.startsWith("-") ? 1 : 0;

        if (scale == 0) {
            if (dota != -1) {
                val.delete(dota, val.length());
            }
            length = val.length();
        } else {
            String head = value;
            int scaleDigitsCount;
            if (dota == -1) {
                val.append(DOT);
                scaleDigitsCount = scale;
            } else {
                // Counts the fraction digits still missing. For scale 2 and "3.5", ".5" has length
                // 2, so 2 - 2 + 1 = 1 zero is appended.
                scaleDigitsCount = scale - value.substring(dota).length() + 1;
                head = value.substring(0, dota);
            }

            for (int i = 0; i < scaleDigitsCount;i++) {
                val.append("0");
            }
            // head still includes any minus sign, and startPos offsets that in the padding loop
            // below.
            length = scale + head.length();
        }

        for (int i = 0; i < precision + startPos - length; i++) {
            val.insert(i + startPos, "0");
        }

        return val.toString();
    }

    private void validateScale(String value) throws ValidateException {
        // The dot is escaped because split takes a regular expression.
        final String [] digits = value.split(DOT_SEP);
        if (scale > 0) {
            if (digits.length == 2 && digits[1].length() > scale) {
                throw new NumberDigitsAfterException(scale, value);
            }
        } else {
            // With scale 0 a fraction is allowed only if it is numerically zero, so "5.00" passes
            // and "5.5" throws.
            if ((digits.length == 2) && (Integer.valueOf(digits[1]) != 0)) {
                throw new NumberDigitsAfterException(scale, value);
            }
        }
    }

    /**
     * The integer part may have up to precision - scale digits, plus one character for a minus
     * sign; a lone zero is not counted. Example: precision 5, scale 2 accepts "123.4" and "-123"
     * but rejects "1234".
     */
    private void validatePrecision(String value) throws ValidateException {
        final String [] digits = value.split(DOT_SEP);
        final int beforeWithSign = precision - scale + (Double.valueOf(value) < 0 ? 1 : 0);
        if (digits[0].replaceFirst("^(-?)0$", "$1").length() > beforeWithSign) {
            throw new NumberDigitsBeforeException(precision - scale, value);
        }
    }

}
