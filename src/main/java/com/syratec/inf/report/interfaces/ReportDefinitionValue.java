/*
 * Holds a report definition that JAXB maps to and from XML by field: data source, report kind,
 * selected and ordered fields, criteria, custom filter conditions, pivot and chart settings, and,
 * for compound reports, a list of subreports. Criteria live in one list that is split by each
 * item's design-mode-only flag, so the design-time and run-time setters each replace only their
 * own half and add items through setCriteriaItem. setKind keeps the kind-dependent fields
 * consistent. getDef pushes the current timezone, kind, hideDetails and data source into the
 * attached ReportDefImpl each time it is read.
 */
package com.syratec.inf.report.interfaces;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class ReportDefinitionValue implements Serializable{
	/**
	 * Written to XML under the element name dataSource rather than the field name.
	 */
	@XmlElement(name = "dataSource")
	private String dataSourceName;
	@XmlElement
	private Integer rowsLimit;

	@XmlElement
	private ReportKinds kind = null;
	@XmlElementWrapper(name = "selectedFields")
	@XmlElement(name = "field")
	private ArrayList<SQLSelFieldInfo> selectFields;
	@XmlElementWrapper(name = "orderFields")
	@XmlElement(name = "field")
	private ArrayList<FieldOrderInfo> orderByFields;
	@XmlElementWrapper(name = "reportCriterias")
	private ArrayList<ReportCriteria> criteria;
	@XmlElementWrapper(name = "reportCustomFilterConditions")
	private ArrayList<WhereCondition> customFilterConditions;
	@XmlElement
	private String customFilterExpression = null;
	private ReportDefImpl def;

	@XmlElement
	private String  pivotFieldName = null;
	/**
	 * Defaults to true. setKind forces it back to true for PIVOT, and isSummary reads it only for
	 * the SUMMARY and COMPOUND kinds.
	 */
	@XmlElement
	private boolean hideDetails = true;
	@XmlElement
	private boolean pivotCalcRowTotal = false;
	@XmlElement
	private ChartProps chartProps = null;
	@XmlElement
	private String amChartsProps = null;

	@XmlElementWrapper(name = "subreports")
	@XmlElement(name = "table")
	private List<ReportDefinitionValue> subreports = null;
	@XmlElementWrapper(name = "subreportOuterGroupFields")
	@XmlElement(name = "field")
	private List<String> subreportOuterGroupFields = null;
	@XmlElement
	private String timeZoneName = null;

	@XmlElement
	private String percentOfRowField;

	@XmlElement
	private long timeInterval;
	@XmlElement
	private String timeIntervalRelatedField;
    @XmlElement
	private Boolean showCriteriaInline;

    public String getPercentOfRowField() {
		return percentOfRowField;
	}

	public void setPercentOfRowFieldName(String percentOfRowField) {
		this.percentOfRowField = percentOfRowField;
	}

	public long getTimeInterval() {
		return timeInterval;
	}

	/**
	 * Returns timeInterval, negated only when the first order-by field is the named field and
	 * sorts descending; later order-by fields are never looked at. Example: with timeInterval
	 * 60000 and a first order field on that name sorted descending, the result is -60000; any
	 * other first field, or an empty list, gives 60000.
	 */
	public long getTimeIntervalOrderBy(String timeIntervalFieldName) {
		// only the first order-by field is considered
		Iterator<FieldOrderInfo> iterator = orderByFields.iterator();
		if (iterator.hasNext()) {
			FieldOrderInfo orderBy = iterator.next();
			if (orderBy.getFieldName().equals(timeIntervalFieldName)) {
				if (orderBy.isSortDescending()) {
					return -timeInterval;
				} else {
					return timeInterval;
				}
			}

		}
		return timeInterval;
	}

	public void setTimeInterval(long timeInterval) {
		this.timeInterval = timeInterval;
	}

	public String getTimeIntervalRelatedField() {
		return timeIntervalRelatedField;
	}

	public void setTimeIntervalRelatedField(String timeIntervalRelatedField) {
		this.timeIntervalRelatedField = timeIntervalRelatedField;
	}

	public String getTimeZoneName() {
		return timeZoneName;
	}

	public void setTimeZoneName(String timeZoneName) {
		this.timeZoneName = timeZoneName;
	}

	public void addSubReportDefinitionValue(ReportDefinitionValue reportDefinitionValue) {
		if (subreports == null) {
			subreports = new ArrayList<ReportDefinitionValue>(3);
		}
		subreports.add(reportDefinitionValue);
	}

	/**
	 * A null kind counts as not compound.
	 */
	public boolean isCompound(){
		return kind == null ? false : kind.equals(ReportKinds.COMPOUND);
	}

	/**
	 * PIVOT is always a summary. SUMMARY and COMPOUND are summaries only while hideDetails is
	 * true. Every other kind, and null, is not a summary.
	 */
	public boolean isSummary(){
		if (getKind() == ReportKinds.PIVOT) {
			return true;
		} else if (getKind() == ReportKinds.SUMMARY || getKind() == ReportKinds.COMPOUND) {
			return getHideDetails();
		} else {
			return false;
		}
	}

	public List<ReportDefinitionValue> getSubreports() {
		return subreports;
	}

	public void addSubreportOuterGroupField(String field) {
		if (subreportOuterGroupFields == null) {
			subreportOuterGroupFields = new ArrayList<String>(1);
		}
		subreportOuterGroupFields.add(field);
	}

	public List<String> getSubreportOuterGroupFields() {
		return subreportOuterGroupFields;
	}

	public ReportKinds getKind() {
		return kind;
	}

	public boolean getPivotCalcRowTotal() {
		return pivotCalcRowTotal;
	}

	public void setPivotCalcRowTotal(boolean pivotCalcRowTotal) {
		this.pivotCalcRowTotal = pivotCalcRowTotal;
	}

	public String getPivotFieldName() {
		return pivotFieldName;
	}

	public void setPivotFieldName(String pivotFieldName) {
		this.pivotFieldName = pivotFieldName;
	}

	/**
	 * hideDetails is assigned after setKind, so it overrides the true that setKind forces for
	 * PIVOT. For example, setKind(PIVOT, false) leaves hideDetails false, though isSummary still
	 * returns true for a pivot.
	 */
	public void setKind(ReportKinds kind, boolean hideDetails){
		setKind(kind);
		this.hideDetails = hideDetails;
	}

	public void setKind(ReportKinds kind){
		this.kind = kind;
		// Switching to COMPOUND replaces any existing subreport and outer-group-field lists with
		// empty ones, so subreports added earlier are dropped.
		if(isCompound()){
			subreports = new ArrayList<ReportDefinitionValue>(3);
			subreportOuterGroupFields = new ArrayList<String>(1);
		}
		// Any kind other than PIVOT clears the pivot field name and the row-total flag, so they
		// cannot carry over to a non-pivot report.
		if(kind == ReportKinds.PIVOT){
			hideDetails = true;
		}else{
			this.pivotFieldName = null;
			this.pivotCalcRowTotal = false;
		}
	}

	public String getCustomFilterExpression() {
		return customFilterExpression;
	}

	public void setCustomFilterExpression(String customFilterExpression) {
		this.customFilterExpression = customFilterExpression;
	}

	public ReportDefinitionValue(){
	}

	/**
	 * Assigns kind directly instead of through setKind. For COMPOUND, the subreport lists
	 * therefore stay null until the add methods create them lazily.
	 */
	public ReportDefinitionValue(String dataSourceName, ReportKinds kind){
		this.dataSourceName = dataSourceName;
		this.kind = kind;
	}

	/**
	 * Copies a definition. Selected fields, criteria, order fields, custom conditions, the
	 * ReportDefImpl and ChartProps get new instances through their copy constructors, while
	 * subreports are added as the same objects. A null criteria, order or condition list in the
	 * source becomes an empty list here.
	 */
	public ReportDefinitionValue(ReportDefinitionValue v){
		dataSourceName = v.dataSourceName;
		selectFields = new ArrayList<SQLSelFieldInfo>();
		for(SQLSelFieldInfo sf : v.selectFields){
			selectFields.add(new SQLSelFieldInfo(sf));
		}
		// setKind must run before the pivot fields and hideDetails are copied below. For non-pivot
		// kinds it clears the pivot fields, and for PIVOT it forces hideDetails; the later
		// assignments restore the source's values.
		setKind(v.kind);
		criteria = new ArrayList<ReportCriteria>();
		if(v.criteria != null){
			for(ReportCriteria rc : v.criteria){
				criteria.add(new ReportCriteria(rc));
			}
		}
		orderByFields = new ArrayList<FieldOrderInfo>();
		if(v.orderByFields != null){
			for (FieldOrderInfo f : v.orderByFields) {
				orderByFields.add(new FieldOrderInfo(f));
			}
		}
		if(v.def != null){
			def = new ReportDefImpl(v.def);
		}
		pivotFieldName = v.pivotFieldName;
		pivotCalcRowTotal = v.pivotCalcRowTotal;
		percentOfRowField = v.percentOfRowField;
		timeInterval = v.timeInterval;
		timeIntervalRelatedField = v.timeIntervalRelatedField;
		customFilterExpression = v.customFilterExpression;
		customFilterConditions = new ArrayList<>();
		if(v.customFilterConditions != null){
			for(WhereCondition c : v.customFilterConditions){
				customFilterConditions.add(new WhereCondition(c));
			}
		}
		if(v.chartProps != null){
			chartProps = new ChartProps(v.chartProps);
		}
		hideDetails = v.hideDetails;
		// For COMPOUND, setKind above has already created empty lists, so these loops append the
		// source's entries to them.
		if(v.isCompound()){
			if(v.subreports != null){
				for (ReportDefinitionValue rdv : v.subreports) {
					addSubReportDefinitionValue(rdv);
				}
			}
			if(v.subreportOuterGroupFields != null){
				for (String field : v.subreportOuterGroupFields) {
					addSubreportOuterGroupField(field);
				}
			}
		}
		timeZoneName = v.timeZoneName;
        rowsLimit = v.rowsLimit;
        showCriteriaInline = v.showCriteriaInline;
		amChartsProps = v.amChartsProps;
	}

	/**
	 * Returns null when no ReportDefImpl is attached. Otherwise it first copies timezone, kind,
	 * hideDetails and data source into the attached object, so callers see this object's current
	 * values.
	 */
	public ReportDefImpl getDef() {
		if(def==null){
			return null;
		}else{
			def.setTimezone(getTimeZoneName());
			def.setReportKind(kind);
			def.setHideDetails(hideDetails);
			def.setDataSourceName(dataSourceName);
			return def;
		}
	}

	public void setDef(ReportDefImpl def) {
		this.def = def;
	}

	/**
	 * Stores the timezone here and on the attached def, then copies run values from the supplied
	 * criteria into existing criteria with the same field name. Supplied criteria with no match
	 * are ignored and never added. Needs def and criteria to be set.
	 */
	public void saveRunParams(String timezone, Collection<ReportCriteria> newcriteria) {
		setTimeZoneName(timezone);
		def.setTimezone(getTimeZoneName());
		for (ReportCriteria item : newcriteria) {
			for (ReportCriteria existing : criteria) {
				// There is no break, so every existing criterion that shares the field name gets
				// the value.
				if(item.getFieldName().equals(existing.getFieldName())){
					existing.setCurrentValue(item.getCurrentValue());
					// The show-all flag is copied only where the existing criterion allows it.
					if(existing.allowShowAllItems()) {
						existing.setShowAllItems(item.isShowAllItems());
					}
				}
			}
		}
	}

	public ArrayList<ReportCriteria> getCriteria() {
		return criteria;
	}

	public void setCriteria(ArrayList<ReportCriteria> criteria) {
		this.criteria = criteria;
	}

	/**
	 * Matches by getName rather than by field name. A match is replaced in place and keeps its
	 * position; otherwise the item is appended.
	 */
	public void setCriteriaItem(ReportCriteria item) {
		if(criteria == null){
			criteria = new ArrayList<ReportCriteria>();
		}
		// An empty collection value is stored as null, which changes the passed item itself.
		if(item.getCurrentValue() instanceof Collection && ((Collection)item.getCurrentValue()).isEmpty()){
			item.setCurrentValue(null);
		}
		for(int i=0;i<criteria.size();i++){
			if(criteria.get(i).getName().equals(item.getName())){
				criteria.set(i, item);
				return;
			}
		}
		criteria.add(item);
	}

	/**
	 * Replaces only the design-mode-only criteria: existing ones are removed, then the argument's
	 * design-mode-only items are added through setCriteriaItem. Run-time items in the argument are
	 * ignored, and existing run-time criteria stay.
	 */
	public void setDesignTimeCriteria(Collection<ReportCriteria> criteria) {
		if(this.criteria!=null){
			// Walks backwards so that removing an element does not shift the indexes still to be
			// visited.
			for(int i=this.criteria.size()-1;i>=0;i--){
				if(this.criteria.get(i).isDesignModeOnly()){
					this.criteria.remove(i);
				}
			}
		}
		for (ReportCriteria item : criteria) {
			if (item.isDesignModeOnly()) {
				setCriteriaItem(item);
			}
		}
	}

	/**
	 * Returns a new list holding the same criterion objects. Changing an item changes this
	 * definition, but adding to the returned list does not.
	 */
	public ArrayList<ReportCriteria> getDesignTimeCriteria() {
		ArrayList<ReportCriteria> list = new ArrayList<ReportCriteria>(criteria.size());
		for (ReportCriteria item : criteria) {
			if (item.isDesignModeOnly()) {
				list.add(item);
			}
		}
		return list;
	}

	/**
	 * Creates the criteria list when it is null, so it is non-null after this call. The result is
	 * a new list of the same run-time items.
	 */
	public ArrayList<ReportCriteria> getRunTimeCriteria() {
		if (criteria == null) {
			criteria = new ArrayList<ReportCriteria>();
		}
		ArrayList<ReportCriteria> list = new ArrayList<ReportCriteria>(criteria.size());
		for (ReportCriteria item : criteria) {
			if (!item.isDesignModeOnly()) {
				list.add(item);
			}
		}
		return list;
	}

	/**
	 * Mirror of setDesignTimeCriteria for criteria without the design-mode-only flag.
	 */
	public void setRunTimeCriteria(Collection<ReportCriteria> criteria) {
		if (this.criteria != null) {
			for (int i = this.criteria.size() - 1; i >= 0; i--) {
				if (!this.criteria.get(i).isDesignModeOnly()) {
					this.criteria.remove(i);
				}
			}
		}
		for (ReportCriteria item : criteria) {
			if (!item.isDesignModeOnly()) {
				setCriteriaItem(item);
			}
		}
	}

	public ArrayList<WhereCondition> getCustomFilterConditions() {
		return customFilterConditions;
	}

	public void setCustomFilterConditions(ArrayList<WhereCondition> customFilterConditions) {
		this.customFilterConditions = customFilterConditions;
	}

	public String getDataSourceName() {
		return dataSourceName;
	}

	public void setDataSourceName(String dataSourceName) {
		this.dataSourceName = dataSourceName;
	}

	public ArrayList<SQLSelFieldInfo> getSelectFields() {
		return selectFields;
	}

	public void setSelectFields(Collection<SQLSelFieldInfo> selectFields) {
		this.selectFields = new ArrayList<SQLSelFieldInfo>();
		for(SQLSelFieldInfo item:selectFields){
			this.selectFields.add(new SQLSelFieldInfo(item));
		}
	}

	/**
	 * Applies the old-to-new name map to selected fields, order fields, criteria field names and
	 * custom condition fields, changing the items in place. Names absent from the map stay as they
	 * are. Returns true if at least one name changed.
	 */
	public boolean renameFields(Map<String, String> oldToNewNamesMap, Map<String, ReportCriteria> standardCriteria) {
		boolean modified=false;
		//rename in selected fields
		String newName;
		for(int i=selectFields.size()-1;i>=0;i--){
			SQLSelFieldInfo item = selectFields.get(i);
			newName = oldToNewNamesMap.get(item.name);
			if(newName!=null){
				item.name = newName;
				modified=true;
			}
		}
		//rename in order by fields
		for(int i=orderByFields.size()-1;i>=0;i--){
			FieldOrderInfo item = orderByFields.get(i);
			newName = oldToNewNamesMap.get(item.getFieldName());
			if(newName!=null){
				item.setFieldName(newName);
				modified=true;
			}
		}
		//rename from report criteria
		for(int i=criteria.size() - 1; i>=0; i--){
			ReportCriteria item = criteria.get(i);
			newName=oldToNewNamesMap.get(item.getFieldName());
			if(newName!=null){
				item.setFieldName(newName);
				modified=true;
			}
		}
		//rename from custom filter conditions
		for(int i=customFilterConditions.size()-1; i>=0; i--){
			WhereCondition item = customFilterConditions.get(i);
			newName=oldToNewNamesMap.get(item.field);
			if(newName!=null){
				item.field = newName;
				modified=true;
			}
		}
		return modified;
	}

	/**
	 * Removes selected and order fields whose names are not keys of fields, and criteria whose
	 * field name is not a key of standardCriteria. Returns true if anything was removed or
	 * cleared.
	 */
	public boolean removeFieldIfNotIn(Map<String, RepFieldDef> fields, Map<String, ReportCriteria> standardCriteria) {
		boolean modified=false;
		//remove from selected fields
		for(int i=selectFields.size()-1;i>=0;i--){
			SQLSelFieldInfo item = selectFields.get(i);
			if(fields.get(item.name)==null){
				selectFields.remove(i);
				modified=true;
			}
		}
		//remove from order by fields
		for(int i=orderByFields.size()-1;i>=0;i--){
			FieldOrderInfo item = orderByFields.get(i);
			if(fields.get(item.getFieldName()) == null){
				orderByFields.remove(i);
				modified=true;
			}
		}
		//remove from report criteria
		for(int i=criteria.size()-1;i>=0;i--){
			ReportCriteria item = criteria.get(i);
			if(standardCriteria.get(item.getFieldName())==null){
				criteria.remove(i);
				modified=true;
			}
		}
		//remove completely from custom filter conditions, if a field isn't found
		boolean foundInCustomCriteria=false;
		// One custom condition on an unknown field is enough to clear every condition and the
		// custom filter expression, not just that condition.
		for(int i=customFilterConditions.size()-1;i>=0;i--){
			WhereCondition item = customFilterConditions.get(i);
			if(fields.get(item.field)==null){
				foundInCustomCriteria=true;
				break;
			}
		}
		if(foundInCustomCriteria){
			customFilterConditions.clear();
			customFilterExpression=null;
			modified=true;
		}
		return modified;
	}

	/**
	 * Builds select fields from names. A name starting with a total-row function prefix
	 * (NO_FUNCTION excluded) becomes a field with that prefix stripped and that function set; a
	 * name with no matching prefix becomes a plain field.
	 */
	public void setSelectFields(String[] selectFields) {
		this.selectFields = new ArrayList<SQLSelFieldInfo>();
		for (String curField : selectFields) {
			boolean trFunctionSet = false;
			// The loop does not break on a match, so a name that matches two prefixes yields two
			// entries.
			for (TotalRowFunction trFunction : TotalRowFunction.valuesMinus(TotalRowFunction.NO_FUNCTION)) {
				if(curField.startsWith(trFunction.getFieldPrefix())){
					this.selectFields.add(new SQLSelFieldInfo(curField.substring(trFunction.getFieldPrefix().length()), trFunction));
					trFunctionSet = true;
				}
			}
			if(!trFunctionSet){
				this.selectFields.add(new SQLSelFieldInfo(curField));
			}
		}
	}

	public ArrayList<FieldOrderInfo> getOrderByFields() {
		return orderByFields;
	}

	public void setOrderByFields(ArrayList<FieldOrderInfo> orderByFields) {
		this.orderByFields = orderByFields;
	}

	/**
	 * A trailing # marks a group field and is stripped, so "region#" becomes field "region" with
	 * the group flag set. The second constructor argument is always false here.
	 */
	public void setOrderByFields(String[] orderByFields) {
		this.orderByFields = new ArrayList<FieldOrderInfo>();
		for(int i=0;i<orderByFields.length;i++){
			String field = orderByFields[i];
			boolean isGroup=false;
			if(field.endsWith("#")){
				isGroup=true;
				field=field.substring(0,field.length()-1);
			}
			this.orderByFields.add(new FieldOrderInfo(field,false,isGroup));
		}
	}

	public ChartProps getChartProps() {
		return chartProps;
	}

	public void setChartProps(ChartProps chartProps) {
		this.chartProps = chartProps;
	}

	public String getAmChartsProps() {
		return amChartsProps;
	}

	public void setAmChartsProps(String chartProps) {
		this.amChartsProps = chartProps;
	}

	public boolean getHideDetails() {
		return hideDetails;
	}

	public void setHideDetails(boolean hideDetails) {
		this.hideDetails = hideDetails;
	}

	/**
	 * Copies the criteria list, then replaces only the first criterion with that field name by a
	 * copy holding the new value. The old item objects, and any list previously returned by
	 * getCriteria, keep their values and contents.
	 */
	public void setDefaultCriteriaValue(String criteriaName, Object value) {
		criteria = new ArrayList<ReportCriteria>(criteria);
		for(int i=0; i<criteria.size(); i++){
			ReportCriteria item = criteria.get(i);
			if(item.getFieldName().equals(criteriaName)){
				item = new ReportCriteria(item);
				item.setCurrentValue(value);
				criteria.set(i, item);
				break;
			}
		}
	}

    /**
     * A null limit is reported as 0.
     */
    public Integer getRowsLimit() {
        return rowsLimit==null ? 0 : rowsLimit;
    }

	public void setRowsLimit(Integer rowsLimit) {
		this.rowsLimit = rowsLimit;
	}

	/**
	 * A null flag reads as false.
	 */
	public boolean getShowCriteriaInline() {
	    return showCriteriaInline==null ? false : showCriteriaInline;
	}

	public void setShowCriteriaInline(Boolean showCriteriaInline) {
		this.showCriteriaInline = showCriteriaInline;
	}
}
