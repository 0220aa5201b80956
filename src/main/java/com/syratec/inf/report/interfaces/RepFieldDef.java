/*
 * The contract for one report field. It covers the field's names (name, alias, display and
 * description), its logical RepFieldType and int data type code, aggregates and column totals,
 * pivot details, allowed FieldActions and its RepFieldGroup. Implementations are Serializable.
 */
package com.syratec.inf.report.interfaces;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

public interface RepFieldDef extends Serializable {

	public String getDescription();

	public String getDisplay();

	public String getName();

	public String getAlias();

	public TotalRowFunction getAggregate();

	public TotalRowFunction[] getAvailableAggregates();

	public RepFieldType getType();

	public RepFieldType getPlainType();

	public RepFieldType getCustomCriteriaType();

	public RepFieldGroup getUIBatch();

	public String getUIGroupName();

	public int getDataType();
	
	public String getDataTypeName();

	public String getClassName();

	public int getSize();

	public int getPrecision();

	/**
	 * This setter and the other two fluent setters return the concrete RepFieldDefImpl, not the
	 * interface, so a chained call can go on with implementation methods.
	 */
	public RepFieldDefImpl setPrecision(int precision);

	public int getPrefferedWidth();

	public Object getPivotGroupValue();

	public RepFieldDef getPivotFieldDef();

	public List<TotalRowFunction> getColumnTotalFunctions();

	public void setColumnTotalFunctions(List<TotalRowFunction> colSums);

	public Set<FieldAction> getAllowedActions();

	public RepFieldDefImpl setAllowedActions(Set<FieldAction> allowedActions);

	public String getCustomFilterDescription();

	public RepFieldDefImpl setCustomFilterDescription(String customFilterDescription);

	public double getSum();

	boolean isApplicableTo(ReportKinds reportKind);

	public void compact();
	
	public boolean needToRoundDuration();
	
	public String getFormat();
}
