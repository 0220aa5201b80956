/*
 * Builds text validators for CRM fields from a field data type and its restriction list. The
 * public create method picks a typed validator: a SET or MULTISET restriction takes precedence,
 * and otherwise a switch on the data type chooses one of the typed builders, parsing the
 * MIN/MAX/PRECISION/SCALE restriction text on the way. The chosen validator is wrapped in
 * ValidatorImpl with a formatter from FormatterFactory for the same type and restrictions. The
 * formatter turns incoming text into the typed value, and the typed validator then checks that
 * value. The typed builders combine a type check with RequiredValidator in a CompositeValidator;
 * some do so only when the field is required, while the number, phone and string builders always
 * return a composite.
 */
package com.syratec.cc.datatype.common.validator;

import com.syratec.cc.datatype.common.DataTypeUtils;
import com.syratec.cc.datatype.common.StringComponentType;
import com.syratec.cc.datatype.common.formatter.Formatter;
import com.syratec.cc.datatype.common.formatter.FormatterFactory;
import com.syratec.cc.datatype.common.validator.exceptions.EmailFormatException;
import com.syratec.cc.datatype.common.validator.exceptions.InvalidDateException;
import com.syratec.cc.datatype.common.validator.exceptions.InvalidDateTimeException;
import com.syratec.cc.datatype.common.validator.exceptions.InvalidNumberException;
import com.syratec.cc.datatype.common.validator.exceptions.InvalidTimeException;
import com.syratec.cc.datatype.common.validator.exceptions.InvalidTimePeriodException;
import com.syratec.cc.datatype.common.validator.exceptions.LongValueException;
import com.syratec.cc.datatype.common.validator.exceptions.PhoneFormatException;
import com.syratec.cc.datatype.common.validator.exceptions.URLFormatException;
import com.syratec.cc.datatype.common.validator.exceptions.ValidateException;
import com.syratec.cc.interfaces.CRMFieldRestrictionType;
import com.syratec.cc.interfaces.CRMFieldRestrictionValue;
import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.helper.CompositeValidator;
import com.syratec.helper.Validator;
import com.syratec.inf.interfaces.CRMFieldDataType;
import com.syratec.util.Logger;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

public class ValidatorFactory {
    /**
     * Used by create to trace its arguments and to log failures when a min/max or precision/scale
     * restriction cannot be parsed.
     */
    private static final Logger LOG = new Logger(ValidatorFactory.class);

    /**
     * Sentinel text. When a type-specific exception is set, ValidatorImpl rejects it with that
     * exception before any conversion; otherwise it is validated like any other text.
     */
    public static final String WRONG_VALUE = "7c26c097-fddf-4cdb-8c87-ab7670ade991-WRONG_VALUE-1f786a87-6bca-47f0-a92f-0daf805898fc";

    /**
     * Private so the class is used only through its static builders.
     */
    private ValidatorFactory() {
    }

    /**
     * Used by create for SET restrictions; the false flag passed to SetValidator is the only
     * difference from createMultiValidators, which passes true. When not required, the bare
     * SetValidator is returned without a composite. Here RequiredValidator is added after the set
     * check, whereas the number, phone and string builders add it first.
     */
    public static <T> Validator<Collection<T>, ValidateException> createSetValidators(Collection<T> items, boolean required) {
        if (required) {
            ArrayList<Validator<Collection<T>, ValidateException>> validators = new ArrayList<Validator<Collection<T>, ValidateException>>();
            validators.add(new SetValidator<T>(items, false));
            validators.add(RequiredValidator.getInstance());

            return new CompositeValidator<Collection<T>, ValidateException>(validators);
        } else {
            return new SetValidator<T>(items, false);
        }
    }

    /**
     * Either bound may be null when the matching restriction is absent; create parses the bounds
     * with the local-time-zone default date format before calling this.
     */
    public static Validator<Date, ValidateException> createDateValidators(Date max, Date min, boolean required) {
        if (required) {
            ArrayList<Validator<Date, ValidateException>> validators = new ArrayList<Validator<Date, ValidateException>>();
            validators.add(new DateValidator(max, min));
            validators.add(RequiredValidator.getInstance());

            return new CompositeValidator<Date, ValidateException>(validators);
        } else {
            return new DateValidator(max, min);
        }
    }

    /**
     * Same shape as createDateValidators but with DateTimeValidator; create parses its bounds with
     * the default date-time format.
     */
    public static Validator<Date, ValidateException> createDateTimeValidators(Date max, Date min, boolean required) {
        if (required) {
            ArrayList<Validator<Date, ValidateException>> validators = new ArrayList<Validator<Date, ValidateException>>();
            validators.add(new DateTimeValidator(max, min));
            validators.add(RequiredValidator.getInstance());

            return new CompositeValidator<Date, ValidateException>(validators);
        } else {
            return new DateTimeValidator(max, min);
        }
    }

