/*
 * Carries only a message and hands itself to the visitor's overload for this type through accept.
 */
package com.syratec.inf.interfaces;

public class CRMFieldsEmptyException extends CRMFieldValueIncorrectException {

	private static final long serialVersionUID = -1L;

	public CRMFieldsEmptyException(String msg) {
		super(msg);
	}

	@Override
	public void accept(CrmFieldValueExceptionVisitor visitor) {
		visitor.visit(this);
	}
}
