/*
 * Reports that a field value on the record with the given id is longer than allowed, keeping the
 * id, field name and limit for callers, and handing itself to the visitor's matching overload in
 * accept.
 */
package com.syratec.inf.interfaces;

public class CRMFieldValueTooLongException extends CRMFieldValueIncorrectException {

	private static final long serialVersionUID = -1L;
	private final long id;
	private final String fieldName;
	private final int maxAllowedLength;

	public CRMFieldValueTooLongException(long id, String fieldName, int maxAllowedLength) {
		super(buildMsg(id, fieldName, maxAllowedLength));
		this.id = id;
		this.fieldName = fieldName;
		this.maxAllowedLength = maxAllowedLength;
	}

	public Long getId() {
		return id;
	}

	public String getFieldName() {
		return fieldName;
	}

	public int getMaxAllowedLength() {
		return maxAllowedLength;
	}

	@Override
	public void accept(CrmFieldValueExceptionVisitor visitor) {
		visitor.visit(this);
	}

	/**
	 * For field "city", id 7 and limit 50 this gives "'city'[id=7] is longer than max allowed:
	 * 50".
	 */
	private static String buildMsg(long id, String fieldName, int maxAllowedLength) {
		return "'" + fieldName + "'[id=" + id + "] is longer than max allowed: " + maxAllowedLength;
	}
}
