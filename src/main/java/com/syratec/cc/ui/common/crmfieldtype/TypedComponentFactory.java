/*
 * Chooses and builds the editor for a CRM field from its data type, its restriction list and a
 * mode. Every public entry point funnels into one private create, which reads the shared
 * restrictions once, sends SET or MULTISET fields to createSetComponent whatever their data type,
 * and otherwise switches on the type. In wild-character mode, text, number, currency, percent and
 * phone fields get a plain string editor with no checks. Restriction values arrive as strings and
 * are parsed here, so a malformed number or date bound surfaces as a runtime exception from the
 * create call.
 */
package com.syratec.cc.ui.common.crmfieldtype;

import com.syratec.cc.datatype.common.DataTypeUtils;
import com.syratec.cc.datatype.common.StringComponentType;
import com.syratec.cc.datatype.common.formatter.Formatter;
import com.syratec.cc.datatype.common.formatter.FormatterFactory;
import com.syratec.cc.interfaces.CRMFieldRestrictionType;
import com.syratec.cc.interfaces.CRMFieldRestrictionValue;
import com.syratec.cc.interfaces.CurrencyType;
import com.syratec.cc.interfaces.FieldViewType;
import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.inf.interfaces.CRMFieldDataType;
import com.syratec.ui.DatePanel;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Builds the editor for a field from its data type and restrictions: a choice of the listed items
 * for SET and MULTISET fields, otherwise the editor of the type, checking MIN, MAX, REQUIRED,
 * REGEXP, PRECISION and SCALE, and starting from DEFAULT_VALUE.
 */
public final class TypedComponentFactory {

    /**
     * Only create reads the mode, and it changes nothing for set fields, dates, times, date-times,
     * booleans or time periods.
     */
    public enum ComponentMode {
        /**
         * The editor checks values against the field's type.
         */
        COMPONENT_DEFAULT,
        /**
         * Lookup criteria: text fields (also numbers and phones) take free text, so wild
         * characters can be typed.
         */
        COMPONENT_ALLOW_WILD_CHARACTER
    }

    private TypedComponentFactory() {
    }

    /**
     * Checking mode with a null view type: set fields get SetComponent or MultiComponent, strings
     * get plain TEXT, and date-time fields get the spinner editor.
     */
    public static TypedComponent create(CRMFieldDataType type, Collection<CRMFieldRestrictionValue> restrictions, TypeSettings settings) {
        return create(type, restrictions, ComponentMode.COMPONENT_DEFAULT, settings);
    }

    /**
     * The view type is passed as null, so set, text and date-time fields get the same default
     * editors as the shorter overload.
     */
    public static TypedComponent create(CRMFieldDataType type, Collection<CRMFieldRestrictionValue> restrictions, ComponentMode mode,
            TypeSettings settings) {
        return create(type, restrictions, mode, null, settings);
    }

    /**
     * A worksheet answer editor; the view type chooses how the items of a set are shown and
     * whether text takes several lines.
     */
    public static TypedComponent createWorksheetComponent(CRMFieldDataType type, Collection<CRMFieldRestrictionValue> restrictions,
            FieldViewType viewType, TypeSettings settings) {
        // With a non-null view type, a DATE_TIME answer gets the widget editor instead of the
        // spinner, whatever the view type names; only a caller passing null gets the spinner.
        return create(type, restrictions, ComponentMode.COMPONENT_DEFAULT, viewType, settings);
    }

