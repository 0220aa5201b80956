/*
 * Maps grouping and comparison-operator enum values to Strings constants used as their display
 * names, with a separate operator table for each display style named by TYPE. The tables are
 * filled once in the static initializer and only read afterwards. A lookup with no entry logs the
 * table and the key and then throws, so a caller must pick a style whose table covers the
 * operator.
 */
package com.syratec.cc.ui.common.expression;

import com.syratec.cc.ui.i18n.common.Strings;
import com.syratec.expression.ConditionGrouping;
import com.syratec.util.CompareOperator;

import java.util.Hashtable;
import java.util.Map;

import org.apache.log4j.Logger;

public class ExpressionTranslator {

    /**
     * Selects which operator table translateType reads; SHORT is the style used by the
     * one-argument operator overload.
     */
    public enum TYPE {
        SHORT,
        LONG,
        TIME,
        TIME_APPROXIMATE,
        VIEW_SET,
        VIEW_MULTISET
    }

    private static final Logger LOG = Logger.getLogger(ExpressionTranslator.class);
    private static final Map<ConditionGrouping, String> typeMap = new Hashtable<ConditionGrouping, String>();
    private static final Map<CompareOperator, String> compareMap = new Hashtable<CompareOperator, String>();
    /**
     * Holds the same thirteen operators as compareMap; six use _LONG variants and the rest share
     * compareMap's constants.
     */
    private static final Map<CompareOperator, String> compareMapLong = new Hashtable<CompareOperator, String>();
    /**
     * The time tables cover only the six equality and ordering operators, naming ordering as newer
     * or older; LIKE, CONTAINS and the null checks are absent and throw.
     */
    private static final Map<CompareOperator, String> compareMapForTime = new Hashtable<CompareOperator, String>();
    private static final Map<CompareOperator, String> compareMapForTimeApproximate = new Hashtable<CompareOperator, String>();
    /**
     * The set tables hold four entries each: equality, inequality and the two emptiness checks.
     * The set table reuses the _LONG equality constants, while the multiset table uses its own
     * contains-only pair.
     */
    private static final Map<CompareOperator, String> compareMapForSet = new Hashtable<CompareOperator, String>();
    private static final Map<CompareOperator, String> compareMapForMultiSet = new Hashtable<CompareOperator, String>();

