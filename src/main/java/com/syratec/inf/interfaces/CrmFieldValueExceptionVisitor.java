package com.syratec.inf.interfaces;

/**
 * Visitor of the CRM field value errors; see {@link CRMFieldValueIncorrectException#accept}.
 */
public interface CrmFieldValueExceptionVisitor {
	void visit(CRMFieldValueCompositeException e);

	void visit(CRMFieldValueTooLongException e);

	void visit(CRMFieldsEmptyException e);
}