    /**
     * Used by create for MULTISET restrictions, passing true to SetValidator where
     * createSetValidators passes false.
     */
    public static <T> Validator<Collection<T>, ValidateException> createMultiValidators(Collection<T> items, boolean required) {
        if (required) {
            ArrayList<Validator<Collection<T>, ValidateException>> validators = new ArrayList<Validator<Collection<T>, ValidateException>>();
            validators.add(new SetValidator<T>(items, true));
            validators.add(RequiredValidator.getInstance());

            return new CompositeValidator<Collection<T>, ValidateException>(validators);
        } else {
            return new SetValidator<T>(items, true);
        }
    }

    /**
     * Unlike the date, set and time builders, this always returns a CompositeValidator, even when
     * only NumberValidator is in it. For example, restrictions PRECISION "10", SCALE "2", MIN "0"
     * and no MAX reach here from create as (10, 2, 0.0, null, required).
     */
    public static Validator<Double, ValidateException> createNumberValidators(int precision, int scale, Double min, Double max, boolean required) {
        ArrayList<Validator<Double, ValidateException>> validators = new ArrayList<Validator<Double, ValidateException>>();

        if (required) {
            validators.add(RequiredValidator.getInstance());
        }

        validators.add(new NumberValidator(precision, scale, min, max));

        return new CompositeValidator<Double, ValidateException>(validators);
    }

    /**
     * The list is built as RequiredValidator (only if required), then a RegexpValidator only when
     * a pattern is given, then PhoneValidator for the given number format. A null regExp skips the
     * pattern check rather than failing.
     */
    public static Validator<String, ValidateException> createPhoneValidators(String regExp, boolean required, PhoneUtils.NumberFormat nmf) {
        ArrayList<Validator<String, ValidateException>> validators = new ArrayList<Validator<String, ValidateException>>();

        if (required) {
            validators.add(RequiredValidator.getInstance());
        }
        if (regExp != null) {
            validators.add(new RegexpValidator(regExp));
        }
        validators.add(new PhoneValidator(nmf));

        return new CompositeValidator<String, ValidateException>(validators);
    }

    /**
     * The switch has no default, so TEXT and any other component type add no format check; a null
     * type makes the enum switch throw NullPointerException. The length check is always added
     * last, with null bounds passed through when MIN or MAX is absent.
     */
    public static CompositeValidator<String, ValidateException> createStringValidators(Integer max, Integer min, boolean required, String regExp, StringComponentType type) {
        ArrayList<Validator<String, ValidateException>> validators = new ArrayList<Validator<String, ValidateException>>();
        switch (type) {
            case EMAIL:
                validators.add(EmailValidator.INSTANCE);
            break;
            case URL:
                validators.add(URLValidator.INSTANCE);
            break;
        }
        if (required) {
            validators.add(RequiredValidator.getInstance());
        }
        if (regExp != null) {
            validators.add(new RegexpValidator(regExp));
        }
        validators.add(new StringLengthValidator(max, min));

        return new CompositeValidator<String, ValidateException>(validators);
    }

    /**
     * Bounds come from create already parsed with the default time format; the non-required case
     * returns the bare TimeValidator.
     */
    public static Validator<Date, ValidateException> createTimeValidators(Date max, Date min, boolean required) {
      if (required) {
          ArrayList<Validator<Date, ValidateException>> validators = new ArrayList<Validator<Date, ValidateException>>();
          validators.add(new TimeValidator(max, min));
          validators.add(RequiredValidator.getInstance());

          return new CompositeValidator<Date, ValidateException>(validators);
      } else {
          return new TimeValidator(max, min);
      }
    }

    /**
     * Bounds are durations parsed by create with Long.valueOf; a non-numeric MIN or MAX surfaces
     * from create as IllegalArgumentException.
     */
    public static Validator<Long, ValidateException> createTimePeriodValidators(Long max, Long min, boolean required) {
      if (required) {
          ArrayList<Validator<Long, ValidateException>> validators = new ArrayList<Validator<Long, ValidateException>>();
          validators.add(new TimePeriodValidator(max, min));
          validators.add(RequiredValidator.getInstance());

          return new CompositeValidator<Long, ValidateException>(validators);
      } else {
          return new TimePeriodValidator(max, min);
      }
    }

    /**
     * @deprecated use create(CRMFieldDataType type, Collection<CRMFieldRestrictionValue> restrictions, NumberFormat nmf)
     */
    @Deprecated
    public static Validator<String, ValidateException> create(CRMFieldDataType type, Collection<CRMFieldRestrictionValue> restrictions) {
        // Delegates with PhoneUtils.DEFAULT_FORMAT, so phone fields built here always use the
        // default number format.
        return create(type, restrictions, PhoneUtils.DEFAULT_FORMAT);
    }

