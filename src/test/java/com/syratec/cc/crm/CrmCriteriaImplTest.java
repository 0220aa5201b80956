/*
 * Checks how CRM criteria and campaign strategy filters hold numbered conditions with a grouping
 * and derive a filter expression from them. It also checks that they survive XML marshalling,
 * reject a custom expression that names a missing condition, and agree on equals and hashCode.
 */
package com.syratec.cc.crm;

import static org.junit.jupiter.api.Assertions.*;

import com.syratec.cc.interfaces.CampaignStrategyFilter;
import com.syratec.cc.interfaces.CrmCriteriaCondition;
import com.syratec.cc.interfaces.CrmSortCondition;
import com.syratec.cc.interfaces.QueryCrmFieldAlias;
import com.syratec.cc.interfaces.QueryDispositionId;
import com.syratec.cc.interfaces.QueryScalar;
import com.syratec.cc.interfaces.QueryTimePeriod;
import com.syratec.expression.ConditionGrouping;
import com.syratec.util.CompareOperator;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class CrmCriteriaImplTest {

	/**
	 * Three conditions with a scalar, a time period and a disposition operand, so one round trip
	 * covers each operand kind; expressions number them 1 to 3.
	 */
	private static final List<CrmCriteriaCondition> CONDITIONS = Arrays.asList(
			new CrmCriteriaCondition(new QueryCrmFieldAlias("state"), CompareOperator.EQUALS, new QueryScalar("CA")),
			new CrmCriteriaCondition(new QueryCrmFieldAlias("last_call"), CompareOperator.LESS_THAN, new QueryTimePeriod(3, TimeUnit.DAYS)),
			new CrmCriteriaCondition(new QueryCrmFieldAlias("disposition"), CompareOperator.NOT_EQUAL_TO, new QueryDispositionId(7)));

	@Test
	void criteriaSurviveAnXmlRoundTrip() throws Exception {
		CrmCriteriaImpl criteria = new CrmCriteriaImpl();
		// CUSTOM grouping keeps the given expression, which refers to conditions by their 1-based
		// position.
		criteria.setFilterParams(CONDITIONS, ConditionGrouping.CUSTOM, "1 AND (2 OR 3)");
		criteria.setSortConditions(Arrays.asList(new CrmSortCondition("last_call", true)));

		CrmCriteriaImpl copy = new CrmCriteriaImpl();
		// A fresh object is filled from the marshalled text, so equality checks that everything
		// written is read back.
		copy.unmarshall(criteria.marshall());

		assertEquals(criteria, copy);
		assertEquals("1 AND (2 OR 3)", copy.getFilterExpression());
		// The second condition's operand must come back as a time period of 3 days, not as plain
		// text.
		assertEquals(new QueryTimePeriod(3, TimeUnit.DAYS), copy.getConditions().get(1).getRightOperand());
	}

	@Test
	void groupingGivesTheFilterExpression() {
		CampaignStrategyFilter filter = new CampaignStrategyFilter();
		// Before any filter params are set, the expression is empty.
		assertEquals("", filter.getFilterExpression());
		filter.setFilterParams(CONDITIONS, ConditionGrouping.ANY, null);
		// ANY joins the condition numbers with OR; ALL below joins them with AND.
		assertEquals("1 OR 2 OR 3", filter.getFilterExpression());

		CrmCriteriaImpl criteria = new CrmCriteriaImpl();
		criteria.setFilterParams(CONDITIONS.subList(0, 2), ConditionGrouping.ALL, null);
		assertEquals("1 AND 2", criteria.getFilterExpression());
	}

	@Test
	void aBadCustomExpressionIsRejectedAndKeepsTheFilter() {
		CrmCriteriaImpl criteria = new CrmCriteriaImpl();
		criteria.setFilterParams(CONDITIONS, ConditionGrouping.ALL, null);
		// With only two conditions, 4 refers to nothing, so the call throws and the earlier ALL
		// filter over three conditions stays as it was.
		assertThrows(IllegalArgumentException.class,
				() -> criteria.setFilterParams(CONDITIONS.subList(0, 2), ConditionGrouping.CUSTOM, "1 AND 4"));
		assertEquals("1 AND 2 AND 3", criteria.getFilterExpression());
	}

	@Test
	void nullConditionsGiveAnEmptyExpression() {
		CrmCriteriaImpl criteria = new CrmCriteriaImpl();
		// Null conditions are accepted and give an empty expression, not an error.
		criteria.setFilterParams(null, ConditionGrouping.ALL, null);
		assertEquals("", criteria.getFilterExpression());
	}

	@Test
	void regroupingTheFilterKeepsItsOwnConditions() {
		CampaignStrategyFilter filter = new CampaignStrategyFilter();
		filter.setFilterParams(CONDITIONS, ConditionGrouping.ALL, null);
		// Passing the filter's own condition list back in must not lose the conditions, so all
		// three are joined after regrouping.
		filter.setFilterParams(filter.getConditions(), ConditionGrouping.ANY, null);
		assertEquals("1 OR 2 OR 3", filter.getFilterExpression());
	}

	@Test
	void equalCriteriaAreFoundInAHashSet() {
		CrmCriteriaImpl criteria = new CrmCriteriaImpl();
		// With ALL grouping, the expression passed in does not count for equality: this equals a
		// criteria given null, and a HashSet finds it, so hashCode agrees with equals.
		criteria.setFilterParams(CONDITIONS, ConditionGrouping.ALL, "1 OR 2");
		CrmCriteriaImpl same = new CrmCriteriaImpl();
		same.setFilterParams(CONDITIONS, ConditionGrouping.ALL, null);
		assertEquals(criteria, same);
		assertTrue(new HashSet<>(Arrays.asList(criteria)).contains(same));
	}
}
