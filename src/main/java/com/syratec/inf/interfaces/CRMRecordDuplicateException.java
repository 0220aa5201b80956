/*
 * Checked exception outside the InfException tree that carries the conflicting record value and no
 * message.
 */
package com.syratec.inf.interfaces;

public class CRMRecordDuplicateException extends Exception {
	private final CRMRecordValue crmRecord;

	public CRMRecordDuplicateException(CRMRecordValue crmRecord) {
		this.crmRecord = crmRecord;
	}

	public CRMRecordValue getCrmRecord() {
		return crmRecord;
	}
}