    static {
        typeMap.put(ConditionGrouping.ALL, Strings.TEXT_ALL);
        typeMap.put(ConditionGrouping.ANY, Strings.TEXT_ANY);
        typeMap.put(ConditionGrouping.CUSTOM, Strings.TEXT_CUSTOM);

        compareMap.put(CompareOperator.EQUALS, Strings.TEXT_EQUALS);
        compareMap.put(CompareOperator.GREATER_OR_EQUAL_THAN, Strings.TEXT_GREATER_OR_EQUAL_THAN);
        compareMap.put(CompareOperator.GREATER_THAN, Strings.TEXT_GREATER_THAN);
        compareMap.put(CompareOperator.LESS_OR_EQUAL_THAN, Strings.TEXT_LESS_OR_EQUAL_THAN);
        compareMap.put(CompareOperator.LESS_THAN, Strings.TEXT_LESS_THAN);
        compareMap.put(CompareOperator.LIKE, Strings.TEXT_LIKE);
        compareMap.put(CompareOperator.NOT_EQUAL_TO, Strings.TEXT_NOT_EQUAL_TO);
        compareMap.put(CompareOperator.CONTAINS, Strings.TEXT_CONTAINS);
        compareMap.put(CompareOperator.DONT_CONTAINS, Strings.TEXT_DONT_CONTAINS);
        compareMap.put(CompareOperator.STARTS_WITH, Strings.TEXT_STARTS_WITH);
        compareMap.put(CompareOperator.ENDS_WITH, Strings.TEXT_ENDS_WITH);
        // IS_NULL and IS_NOT_NULL show as the empty and not-empty constants in every table that
        // has them.
        compareMap.put(CompareOperator.IS_NULL, Strings.TEXT_IS_EMPTY);
        compareMap.put(CompareOperator.IS_NOT_NULL, Strings.TEXT_IS_NOT_EMPTY);

        compareMapLong.put(CompareOperator.EQUALS, Strings.TEXT_EQUALS_LONG);
        compareMapLong.put(CompareOperator.GREATER_OR_EQUAL_THAN, Strings.TEXT_GREATER_OR_EQUAL_THAN_LONG);
        compareMapLong.put(CompareOperator.GREATER_THAN, Strings.TEXT_GREATER_THAN_LONG);
        compareMapLong.put(CompareOperator.LESS_OR_EQUAL_THAN, Strings.TEXT_LESS_OR_EQUAL_THAN_LONG);
        compareMapLong.put(CompareOperator.LESS_THAN, Strings.TEXT_LESS_THAN_LONG);
        compareMapLong.put(CompareOperator.NOT_EQUAL_TO, Strings.TEXT_NOT_EQUAL_TO_LONG);
        compareMapLong.put(CompareOperator.CONTAINS, Strings.TEXT_CONTAINS);
        compareMapLong.put(CompareOperator.DONT_CONTAINS, Strings.TEXT_DONT_CONTAINS);
        compareMapLong.put(CompareOperator.STARTS_WITH, Strings.TEXT_STARTS_WITH);
        compareMapLong.put(CompareOperator.ENDS_WITH, Strings.TEXT_ENDS_WITH);
        compareMapLong.put(CompareOperator.LIKE, Strings.TEXT_LIKE);
        compareMapLong.put(CompareOperator.IS_NULL, Strings.TEXT_IS_EMPTY);
        compareMapLong.put(CompareOperator.IS_NOT_NULL, Strings.TEXT_IS_NOT_EMPTY);

        compareMapForTime.put(CompareOperator.EQUALS, Strings.TEXT_EQUAL_TO);
        compareMapForTime.put(CompareOperator.GREATER_OR_EQUAL_THAN, Strings.TEXT_NEWER_EQUAL);
        compareMapForTime.put(CompareOperator.GREATER_THAN, Strings.TEXT_NEWER_THAN);
        compareMapForTime.put(CompareOperator.LESS_OR_EQUAL_THAN, Strings.TEXT_OLDER_EQUAL);
        compareMapForTime.put(CompareOperator.LESS_THAN, Strings.TEXT_OLDER_THAN);
        compareMapForTime.put(CompareOperator.NOT_EQUAL_TO, Strings.TEXT_NOT_EQUAL_TO);

        compareMapForTimeApproximate.put(CompareOperator.EQUALS, Strings.TEXT_EQUAL_TO_APPROXIMATELY);
        compareMapForTimeApproximate.put(CompareOperator.GREATER_OR_EQUAL_THAN, Strings.TEXT_NEWER_EQUAL_APPROXIMATELY);
        compareMapForTimeApproximate.put(CompareOperator.GREATER_THAN, Strings.TEXT_NEWER_THAN_APPROXIMATELY);
        compareMapForTimeApproximate.put(CompareOperator.LESS_OR_EQUAL_THAN, Strings.TEXT_OLDER_EQUAL_APPROXIMATELY);
        compareMapForTimeApproximate.put(CompareOperator.LESS_THAN, Strings.TEXT_OLDER_THAN_APPROXIMATELY);
        compareMapForTimeApproximate.put(CompareOperator.NOT_EQUAL_TO, Strings.TEXT_NOT_EQUAL_TO_APPROXIMATELY);

        compareMapForSet.put(CompareOperator.EQUALS, Strings.TEXT_EQUALS_LONG);
        compareMapForSet.put(CompareOperator.NOT_EQUAL_TO, Strings.TEXT_NOT_EQUAL_TO_LONG);
        compareMapForSet.put(CompareOperator.IS_NULL, Strings.TEXT_IS_EMPTY);
        compareMapForSet.put(CompareOperator.IS_NOT_NULL, Strings.TEXT_IS_NOT_EMPTY);

        compareMapForMultiSet.put(CompareOperator.EQUALS, Strings.TEXT_CONTAINS_ONLY);
        compareMapForMultiSet.put(CompareOperator.NOT_EQUAL_TO, Strings.TEXT_DONT_CONTAINS_ONLY);
        compareMapForMultiSet.put(CompareOperator.IS_NULL, Strings.TEXT_IS_EMPTY);
        compareMapForMultiSet.put(CompareOperator.IS_NOT_NULL, Strings.TEXT_IS_NOT_EMPTY);
    }

    /**
     * Covers ALL, ANY and CUSTOM; any other grouping value throws from getNameFromMap.
     */
    public static String translateType(ConditionGrouping type) {
        return getNameFromMap(typeMap, type);
    }

    public static String translateType(CompareOperator operator) {
        return translateType(operator, TYPE.SHORT);
    }

    /**
     * A null style throws NullPointerException from the switch, and the default branch is reached
     * only by a TYPE constant without a case here. Example: GREATER_THAN gives TEXT_NEWER_THAN
     * with TIME and TEXT_GREATER_THAN with SHORT, while LIKE with TIME throws.
     */
    public static String translateType(CompareOperator operator, TYPE type) {
        switch (type) {
        case LONG:
            return getNameFromMap(compareMapLong, operator);

        case SHORT:
            return getNameFromMap(compareMap, operator);

        case TIME:
            return getNameFromMap(compareMapForTime, operator);

        case TIME_APPROXIMATE:
            return getNameFromMap(compareMapForTimeApproximate, operator);

        case VIEW_MULTISET:
            return getNameFromMap(compareMapForMultiSet, operator);

        case VIEW_SET:
            return getNameFromMap(compareMapForSet, operator);

        default:
            throw new IllegalArgumentException("Uknown type: " + type);
        }
    }

    /**
     * A missing entry is logged with the whole map and the key, then a message-less
     * RuntimeException is thrown, so the log line is the only record of which key failed. A null
     * key makes Hashtable.get throw NullPointerException first.
     */
    private static <E extends Enum<E>> String getNameFromMap(final Map<E, String> map, final E key) {
        final String name = map.get(key);

        if (name == null) {
            LOG.error("Map " + map + " does not contain a translated name for " + key);
            throw new RuntimeException();
        }

        return name;
    }
}
