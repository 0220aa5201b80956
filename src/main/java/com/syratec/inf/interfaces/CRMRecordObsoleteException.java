/*
 * InfException subtype with message and cause constructors and no state beyond its superclass.
 */
package com.syratec.inf.interfaces;

public class CRMRecordObsoleteException extends InfException {
	public CRMRecordObsoleteException(String msg) {
		super(msg);
	}

	public CRMRecordObsoleteException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
