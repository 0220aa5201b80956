/*
 * Exception the field components throw when input text cannot be parsed into their value type; the
 * constructors pass message and cause on to ModelException.
 */
package com.syratec.cc.ui.common.crmfieldtype;

import com.syratec.ui.mvc.ModelException;

public class TypeException extends ModelException {

	public TypeException(String message, Throwable cause) {
		super(message, cause, null);
	}
	
	public TypeException(Exception e) {
		super(e, null);
	}

	public TypeException(String str) {
		super(str);
	}

	public TypeException() {
		super();
	}

}