    /**
     * Throws IllegalArgumentException for an unknown type, for number types missing precision or
     * scale, and when any bound cannot be parsed. The formatter is built before the type is
     * checked, so FormatterFactory sees every type, including ones this method then rejects.
     */
    public static Validator<String, ValidateException> create(CRMFieldDataType type, Collection<CRMFieldRestrictionValue> restrictions, PhoneUtils.NumberFormat nmf) {
        LOG.entering("create", type, restrictions);
        try {
            Formatter<?> formatter = FormatterFactory.create(type, restrictions, nmf);
            Validator<?, ValidateException> validator = null;
            ValidateException error = null;

            // Required is decided by the mere presence of a REQUIRED restriction.
            boolean isRequired = DataTypeUtils.hasRestrictionValue(restrictions, CRMFieldRestrictionType.REQUIRED);

            Collection<String> items;

            // If both SET and MULTISET are present, SET wins. On either set path the data type is
            // ignored for validation and error stays null, so the sentinel is validated like
            // ordinary text.
            if (CRMFieldRestrictionValue.getValueByType(restrictions, CRMFieldRestrictionType.SET) != null) {
                items = DataTypeUtils.getRestrictionValues(restrictions, CRMFieldRestrictionType.SET);

                validator = createSetValidators(items, isRequired);
            } else if (CRMFieldRestrictionValue.getValueByType(restrictions, CRMFieldRestrictionType.MULTISET) != null) {
                items = DataTypeUtils.getRestrictionValues(restrictions, CRMFieldRestrictionType.MULTISET);

                validator = createMultiValidators(items, isRequired);
            } else {
                // All restriction values arrive as strings and are null when absent; each case
                // converts them to the numeric or date type its builder needs.
                String max, min;
                String precision = DataTypeUtils.getRestrictionValue(restrictions, CRMFieldRestrictionType.PRECISION);
                String scale = DataTypeUtils.getRestrictionValue(restrictions, CRMFieldRestrictionType.SCALE);
                min = DataTypeUtils.getRestrictionValue(restrictions, CRMFieldRestrictionType.MIN);
                max = DataTypeUtils.getRestrictionValue(restrictions, CRMFieldRestrictionType.MAX);
                String regExp = DataTypeUtils.getRestrictionValue(restrictions, CRMFieldRestrictionType.REGEXP);

                // All three formats are fetched whatever the type, although each case uses at most
                // one of them.
                DateFormat defaultDateFormat = FormatterFactory.getDefaultDateFormatLocalTz();
                DateFormat defaultTimeFormat = FormatterFactory.getDefaultTimeFormat();
                DateFormat defaultDateTimeFormat = FormatterFactory.getDefaultDateTimeFormat();

                switch (type) {
                    case NUMBER:
                    case CURRENCY:
                    case PERCENT:
                        // Precision and scale are mandatory for number types. This
                        // IllegalArgumentException is not caught below, because only
                        // NumberFormatException and ParseException are. A precision of "ten"
                        // instead throws NumberFormatException, which is caught and rethrown as
                        // "Unparseble number".
                        if (precision != null && scale != null) {
                            validator = createNumberValidators(Integer.parseInt(precision),
                                    Integer.parseInt(scale),
                                    (min != null) ? Double.valueOf(min) : null,
                                    (max != null) ? Double.valueOf(max) : null,
                                    isRequired);
                        } else {
                            throw new IllegalArgumentException("Precision and scale can't be null");
                        }
                        // Becomes the exception ValidatorImpl throws, unchanged, when it is given
                        // the WRONG_VALUE sentinel for this field.
                        error = new InvalidNumberException("");
                        break;
                    // No sentinel exception is set for plain strings, so WRONG_VALUE goes through
                    // the regexp and length checks like any other text.
                    case STRING:
                        validator = createStringValidators((max != null) ? Integer.valueOf(max) : null,
                                (min != null) ? Integer.valueOf(min) : null, isRequired, regExp, StringComponentType.TEXT);
                        break;
                    case EMAIL:
                        validator = createStringValidators((max != null) ? Integer.valueOf(max) : null,
                                (min != null) ? Integer.valueOf(min) : null, isRequired, regExp, StringComponentType.EMAIL);
                        error = new EmailFormatException("");
                        break;
                    case URL:
                        validator = createStringValidators((max != null) ? Integer.valueOf(max) : null,
                                (min != null) ? Integer.valueOf(min) : null, isRequired, regExp, StringComponentType.URL);
                        error = new URLFormatException("");
                        break;
                    case DATE:
                        validator = createDateValidators((max != null) ? defaultDateFormat.parse(max) : null,
                                (min != null) ? defaultDateFormat.parse(min) : null, isRequired);
                        error = new InvalidDateException("");
                        break;
                    case TIME:
                        // TIME_FORMAT is only passed into the exception; the bounds are always
                        // parsed with the default time format, not with this one.
                        String timeFormat = DataTypeUtils.getRestrictionValue(restrictions, CRMFieldRestrictionType.TIME_FORMAT);
                        validator = createTimeValidators((max != null) ? defaultTimeFormat.parse(max) : null,
                               (min != null) ? defaultTimeFormat.parse(min) : null, isRequired);
                        error = new InvalidTimeException(timeFormat, "");
                        break;
                    case DATE_TIME:
                        timeFormat = DataTypeUtils.getRestrictionValue(restrictions, CRMFieldRestrictionType.TIME_FORMAT);
                        // As with TIME, the restriction formats only feed the exception, while the
                        // bounds use the default date-time format.
                        String dateFormat = DataTypeUtils.getRestrictionValue(restrictions, CRMFieldRestrictionType.DATE_FORMAT);

                        validator = createDateTimeValidators((max != null) ? defaultDateTimeFormat.parse(max) : null,
                                (min != null) ? defaultDateTimeFormat.parse(min) : null, isRequired);
                        error = new InvalidDateTimeException(timeFormat, dateFormat, "");
                        break;
                    // BOOLEAN ignores REQUIRED, MIN, MAX and REGEXP, and sets no sentinel
                    // exception.
                    case BOOLEAN:
                        validator = BooleanValidator.INSTANCE;
                        break;
                    case PHONE:
                        validator = createPhoneValidators(regExp, isRequired, nmf);
                        error = new PhoneFormatException("", nmf);
                        break;
                    case TIME_PERIOD:
                        validator = createTimePeriodValidators((max != null) ? Long.valueOf(max) : null,
                                (min != null) ? Long.valueOf(min) : null, isRequired);
                        error = new InvalidTimePeriodException("");
                        break;
                    // Also reached for any data type added later without a case here.
                    default:
                        throw new IllegalArgumentException("CRMFieldDataType unknown");
                }
            }

            // Built without type arguments, so the formatter's output type and the validator's
            // input type are matched only by the choices made above.
            return new ValidatorImpl(formatter, validator, error);
        } catch (ParseException pe) {
            LOG.error("Unparseble date/time", pe);
            throw new IllegalArgumentException("Unparseble date/time");
        } catch (NumberFormatException ne) {
            LOG.error("Unparseble number", ne);
            throw new IllegalArgumentException("Unparseble number");
        }
    }

