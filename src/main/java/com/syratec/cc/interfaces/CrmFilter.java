package com.syratec.cc.interfaces;

import com.syratec.expression.ConditionGrouping;

import java.util.List;

/**
 * Conditions on CRM records, combined by ALL, ANY or a custom expression over their 1-based
 * positions.
 */
public interface CrmFilter {

    List<CrmCriteriaCondition> getConditions();

    ConditionGrouping getGroupingType();

    /**
     * The expression combining the condition positions, for example "1 AND 2"; empty when there
     * are no conditions.
     */
    String getFilterExpression();
}
