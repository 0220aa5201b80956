/*
 * Holds a list of criteria conditions and a grouping mode that says how they combine, and turns
 * them into a text expression over 1-based condition indexes. All changes to that state go through
 * setFilterParams, which checks a CUSTOM expression against the condition count before any field
 * changes; copy reuses it. equals and hashCode compare content rather than identity: a null list
 * and an empty list count as the same, and the custom expression is ignored unless the grouping is
 * CUSTOM.
 */
package com.syratec.cc.interfaces;

import com.syratec.expression.ConditionGrouping;
import com.syratec.expression.ConditionParser;
import com.syratec.expression.ExpressionException;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class CampaignStrategyFilter extends XmlSerializable<CampaignStrategyFilter> implements CrmFilter {
	
	/**
	 * Defaults to ALL, so a new filter joins its conditions with AND until setFilterParams sets
	 * another mode.
	 */
	private ConditionGrouping conditionGrouping = ConditionGrouping.ALL;
	private String customGrouping;
	private List<CrmCriteriaCondition> conditions = new ArrayList<CrmCriteriaCondition>();

	/**
	 * NOT interface method
	 */
	@Override
	protected void copy(CampaignStrategyFilter from) throws Exception {
		// Going through setFilterParams means a copied CUSTOM expression is checked again, and the
		// conditions land in this object's own list rather than sharing the source list.
		setFilterParams(from.conditions, from.conditionGrouping, from.customGrouping);
	}
	
	@Override
	public List<CrmCriteriaCondition> getConditions() {
		return conditions;
	}

	@Override
	public ConditionGrouping getGroupingType() {
		return conditionGrouping;
	}

	/**
	 * @return filter expression combining the condition indexes,
	 * for example: 
	 *   "1 AND 2 AND 3"
	 */
	@Override
	public String getFilterExpression() {
		// An empty list gives an empty expression, whatever the grouping.
		if (conditions.size() == 0) {
			return ""; //$NON-NLS-1$
		} else {
			if (conditionGrouping.equals(ConditionGrouping.CUSTOM)) {
				return customGrouping;
			} else { // ALL or ANY
				// Any grouping other than ALL falls through to OR. With ANY and three conditions,
				// the loop yields "1 OR 2 OR 3"; a single condition gives just "1".
				final String op = conditionGrouping.equals(ConditionGrouping.ALL) ? " AND " : " OR "; //$NON-NLS-1$ //$NON-NLS-2$
				StringBuilder exp = new StringBuilder();
				exp.append("1"); //$NON-NLS-1$
				
				for (int idx = 2; idx <= conditions.size(); idx++) {
					exp.append(op).append(String.valueOf(idx));
				}

				return exp.toString();
			}
		}
	}
	
	/**
	 * Initializes search criteria filter
	 * @param conditions - list of CrmCriteriaCondition 
	 * @param conditionGrouping  grouping mechanism
	 * @param customGrouping grouping expression
	 */
	public void setFilterParams(List<CrmCriteriaCondition> conditions, ConditionGrouping conditionGrouping, String customGrouping) throws IllegalArgumentException {
		setFilterParams(conditions, conditionGrouping, customGrouping, 0);
	}
	
    /**
     * Initializes search criteria filter.
     *
     * @param conditions        list of conditions to combine
     * @param conditionGrouping grouping mechanism
     * @param customGrouping    grouping expression
     * @param conditionIndexOffset  offset of the condition indexes used when checking the custom grouping expression
     * @throws IllegalArgumentException if grouping expression is incorrect
     */
    public void setFilterParams(List<CrmCriteriaCondition> conditions,
            ConditionGrouping conditionGrouping, String customGrouping, int conditionIndexOffset)
            throws IllegalArgumentException {
        // The check runs before any field is assigned, so a rejected expression leaves the filter
        // unchanged. Groupings other than CUSTOM skip the check and store customGrouping as
        // passed.
        if (conditionGrouping.equals(ConditionGrouping.CUSTOM)) {
            try {
                ConditionParser.checkExpression(conditionGrouping, customGrouping, conditions.size(),
                        conditionIndexOffset);
            } catch (ExpressionException e) {
                // Wraps the parser's ExpressionException so callers see only an
                // IllegalArgumentException, with the original exception kept as its cause.
                throw new IllegalArgumentException("Incorrect custom grouping expression", e);
            }
        }

    	if (conditions != null) {
    		if (this.conditions == null) {
    			this.conditions = new ArrayList<CrmCriteriaCondition>();
    		}
    		
    		// The snapshot is taken before clear(). If this filter's own list, as returned by
    		// getConditions, is passed back in, clear() would otherwise empty the source before
    		// addAll. The field keeps the same list object, so earlier getConditions callers see
    		// the new contents.
    		List<CrmCriteriaCondition> newConditions = new ArrayList<CrmCriteriaCondition>(conditions);
    		this.conditions.clear();
    		this.conditions.addAll(newConditions);
    	}
    	else {
    		this.conditions = null;
    	}
    	
    	this.conditionGrouping = conditionGrouping;
    	this.customGrouping = customGrouping;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((conditionGrouping == null) ? 0 : conditionGrouping.hashCode());
        // Null and empty lists both add 0, which matches isConditionsEquals.
        result = prime * result + ((conditions == null || conditions.isEmpty()) ? 0 : conditions.hashCode());
        // Only the length of a CUSTOM expression is hashed. equals compares it ignoring case, and
        // strings that are equal ignoring case always have the same length. Other groupings add 0,
        // so a leftover customGrouping cannot split filters that equals treats as equal.
        result = prime * result + ((conditionGrouping != ConditionGrouping.CUSTOM || customGrouping == null) ? 0 : customGrouping.length());
        return result;
    }
    
    /**
     * Compares 2 CampaignStrategyFilter
     * taking in account the information in them
     * but not their state of creation (fields might/might not empty)
     * @return if CampaignStrategyFilter equal to ((CampaignStrategyFilter) obj)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        
        if (obj == null) {
            return false;
        }
        
        // Requires an exact class match, so a subclass instance is never equal to a plain
        // CampaignStrategyFilter.
        if (getClass() != obj.getClass()) {
            return false;
        }
        
        CampaignStrategyFilter other = (CampaignStrategyFilter) obj;
        if (!isGroupingEquals(other)) {
            return false;
        }
        
        if (!isConditionsEquals(other)) {
            return false;
        }
        return true;
    }

    private boolean isGroupingEquals(CampaignStrategyFilter filter) {
        boolean isEqual = false;
        if (filter.conditionGrouping.equals(conditionGrouping)) {
            if (conditionGrouping.equals(ConditionGrouping.CUSTOM)) {
                if (filter.customGrouping.equalsIgnoreCase(customGrouping)) {
                    isEqual = true;
                }
            } else {
                isEqual = true;
            }
        }
        return isEqual;
    }

    private boolean isConditionsEquals(CampaignStrategyFilter filter) {
        boolean isEqual = false;
        // Two lists that are each null or empty count as equal. Otherwise List.equals decides,
        // which depends on element order and on CrmCriteriaCondition.equals.
        if ((filter.conditions == null || filter.conditions.isEmpty())
                && (conditions == null || conditions.isEmpty())) {
            isEqual = true;
        } else if (filter.conditions != null) {
            isEqual = filter.conditions.equals(conditions);
        }
        return isEqual;
    }

}
