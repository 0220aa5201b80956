/*
 * Decides whether a field with one data type and set of restrictions can take values from another
 * field. isCompatible picks a parser by data type that turns MIN and MAX restriction strings into
 * comparable values. It then runs the DataTypeComparator checks in a fixed chain that stops at the
 * first failure. Each check reads one restriction kind from both sides: a restriction missing on
 * the target passes, and one the target has but the source lacks fails. Parse errors in the
 * numeric checks are logged and count as incompatible.
 */
package com.syratec.inf.interfaces;

import com.syratec.cc.datatype.common.formatter.FormatterFactory;
import com.syratec.cc.datatype.common.formatter.SetItem;
import com.syratec.cc.interfaces.CRMFieldRestrictionType;
import com.syratec.cc.interfaces.CRMFieldRestrictionValue;
import com.syratec.util.Logger;
import com.syratec.util.Pair;
import com.syratec.util.UnsafeGetter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class CustomDataType {

    private static final Logger LOG = new Logger(CustomDataType.class);
    private final CRMFieldDataType type;
    /**
     * Kept as the collection passed in, with no copy, so later changes by the caller show up in
     * every compatibility check.
     */
    private final Collection<CRMFieldRestrictionValue> restrictions;


    public CustomDataType(CRMFieldDataType type, Collection<CRMFieldRestrictionValue> restrictions)
    {
        this.type = type;
        this.restrictions = restrictions;
    }

    public CRMFieldDataType getType() {
        return type;
    }

    public Collection<CRMFieldRestrictionValue> getRestrictions() {
        return restrictions;
    }

    /**
     * This object is the target and other is the source; the result says whether the source's
     * constraints fit inside the target's, e.g. target NUMBER with MAX 100 and source NUMBER with
     * MAX 50 passes the max check since 100 >= 50.
     */
    public boolean isCompatible(CustomDataType other)
    {
        // An unrestricted STRING target accepts any source, even one of a different type, which is
        // why this test comes before the type equality test.
        if (getType() == CRMFieldDataType.STRING && getRestrictions().isEmpty()) return true;
        if (getType() != other.getType()) return false;
        ValueComparator<?, ?> minComparator = null;
        ValueComparator<?, ?> maxComparator = null;
        // Chooses how MIN and MAX restriction strings are parsed; STRING, EMAIL, URL and PERCENT
        // bounds are read as integers, while NUMBER and CURRENCY bounds are read as doubles.
        switch (getType()) {
            case STRING:
            case EMAIL:
            case URL:
            case PERCENT:
                minComparator = new MinValueComparator<Integer, NumberFormatException>(
                        INTEGER_GETTER);
                maxComparator = new MaxValueComparator<Integer, NumberFormatException>(
                        INTEGER_GETTER);
                break;
            case NUMBER:
            case CURRENCY:
                minComparator = new MinValueComparator<Double, NumberFormatException>(
                        DOUBLE_GETTER);
                maxComparator = new MaxValueComparator<Double, NumberFormatException>(
                        DOUBLE_GETTER);
                break;
            case DATE:
                minComparator = new MinValueComparator<Date, ParseException>(
                        DATE_GETTER);
                maxComparator = new MaxValueComparator<Date, ParseException>(
                        DATE_GETTER);
                break;
            case DATE_TIME:
                minComparator = new MinValueComparator<Date, ParseException>(
                        DATETIME_GETTER);
                maxComparator = new MaxValueComparator<Date, ParseException>(
                        DATETIME_GETTER);
                break;
            case TIME:
                minComparator = new MinValueComparator<Date, ParseException>(
                        TIME_GETTER);
                maxComparator = new MaxValueComparator<Date, ParseException>(
                        TIME_GETTER);
                break;
            case TIME_PERIOD:
                minComparator = new MinValueComparator<Long, NumberFormatException>(
                        LONG_GETTER);
                maxComparator = new MaxValueComparator<Long, NumberFormatException>(
                        LONG_GETTER);
                break;
            // BOOLEAN matches once the types are equal and skips every restriction check.
            case BOOLEAN:
                return true;
            // PHONE leaves both comparators null.
            case PHONE:
                break;
            default:
                throw new IllegalStateException("Unknown DataType" + getType());

        }
        // The && chain stops at the first false, so the later checks, and any logging they would
        // do, are skipped.
        DataTypeComparator dataTypecomparator = new DataTypeComparator();
        return dataTypecomparator.isRequiredCompatible(restrictions, other.getRestrictions())
                && dataTypecomparator.isMaxCompatible(restrictions, other.getRestrictions(), maxComparator)
                && dataTypecomparator.isMinCompatible(restrictions, other.getRestrictions(), minComparator)
                && dataTypecomparator.isPrecisionCompatible(restrictions, other.getRestrictions())
                && dataTypecomparator.isScaleCompatible(restrictions, other.getRestrictions())
                && dataTypecomparator.isMultisetCompatible(restrictions, other.getRestrictions())
                && dataTypecomparator.isSetCompatible(restrictions, other.getRestrictions())
                && dataTypecomparator.isRegexpCompatible(restrictions, other.getRestrictions())
                && dataTypecomparator.isCurrencyCompatible(restrictions, other.getRestrictions());
    }


    /**
     * Holds no state; in every check the first collection is the target and the second is the
     * source.
     */
    private static class DataTypeComparator {


        /**
         * Passes when the source's lower bound is at or above the target's. Any exception thrown
         * while parsing either value is caught here, logged, and reported as incompatible.
         */
        public <T extends Comparable<T>, E extends Exception> boolean isMinCompatible(
                Collection<CRMFieldRestrictionValue> targerRestriction,
                Collection<CRMFieldRestrictionValue> sourceRestriction,
                ValueComparator<T, E> comparator) {
            Pair<String, String> values = getValues(targerRestriction, sourceRestriction, CRMFieldRestrictionType.MIN);
            try {
                return verifyValuesCompatibility(values, comparator);
            } catch (Exception e) {
                LOG.error("verifyMinValues: min1=" + values.first + " min2=" + values.second, e);
                return false;
            }
        }

        /**
         * Passes when the source's upper bound is at or below the target's, e.g. target MAX 10
         * with source MAX 12 fails.
         */
        public <T extends Comparable<T>, E extends Exception> boolean isMaxCompatible(
                Collection<CRMFieldRestrictionValue> targerRestriction,
                Collection<CRMFieldRestrictionValue> sourceRestriction,
                ValueComparator<T, E> comparator) {
            Pair<String, String> values = getValues(targerRestriction, sourceRestriction, CRMFieldRestrictionType.MAX);
            try {
                return verifyValuesCompatibility(values, comparator);
            } catch (Exception e) {
                LOG.error("verifyMinValues: min1=" + values.first + " min2=" + values.second, e);
                return false;
            }
        }

        /**
         * Patterns must be identical strings, so two differently written but equivalent
         * expressions count as incompatible.
         */
        public boolean isRegexpCompatible(
                Collection<CRMFieldRestrictionValue> targerRestriction,
                Collection<CRMFieldRestrictionValue> sourceRestriction) {
            Pair<String, String> values = getValues(targerRestriction, sourceRestriction, CRMFieldRestrictionType.REGEXP);
            if (values.first == null) return true;
            if (values.second == null) return false;
            return values.first.equals(values.second);
        }

        /**
         * REQUIRED is compared as a raw string, so a target that has it needs the same text on the
         * source.
         */
        public boolean isRequiredCompatible(
                Collection<CRMFieldRestrictionValue> targerRestriction,
                Collection<CRMFieldRestrictionValue> sourceRestriction) {
            Pair<String, String> values = getValues(targerRestriction, sourceRestriction, CRMFieldRestrictionType.REQUIRED);
            if (values.first == null) return true;
            if (values.second == null) return false;
            return values.first.equals(values.second);
        }

        /**
         * SET and MULTISET share the same item check and differ only in which restriction kind
         * they read.
         */
        public boolean isSetCompatible(
                Collection<CRMFieldRestrictionValue> targerRestriction,
                Collection<CRMFieldRestrictionValue> sourceRestriction) {
            return verifySetItemsCompatibility(getCollectionValues(targerRestriction, sourceRestriction, CRMFieldRestrictionType.SET));
        }

        public boolean isMultisetCompatible(
                Collection<CRMFieldRestrictionValue> targerRestriction,
                Collection<CRMFieldRestrictionValue> sourceRestriction) {
            return verifySetItemsCompatibility(getCollectionValues(targerRestriction, sourceRestriction, CRMFieldRestrictionType.MULTISET));
        }

        /**
         * Precision uses the upper-bound rule on integers: target 10 with source 12 fails because
         * 10 >= 12 is false. Only NumberFormatException is caught.
         */
        public boolean isPrecisionCompatible(
                Collection<CRMFieldRestrictionValue> targerRestriction,
                Collection<CRMFieldRestrictionValue> sourceRestriction) {
            Pair<String, String> values = getValues(targerRestriction, sourceRestriction,
                    CRMFieldRestrictionType.PRECISION);
            try {
                return verifyValuesCompatibility(values,
                        new MaxValueComparator<Integer, NumberFormatException>(
                                INTEGER_GETTER));
            } catch (NumberFormatException e) {
                LOG.error("isPrecisionCompatible prec1:" + values.first + " prec2=" + values.second, e);
                return false;
            }
        }

        public boolean isScaleCompatible(
                Collection<CRMFieldRestrictionValue> targerRestriction,
                Collection<CRMFieldRestrictionValue> sourceRestriction) {
            Pair<String, String> values = getValues(targerRestriction, sourceRestriction,
                    CRMFieldRestrictionType.SCALE);
            try {
                return verifyValuesCompatibility(values,
                        new MaxValueComparator<Integer, NumberFormatException>(
                                INTEGER_GETTER));
            } catch (NumberFormatException e) {
                LOG.error("isScaleCompatible scale1:" + values.first + " scale2=" + values.second, e);
                return false;
            }
        }

        /**
         * Currency types must be equal strings whenever the target sets one.
         */
        public boolean isCurrencyCompatible(
                Collection<CRMFieldRestrictionValue> targerRestriction,
                Collection<CRMFieldRestrictionValue> sourceRestriction) {
            Pair<String, String> values = getValues(targerRestriction, sourceRestriction,
                    CRMFieldRestrictionType.CURRENCY_TYPE);
            if (values.first == null) return true;
            if (values.second == null) return false;
            return values.first.equals(values.second);
        }
    }

    /**
     * Puts the target's value first and the source's second; callers read a null in either slot as
     * that restriction being absent.
     */
    private static Pair<String, String> getValues(
            Collection<CRMFieldRestrictionValue> targerRestriction,
            Collection<CRMFieldRestrictionValue> sourceRestriction,
            CRMFieldRestrictionType restrictionType) {
        return new Pair<String, String>(
                CRMFieldRestrictionValue.getValueByType(targerRestriction, restrictionType),
                CRMFieldRestrictionValue.getValueByType(sourceRestriction, restrictionType));
    }

    private static Pair<Collection<String>, Collection<String>> getCollectionValues(
            Collection<CRMFieldRestrictionValue> targerRestriction,
            Collection<CRMFieldRestrictionValue> sourceRestriction,
            CRMFieldRestrictionType restrictionType) {
        return new Pair<Collection<String>, Collection<String>>(
                CRMFieldRestrictionValue.getValuesByType(targerRestriction, restrictionType),
                CRMFieldRestrictionValue.getValuesByType(sourceRestriction, restrictionType));
    }

    /**
     * A null target list passes and a null source list fails. Otherwise both lists become
     * SetItems, are sorted by SetItem's natural order, and are paired by position.
     */
    private static boolean verifySetItemsCompatibility(Pair<Collection<String>, Collection<String>> values) {
        if (values.first == null) return true;
        if (values.second == null) return false;
        List<SetItem> targetItems = new ArrayList<SetItem>(SetItem.createFromDB(values.first));
        List<SetItem> sourceItems = new ArrayList<SetItem>(SetItem.createFromDB(values.second));
        // A source with more items than the target cannot fit.
        if (targetItems.size() < sourceItems.size()) return false;
        Collections.sort(targetItems);
        Collections.sort(sourceItems);

        // Only the first sourceItems.size() sorted target items are paired, e.g. target [A, B, C]
        // and source [A, B] compares A with A and B with B, then passes.
        for (int i = 0; i < sourceItems.size(); i++) {
            SetItem targetItem = targetItems.get(i);
            SetItem sourceItem = sourceItems.get(i);
            // Items that are not equal must still share the same value, and a disabled target item
            // cannot stand in for an enabled source item; any other difference passes.
            if (targetItem.equals(sourceItem)) continue;
            if (!targetItem.getValue().equals(sourceItem.getValue())) return false;
            if (!targetItem.isEnabled() && sourceItem.isEnabled()) return false;
        }
        return true;
    }

    /**
     * A null target value passes and a null source value fails. Otherwise both strings are parsed
     * by the comparator's getter, and any parse exception goes to the caller.
     */
    private static <T extends Comparable<T>, E extends Exception> boolean verifyValuesCompatibility(Pair<String, String> values, ValueComparator<T, E> comparator) throws E {
        if (values.first == null) return true;
        if (values.second == null) return false;
        T val1 = comparator.get(values.first);
        T val2 = comparator.get(values.second);
        return comparator.compare(val1, val2);
    }

    /**
     * Joins parsing a restriction string with the rule that compares the parsed target and source
     * values.
     */
    private interface ValueComparator<T extends Comparable<T>, E extends Exception> extends UnsafeGetter<String, T, E> {
        boolean compare(T target, T source);
    }

    /**
     * Hands parsing to the wrapped getter, so the min and max subclasses only define compare.
     */
    private static abstract class ValueComparatorImpl<T extends Comparable<T>, E extends Exception> implements ValueComparator<T, E> {
        private final UnsafeGetter<String, T, E> getter;

        protected ValueComparatorImpl(UnsafeGetter<String, T, E> getter) {
            this.getter = getter;
        }

        @Override
        public T get(String text) throws E {
            return getter.get(text);
        }
    }

    /**
     * Lower-bound rule, true when source >= target, e.g. target 5 with source 10 passes.
     */
    private static class MinValueComparator<T extends Comparable<T>, E extends Exception> extends ValueComparatorImpl<T, E> {
        MinValueComparator(UnsafeGetter<String, T, E> getter) {
            super(getter);
        }

        @Override
        public boolean compare(T target, T source) {
            return source.compareTo(target) >= 0;
        }
    }

    /**
     * Upper-bound rule, true when target >= source; equal bounds pass under both rules.
     */
    private static class MaxValueComparator<T extends Comparable<T>, E extends Exception> extends ValueComparatorImpl<T, E> {
        MaxValueComparator(UnsafeGetter<String, T, E> getter) {
            super(getter);
        }

        @Override
        public boolean compare(T target, T source) {
            return target.compareTo(source) >= 0;
        }
    }

    /**
     * Number parsers shared by all comparators; text that is not a number throws
     * NumberFormatException.
     */
    private static UnsafeGetter<String, Integer, NumberFormatException> INTEGER_GETTER = new UnsafeGetter<String, Integer, NumberFormatException>() {
        public Integer get(String obj) throws NumberFormatException {
            return Integer.valueOf(obj);
        }
    };

    private static UnsafeGetter<String, Long, NumberFormatException> LONG_GETTER = new UnsafeGetter<String, Long, NumberFormatException>() {
        public Long get(String obj) throws NumberFormatException {
            return Long.valueOf(obj);
        }
    };
    private static UnsafeGetter<String, Double, NumberFormatException> DOUBLE_GETTER = new UnsafeGetter<String, Double, NumberFormatException>() {
        public Double get(String obj) throws NumberFormatException {
            return Double.valueOf(obj);
        }
    };

    /**
     * Date parsers use FormatterFactory's default formats and throw ParseException when the text
     * does not fit the format.
     */
    private static UnsafeGetter<String, Date, ParseException> DATE_GETTER = new UnsafeGetter<String, Date, ParseException>() {
        public Date get(String obj) throws ParseException {
            return FormatterFactory.getDefaultDateFormat().parse(obj);
        }
    };

    private static UnsafeGetter<String, Date, ParseException> TIME_GETTER = new UnsafeGetter<String, Date, ParseException>() {
        public Date get(String obj) throws ParseException {
            return FormatterFactory.getDefaultTimeFormat().parse(obj);
        }
    };

    private static UnsafeGetter<String, Date, ParseException> DATETIME_GETTER = new UnsafeGetter<String, Date, ParseException>() {
        public Date get(String obj) throws ParseException {
            return FormatterFactory.getDefaultDateTimeFormat().parse(obj);
        }
    };
}
