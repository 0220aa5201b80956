package com.syratec.cc.crm;

import com.syratec.cc.interfaces.CrmCriteria;
import com.syratec.cc.interfaces.CrmCriteriaCondition;
import com.syratec.cc.interfaces.CrmSortCondition;
import com.syratec.cc.interfaces.QueryBooleanConstAlias;
import com.syratec.cc.interfaces.QueryCrmFieldAlias;
import com.syratec.cc.interfaces.QueryCrmNumberFieldAlias;
import com.syratec.cc.interfaces.QueryDbFunctionAlias;
import com.syratec.cc.interfaces.QueryDispositionId;
import com.syratec.cc.interfaces.QueryLastNumberIndex;
import com.syratec.cc.interfaces.QueryMasterFieldAlias;
import com.syratec.cc.interfaces.QueryScalar;
import com.syratec.cc.interfaces.QueryTimePeriod;
import com.syratec.cc.interfaces.XmlSerializable;
import com.syratec.expression.ConditionGrouping;
import com.syratec.expression.ConditionParser;
import com.syratec.expression.ExpressionException;
import com.syratec.util.Logger;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Search criteria with conditions combined by ALL, ANY or a custom expression, plus sort
 * conditions.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class CrmCriteriaImpl extends XmlSerializable<CrmCriteriaImpl> implements CrmCriteria {

    private static final Logger LOG = new Logger(CrmCriteriaImpl.class);

    private ConditionGrouping conditionGrouping = ConditionGrouping.ALL;
    private String customGrouping;

    @XmlElementWrapper
    private List<CrmCriteriaCondition> conditions = new ArrayList<>();

    @XmlElementWrapper
    private List<CrmSortCondition> sortConditions = new ArrayList<>();

    @Override
    protected Class[] getClassList() {
        // Classes passed to the XML base class: this class, both list element types, and every
        // query operand type a condition may hold.
        return new Class[] {getClass(), CrmCriteriaCondition.class, CrmSortCondition.class, QueryScalar.class
                , QueryTimePeriod.class
                , QueryCrmFieldAlias.class
                , QueryCrmNumberFieldAlias.class
                , QueryDbFunctionAlias.class
                , QueryMasterFieldAlias.class
                , QueryDispositionId.class
                , QueryLastNumberIndex.class
                , QueryBooleanConstAlias.class
        };
    }

    @Override
    protected void copy(CrmCriteriaImpl from) throws Exception {
        // Goes through setFilterParams, so a CUSTOM expression from the source is checked again
        // and the conditions list is copied. The sort list, however, is shared with the source,
        // not copied.
        setFilterParams(from.conditions, from.conditionGrouping, from.customGrouping);
        sortConditions = from.sortConditions;
    }

    public void setSortConditions(List<CrmSortCondition> sortConditions) {
        // A null argument becomes an empty list, so getSortConditions does not return null after
        // this setter.
        if (sortConditions == null) {
            sortConditions = new ArrayList<>();
        }
        this.sortConditions = sortConditions;
    }

    @Override
    public ConditionGrouping getGroupingType() {
        return conditionGrouping;
    }

    @Override
    public List<CrmCriteriaCondition> getConditions() {
        // Returns the live list, so callers' changes alter this criteria. It is null after
        // setFilterParams was given null conditions.
        return conditions;
    }

    @Override
    public List<CrmSortCondition> getSortConditions() {
        return sortConditions;
    }

    /**
     * Initializes search criteria filter.
     *
     * @param conditions        list of conditions to combine
     * @param conditionGrouping grouping mechanism
     * @param customGrouping    grouping expression
     * @throws IllegalArgumentException if grouping expression is incorrect
     */
    public void setFilterParams(List<CrmCriteriaCondition> conditions, ConditionGrouping conditionGrouping, String customGrouping) throws IllegalArgumentException {
        setFilterParams(conditions, conditionGrouping, customGrouping, 0);
    }

    /**
     * Initializes search criteria filter.
     *
     * @param conditions              list of conditions to combine
     * @param conditionGrouping       grouping mechanism
     * @param customGrouping          grouping expression
     * @param conditionIndexOffset    offset of the condition indexes used when checking the custom grouping expression
     * @throws IllegalArgumentException if grouping expression is incorrect
     */
    public void setFilterParams(List<CrmCriteriaCondition> conditions, ConditionGrouping conditionGrouping, String customGrouping, int conditionIndexOffset)
            throws IllegalArgumentException {
        // Only CUSTOM grouping is checked, against the condition count and the offset. The check
        // runs before any field is assigned, so a rejected expression leaves the previous filter
        // in place.
        if (conditionGrouping.equals(ConditionGrouping.CUSTOM)) {
            try {
                ConditionParser.checkExpression(conditionGrouping, customGrouping, conditions.size(), conditionIndexOffset);
            } catch (ExpressionException e) {
                LOG.info("ExpressionException: " + e);

                throw new IllegalArgumentException("Incorrect custom grouping expression", e);
            }
        }

        // The caller's list is copied, so later edits to it do not reach this criteria. Null stays
        // null rather than becoming empty.
        if (conditions != null) {
            this.conditions = new ArrayList<>(conditions);
        } else {
            this.conditions = null;
        }

        this.conditionGrouping = conditionGrouping;
        this.customGrouping = customGrouping;
    }

    @Override
    public String getFilterExpression() {
        // No conditions yields an empty expression whatever the grouping.
        if (conditions == null || conditions.size() == 0) {
            return "";
        } else {
            if (conditionGrouping.equals(ConditionGrouping.CUSTOM)) {
                return customGrouping;
            } else { // ALL or ANY
                final String op = conditionGrouping.equals(ConditionGrouping.ALL) ? " AND " : " OR "; //$NON-NLS-1$ //$NON-NLS-2$
                StringBuilder exp = new StringBuilder();
                // Conditions are referenced by 1-based position. For example, three conditions
                // with ANY give "1 OR 2 OR 3", and one condition gives "1". The offset is not
                // applied here.
                exp.append("1"); //$NON-NLS-1$

                for (int idx = 2; idx <= conditions.size(); idx++) {
                    exp.append(op).append(String.valueOf(idx));
                }

                return exp.toString();
            }
        }
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((conditionGrouping == null) ? 0 : conditionGrouping.hashCode());
        result = prime * result + ((conditions == null || conditions.isEmpty()) ? 0 : conditions.hashCode());
        result = prime * result + ((conditionGrouping != ConditionGrouping.CUSTOM || customGrouping == null) ? 0 : customGrouping.length());
        result = prime * result + ((sortConditions == null || sortConditions.isEmpty()) ? 0 : sortConditions.hashCode());
        return result;
    }

    /**
     * Compares 2 CRMCriterias taking in account the information in them
     * but not their state of creation (fields might/might not empty)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        // An instanceof test, so subclass instances can compare equal to this class.
        if (!(obj instanceof CrmCriteriaImpl)) {
            return false;
        }

        CrmCriteriaImpl other = (CrmCriteriaImpl) obj;

        if (!isGroupingEquals(other)) {
            return false;
        }

        if (!isConditionsEquals(other)) {
            return false;
        }

        if (!isSordOrderEquals(other)) {
            return false;
        }

        return true;
    }

    /**
     * We suppose CrmCriteriaCondition has correct hashcode and equals()
     * @param anCrmCriteria
     * @return true if conditions are equal otherwise - false
     */
    private boolean isConditionsEquals(CrmCriteriaImpl anCrmCriteria) {
        return areListsEqual(anCrmCriteria.conditions, conditions);
    }

    /**
     * We suppose CrmSortCondition has correct hashcode and equals()
     * @param anCrmCriteria
     * @return true if sort order are equal otherwise - false
     */
    private boolean isSordOrderEquals(CrmCriteriaImpl anCrmCriteria) {
        return areListsEqual(anCrmCriteria.sortConditions, sortConditions);
    }
    /**
     * @param anCrmCriteria
     * @return true if grouping is equal otherwise - false
     */
    private boolean isGroupingEquals(CrmCriteriaImpl anCrmCriteria) {
        boolean isEqual = false;
        if (anCrmCriteria.conditionGrouping.equals(conditionGrouping)) {
            // Under ALL or ANY any stored custom expression is ignored. Under CUSTOM, "1 and 2"
            // equals "1 AND 2".
            if (conditionGrouping.equals(ConditionGrouping.CUSTOM)) {
                if (anCrmCriteria.customGrouping.equalsIgnoreCase(customGrouping)) {
                    isEqual = true;
                }
            } else {
                isEqual = true;
            }
        }
        return isEqual;
    }

    /**
     * Compares two lists, treating null and empty lists as equal.
     * @param listToCompare first list
     * @param foreignList second list
     * @return true if both lists are null or empty or are equal
     */
    private boolean areListsEqual(List<?> listToCompare, List<?> foreignList) {
        boolean isEqual = false;
        // Beyond the null and empty case, List.equals decides, which is order-sensitive. The same
        // conditions in another order are unequal, and custom expressions refer to conditions by
        // position. A non-empty list against null gives false.
        if ( (listToCompare == null || listToCompare.isEmpty()) 
                &&
                (foreignList == null || foreignList.isEmpty()) ) {
            isEqual = true;
        } else if (listToCompare != null) {
            isEqual = listToCompare.equals(foreignList);
        }
        return isEqual;
        
    }

    @Override
    public String toString() {
        // Shows the quoted custom expression for CUSTOM, otherwise the grouping name.
        return "{"
                + (conditionGrouping.equals(ConditionGrouping.CUSTOM) ? '"' + customGrouping + '"' : conditionGrouping)
                + ", conditions list:" + conditions
                + ", sort by list:" + sortConditions
                + "}";
    }
}
