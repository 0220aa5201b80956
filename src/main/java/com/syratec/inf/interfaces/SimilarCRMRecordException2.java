/*
 * Checked exception that carries the lookup result of similar existing contacts, so a handler can
 * show or resolve them after the conflict.
 */
package com.syratec.inf.interfaces;

public class SimilarCRMRecordException2 extends InfException {
	private final CRMLookupResult contactLookupResult;

	public SimilarCRMRecordException2(CRMRecordValue contact, CRMLookupResult contactLookupResult) {
		super("There are already contacts similar to " + contact);
		this.contactLookupResult = contactLookupResult;
	}

	public CRMLookupResult getContactLookupResult() {
		return contactLookupResult;
	}
}
