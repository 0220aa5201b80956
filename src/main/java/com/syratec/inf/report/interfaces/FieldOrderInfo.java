/*
 * Describes how one field takes part in ordering: its name, whether it sorts in descending order,
 * and whether an intermediate group summary is shown. Instances are mutable beans, and the copy
 * constructor clones one field by field.
 */
package com.syratec.inf.report.interfaces;

import java.io.Serializable;

public class FieldOrderInfo implements Serializable {
	
	private String fieldName;
	private boolean sortDescending;
	private boolean showIntermediateGroupSummary;
	
	/**
	 * This constructor is package-private. It leaves fieldName null and both flags false.
	 */
	FieldOrderInfo(){}

	public FieldOrderInfo(String fieldName, boolean sortDescending, boolean showIntermediateGroupSummary) {
		this.fieldName = fieldName;
		this.sortDescending = sortDescending;
		this.showIntermediateGroupSummary = showIntermediateGroupSummary;
	}

	/**
	 * src must not be null. The copy is independent of src because every field is a String or a
	 * primitive.
	 */
	public FieldOrderInfo(FieldOrderInfo src) {
		fieldName = src.fieldName;
		sortDescending = src.sortDescending;
		showIntermediateGroupSummary = src.showIntermediateGroupSummary;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public boolean isShowIntermediateGroupSummary() {
		return showIntermediateGroupSummary;
	}

	public void setShowIntermediateGroupSummary(boolean showIntermediateGroupSummary) {
		this.showIntermediateGroupSummary = showIntermediateGroupSummary;
	}

	public boolean isSortDescending() {
		return sortDescending;
	}

	public void setSortDescending(boolean sortDescending) {
		this.sortDescending = sortDescending;
	}

}
