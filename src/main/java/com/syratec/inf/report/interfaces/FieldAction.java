/*
 * Lists the actions a report field can take part in, and defines fixed sets of them such as those
 * returned by RepFieldDef.getAllowedActions. Each set is wrapped with unmodifiableSet, so adding
 * to or removing from ALL or any preset throws UnsupportedOperationException.
 */
package com.syratec.inf.report.interfaces;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public enum FieldAction {
	SELECT, 
	GROUP, 
	ORDER, 
	PIVOT, 
	CONDITION, 
	CHART_CATEGORY; 

	public static final Set<FieldAction> ALL = Collections.unmodifiableSet(EnumSet
			.allOf(FieldAction.class));

	public static final Set<FieldAction> SEL_GROUP_ORDER_PIVOT = Collections
			.unmodifiableSet(EnumSet.of(SELECT, GROUP, ORDER, PIVOT));

	public static final Set<FieldAction> SEL_CONDITION = Collections
			.unmodifiableSet(EnumSet.of(SELECT, CONDITION));

	public static final Set<FieldAction> SEL_ORDER_CONDITION = Collections
			.unmodifiableSet(EnumSet.of(SELECT, ORDER, CONDITION));

}