    /**
     * Adapts a typed validator to plain text input: the text is converted by the formatter,
     * checked by the typed validator, and then checked against the maximum long-string length.
     */
    private static final class ValidatorImpl <T> implements Validator<String, ValidateException> {
        private final static Logger LOG = new Logger(ValidatorImpl.class);
        private final Formatter<T> formatter;
        private final Validator<T, ValidateException> validator;
        /**
         * Null when create set no sentinel exception for the type; the sentinel check is then
         * skipped.
         */
        private final ValidateException wrongValueException;

        public ValidatorImpl(Formatter<T> f, Validator<T, ValidateException> v, ValidateException wrongValue) {
            formatter = f;
            validator = v;
            wrongValueException = wrongValue;
        }

        @Override
        public void validate(String text) throws ValidateException {
            LOG.trace("validate:" + text);

            // Runs before any conversion, so the sentinel never reaches the formatter. The same
            // exception instance is thrown on every such call.
            if (WRONG_VALUE.equals(text) && wrongValueException != null) {
                throw wrongValueException;
            }

            try {
                // Conversion happens before the typed check, so a formatter failure is never seen
                // by the typed validator.
                validator.validate(formatter.convertFromDB(text));
            } catch (ValidateException e) {
                // Attaches the original text rather than the converted value, so callers can
                // report what was actually entered.
                e.setValidatedValue(text);
                throw e;
            }

            // Runs only after the typed checks pass, so a value that is both malformed and too
            // long reports the type error. Null text skips this check.
            if (text!= null && text.length() > CRMFieldRestrictionType.MAX_LONG_STRING_LENGTH) {
                throw new LongValueException(text, CRMFieldRestrictionType.MAX_LONG_STRING_LENGTH);
            }
        }
    }

    /**
     * Accepts every value, including null, so a boolean field can only be rejected by the
     * formatter's conversion or by the length check in ValidatorImpl.
     */
    private static enum BooleanValidator implements Validator<Boolean, ValidateException> {
        INSTANCE;

        @Override
        public void validate(Boolean t) throws ValidateException {
        }
    }

}
