/*
 * InfException subtype carrying a message plus the id of the record that already exists.
 */
package com.syratec.inf.interfaces;

public class CRMRecordAlreadyExistsException extends InfException {
	private final long crmId;

	public CRMRecordAlreadyExistsException(String msg, long crmId) {
		super(msg);
		this.crmId = crmId;
	}

	public long getCrmId() {
		return crmId;
	}
}