    /**
     * min, max, regExp and defaultValue may be null here, and every parse below maps a null bound
     * to null rather than failing.
     */
    private static TypedComponent create(CRMFieldDataType type, Collection<CRMFieldRestrictionValue> rest, ComponentMode mode,
            FieldViewType viewType, TypeSettings settings) {
        PhoneUtils.NumberFormat nf = settings.getNumberFormat();
        boolean required = DataTypeUtils.hasRestrictionValue(rest, CRMFieldRestrictionType.REQUIRED);
        String defaultValue = DataTypeUtils.getRestrictionValue(rest, CRMFieldRestrictionType.DEFAULT_VALUE);
        String min = DataTypeUtils.getRestrictionValue(rest, CRMFieldRestrictionType.MIN);
        String max = DataTypeUtils.getRestrictionValue(rest, CRMFieldRestrictionType.MAX);
        String regExp = DataTypeUtils.getRestrictionValue(rest, CRMFieldRestrictionType.REGEXP);

        // MULTISET is tested first, so when both SET and MULTISET are present the field becomes a
        // multi-choice editor.
        boolean multi = DataTypeUtils.hasRestrictionValue(rest, CRMFieldRestrictionType.MULTISET);
        if (multi || DataTypeUtils.hasRestrictionValue(rest, CRMFieldRestrictionType.SET)) {
            return createSetComponent(type, rest, multi, viewType, required, nf);
        }
        boolean wild = mode == ComponentMode.COMPONENT_ALLOW_WILD_CHARACTER;
        try {
            switch (type) {
                case STRING:
                case EMAIL:
                case URL:
                    // Wild mode drops the length, regexp, required and default checks so partial
                    // criteria can be typed; only the unicode setting still applies.
                    if (wild) {
                        return new StringComponent(settings.isUnicodeAllowed());
                    }
                    // EMAIL and URL keep their own kind even in a MULTI_LINE view; only a STRING
                    // with view type MULTI_LINE becomes multi-line text, so STRING with a null
                    // view type gives TEXT.
                    StringComponentType stringType = type == CRMFieldDataType.EMAIL ? StringComponentType.EMAIL
                            : type == CRMFieldDataType.URL ? StringComponentType.URL
                            : viewType == FieldViewType.MULTI_LINE ? StringComponentType.MULTILINE_TEXT : StringComponentType.TEXT;
                    // The constructor takes max before min. The restriction type passed last names
                    // the length cap: the long-string one for multi-line text, the ordinary one
                    // otherwise.
                    return new StringComponent(toInteger(max), toInteger(min), required, regExp, stringType, defaultValue,
                            stringType == StringComponentType.MULTILINE_TEXT ? CRMFieldRestrictionType.MAX_LONG_STRING_LENGTH
                                    : CRMFieldRestrictionType.MAX_STRING_LENGTH,
                            settings.isUnicodeAllowed());
                case NUMBER:
                case CURRENCY:
                case PERCENT:
                    if (wild) {
                        // In wild mode, numbers, currencies and percents get free text with
                        // unicode turned off, whatever the settings say.
                        return new StringComponent(false);
                    }
                    // If the PRECISION or SCALE lookup yields null or text that is not an integer,
                    // parseInt throws NumberFormatException and no editor is built.
                    int precision = Integer.parseInt(DataTypeUtils.getRestrictionValue(rest, CRMFieldRestrictionType.PRECISION));
                    int scale = Integer.parseInt(DataTypeUtils.getRestrictionValue(rest, CRMFieldRestrictionType.SCALE));
                    // MIN and MAX are parsed as doubles here, so "10.5" gives 10.5, while a null
                    // bound stays null.
                    Double minNumber = min == null ? null : Double.valueOf(min);
                    Double maxNumber = max == null ? null : Double.valueOf(max);
                    if (type == CRMFieldDataType.CURRENCY) {
                        // CURRENCY_TYPE holds a numeric currency id, which is resolved to the sign
                        // the editor shows.
                        int currency = Integer.parseInt(DataTypeUtils.getRestrictionValue(rest, CRMFieldRestrictionType.CURRENCY_TYPE));
                        return new CurrencyComponent(precision, scale, minNumber, maxNumber, required, type, defaultValue,
                                CurrencyType.getCurrencyTypeById(currency).getCurrencySign());
                    }
                    // CURRENCY has already returned above, so the type here is NUMBER or PERCENT;
                    // both take the same arguments and only the class differs.
                    return type == CRMFieldDataType.PERCENT
                            ? new PercentComponent(precision, scale, minNumber, maxNumber, required, type, defaultValue)
                            : new NumberComponent(precision, scale, minNumber, maxNumber, required, type, defaultValue);
                case PHONE:
                    // The phone editor uses the REGEXP restriction and the user's number format,
                    // but not MIN or MAX.
                    return wild ? new StringComponent(false) : new PhoneComponent(required, regExp, defaultValue, nf);
                case DATE: {
                    // Bounds are parsed with the default local-time-zone date format, while the
                    // display pattern comes from the restrictions or the default pattern. A bound
                    // in any other shape throws ParseException, which is rethrown below as
                    // IllegalArgumentException.
                    DateFormat format = FormatterFactory.getDefaultDateFormatLocalTz();
                    return new DateComponent(DatePanel.Mode.SPINNER, toDate(max, format), toDate(min, format), required,
                            Objects.requireNonNullElse(FormatterFactory.getDateFormat(rest), FormatterFactory.DEFAULT_DATE_PATTERN), defaultValue);
                }
                case TIME: {
                    // Time bounds are read with the default time format; as with dates, max comes
                    // before min in the constructor.
                    DateFormat format = FormatterFactory.getDefaultTimeFormat();
                    return new TimeComponent(toDate(max, format), toDate(min, format), required,
                            Objects.requireNonNullElse(FormatterFactory.getTimeFormat(rest), FormatterFactory.DEFAULT_TIME_PATTERN), defaultValue);
                }
                case DATE_TIME: {
                    DateFormat format = FormatterFactory.getDefaultDateTimeFormat();
                    // The date and time patterns each fall back to their own default separately,
                    // so a field can override one and keep the other.
                    String dateFormat = Objects.requireNonNullElse(FormatterFactory.getDateFormat(rest), FormatterFactory.DEFAULT_DATE_PATTERN);
                    String timeFormat = Objects.requireNonNullElse(FormatterFactory.getTimeFormat(rest), FormatterFactory.DEFAULT_TIME_PATTERN);
                    // Worksheet answers, which have a view type, get the widget editor and field
                    // editors get the spinner. Both are then wrapped in TimeZoneDecorator with the
                    // default date-time pattern.
                    TypedComponent component = viewType != null
                            ? new DateTimeWidgetComponent(DatePanel.Mode.WIDGETS, toDate(max, format), toDate(min, format), required,
                                    dateFormat, timeFormat, defaultValue)
                            : new DateTimeComponent(DatePanel.Mode.SPINNER, toDate(max, format), toDate(min, format), required,
                                    dateFormat, timeFormat, defaultValue);
                    return new TimeZoneDecorator(component, FormatterFactory.DEFAULT_DATE_TIME_PATTERN);
                }
                case BOOLEAN:
                    // Only the default value is used; REQUIRED, MIN and MAX are ignored for
                    // booleans.
                    return new BooleanComponent(defaultValue);
                case TIME_PERIOD:
                    // Time-period bounds are longs, so MIN "30" gives 30L and a decimal such as
                    // "1.5" throws NumberFormatException. The period format falls back to the
                    // default when absent.
                    return new TimePeriodComponent(min == null ? null : Long.valueOf(min), max == null ? null : Long.valueOf(max),
                            required, Objects.requireNonNullElse(DataTypeUtils.getRestrictionValue(rest, CRMFieldRestrictionType.TIME_PERIOD_FORMAT),
                                    FormatterFactory.DEFAULT_TIME_PERIOD_FORMAT), defaultValue);
                default:
                    // A type with no case above ends here; a null type fails earlier, with
                    // NullPointerException at the switch.
                    throw new IllegalArgumentException("CRMFieldDataType unknown: " + type);
            }
        } catch (ParseException e) {
            // Only the date and time bound parsing throws ParseException; the cause is kept with
            // the new exception.
            throw new IllegalArgumentException("Unparseable date/time restriction of " + type, e);
        }
    }

