/*
 * Defines the aggregate functions a report total row can use, each pairing a SQL template with a
 * field-name prefix, a second prefix and a long and short label. Callers fill a template through
 * getSQL, look a constant up by exact name with getByName or by a case-insensitive keyword with
 * fromSQL, and list choices through valuesList, which leaves out the three DISTINCT_SUM variants
 * and FLAG_COUNT.
 */
package com.syratec.inf.report.interfaces;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

@XmlType
public enum TotalRowFunction {
    NO_FUNCTION("", "", "", "", ""),
    SUM("sum(%1$s)", "sum_", "Sum", "", "sum_"),
    /**
     * The DISTINCT_SUM templates take two arguments: each value is shifted by 1/%2$s so equal
     * values on rows with different %2$s survive DISTINCT, then the distinct shifts are subtracted
     * and CAST AS SIGNED drops the remainder; value 5 with %2$s 2 and 4 gives 5.5 + 5.25 - (0.5 +
     * 0.25) = 10.
     */
    DISTINCT_SUM("cast(sum(distinct(%1$s+cast(1 as decimal(20, 20))/%2$s)) - sum(distinct (if ((%1$s) is null, null, cast(1 as decimal(20, 20))/%2$s))) as SIGNED)", "distinct_sum_", "Sum", "", "distinct_sum_"),
    DISTINCT_SUM_AVG("(cast(sum(distinct(%1$s+cast(1 as decimal(20, 20))/%2$s)) - sum(distinct (if ((%1$s) is null, null, cast(1 as decimal(20, 20))/%2$s))) as SIGNED)" +
                " / count(distinct(%1$s+cast(1 as decimal(20, 20))/%2$s)))", "distinct_sum_avg_", "Avg", "Avg:", "distinct_sum_avg_"),
    DISTINCT_SUM_COUNT("cast(count(distinct(%1$s+cast(1 as decimal(20, 20))/%2$s)) as SIGNED)", "distinct_sum_cnt_", "Count", "Cnt:", "distinct_sum_cnt_"),
    MAX("max(%1$s)", "max_", "Max", "Max:", "max_"),
    MIN("min(%1$s)", "min_", "Min", "Min:", "min_"),
    AVG("avg(%1$s)", "avg_", "Average", "Avg:", "avg_"),
    COUNT("count(%1$s)", "cnt_", "Count", "Cnt:", "count_"),
    DISTINCT_COUNT("count(distinct %1$s)", "dcnt_", "Distinct Count", "Dstnct cnt:", "dist_count_"),
    FLAG_COUNT("count(%1$s)", "flag_cnt_", "Count", "Cnt:", "flag_count_"),
    PERCENT_GROUP("sum(%1$s)", "percent_", "% of Group", "%grp:", "percent_"),
    PERCENT_REPORT("sum(%1$s)", "percent_r_", "% of Column", "%col:", "percentcolumn_"),
    PERCENT_COUNT("sum(%1$s)", "percentcount_", "% of Records", "%rec:", "percentcount_"),
    PERCENT_COLUMNS_RELATION("sum(%1$s)", "percentrow_", "% of Row", "%row:", "percentrow_");

    /**
     * Matches the exact, case-sensitive constant name, not the display text, and throws
     * IllegalArgumentException for anything else, null included.
     */
    public static TotalRowFunction getByName(String name) {
        for (TotalRowFunction item : values()) {
            if (item.name().equals(name)) {
                return item;
            }
        }
        throw new IllegalArgumentException("Invalid row function: " + name);
    }

    private final String sqlCode;
    private final String prefix;
    private final String display;
    private final String shortDisplay;
    /**
     * Equal to prefix except for COUNT, DISTINCT_COUNT, FLAG_COUNT and PERCENT_REPORT, so the two
     * prefixes are not interchangeable.
     */
    private final String fieldPrefix;

    TotalRowFunction(String sql, String prefix, String display, String shortDisplay, String fPrefix) {
        this.sqlCode = sql;
        this.prefix = prefix;
        this.display = display;
        this.shortDisplay = shortDisplay;
        this.fieldPrefix = fPrefix;
    }

    /**
     * Keeps declaration order and drops every listed constant; with no arguments it returns all
     * constants.
     */
    public static TotalRowFunction[] valuesMinus(TotalRowFunction... trf) {
        List<TotalRowFunction> resList = new ArrayList<TotalRowFunction>(Arrays.asList(values()));
        resList.removeAll(Arrays.asList(trf));

        TotalRowFunction result[] = new TotalRowFunction[resList.size()];
        resList.toArray(result);
        return result;
    }

    /**
     * Arguments fill the positional %1$s and %2$s slots, so SUM.getSQL("amount") gives
     * sum(amount); extra arguments are ignored, NO_FUNCTION yields an empty string, and a
     * DISTINCT_SUM template given one argument throws MissingFormatArgumentException.
     */
    public String getSQL(Object... parameters) {
        return String.format(sqlCode, parameters);
    }

    static Collection<TotalRowFunction> values = Collections.unmodifiableCollection(
        Arrays.asList(valuesMinus(DISTINCT_SUM, DISTINCT_SUM_AVG, DISTINCT_SUM_COUNT, FLAG_COUNT)));

    public String getPrefix() {
        return prefix;
    }

    public String getDisplay() {
        return display;
    }

    public String getShortDisplay() {
        return shortDisplay;
    }

    public String getFieldPrefix() {
        return fieldPrefix;
    }

    public static Collection<TotalRowFunction> valuesList() {
        return values;
    }


    public boolean isAdditionalInputRequired() {
        switch (this) {
            case PERCENT_COLUMNS_RELATION:
                return true;
            default:
                return false;
        }
    }

    /**
     * Matches a bare keyword ignoring case, so "MAX" and "max" both give MAX; unknown words and
     * null return null, and no keyword reaches the DISTINCT constants, FLAG_COUNT, PERCENT_REPORT
     * or NO_FUNCTION.
     */
    public static TotalRowFunction fromSQL(String sql) {
        if ("max".equalsIgnoreCase(sql)) return MAX;
        else if ("min".equalsIgnoreCase(sql)) return MIN;
        else if ("avg".equalsIgnoreCase(sql)) return AVG;
        else if ("sum".equalsIgnoreCase(sql)) return SUM;
        else if ("count".equalsIgnoreCase(sql)) return COUNT;
        else if ("percent".equalsIgnoreCase(sql)) return PERCENT_GROUP;
        else if ("percentcount".equalsIgnoreCase(sql)) return PERCENT_COUNT;
        else if ("percentrow".equalsIgnoreCase(sql)) return PERCENT_COLUMNS_RELATION;
        else
            return null;
    }

}