    /**
     * SET: one item, shown in a combo box, a list or as buttons; MULTISET: several items.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static TypedComponent createSetComponent(CRMFieldDataType type, Collection<CRMFieldRestrictionValue> rest, boolean multi,
            FieldViewType viewType, boolean required, PhoneUtils.NumberFormat nf) {
        // The items are copied into a new list, so the editor does not hold the collection
        // returned by the restriction lookup.
        List<String> items = new ArrayList<String>(DataTypeUtils.getRestrictionValues(rest,
                multi ? CRMFieldRestrictionType.MULTISET : CRMFieldRestrictionType.SET));
        // Every DEFAULT_VALUE entry is collected rather than the single value create reads, since
        // a multi-set may default to several items.
        Collection<String> defaultValue = DataTypeUtils.getRestrictionValues(rest, CRMFieldRestrictionType.DEFAULT_VALUE);
        // the items' own formatter: the restrictions without the set itself
        List<CRMFieldRestrictionValue> itemRest = new ArrayList<CRMFieldRestrictionValue>();
        for (CRMFieldRestrictionValue value : rest) {
            if (value.getRestrictionType() != CRMFieldRestrictionType.SET && value.getRestrictionType() != CRMFieldRestrictionType.MULTISET) {
                itemRest.add(value);
            }
        }
        Formatter formatter = FormatterFactory.create(type, itemRest, nf);
        // LIST and BUTTONS each pick their own editor, and any other view type, null included,
        // falls through to SetComponent or MultiComponent. ButtonsGroupComponent is the only one
        // given neither the data type nor the number format.
        if (viewType == FieldViewType.LIST) {
            return new ListComponent(type, items, required, formatter, defaultValue, multi, nf);
        } else if (viewType == FieldViewType.BUTTONS) {
            return new ButtonsGroupComponent(items, required, formatter, defaultValue, multi);
        }
        return multi ? new MultiComponent(type, items, required, formatter, defaultValue, nf)
                : new SetComponent(type, items, required, formatter, defaultValue, nf);
    }

    /**
     * Null stays null; text that is not an integer throws NumberFormatException.
     */
    private static Integer toInteger(String value) {
        return value == null ? null : Integer.valueOf(value);
    }

    /**
     * Null means no bound. DateFormat.parse reads from the start of the text and need not use all
     * of it, so trailing characters after a valid value are ignored.
     */
    private static Date toDate(String value, DateFormat format) throws ParseException {
        return value == null ? null : format.parse(value);
    }
}
