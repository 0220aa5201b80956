/*
 * Validation exception without a message that names the policy entry whose value was rejected.
 */
package com.syratec.inf.interfaces;

public class PwdPolicyOutOfRangeValueException extends PwdValidateException {
	private final PwdPolicyEntry entry;
	
	public PwdPolicyOutOfRangeValueException(PwdPolicyEntry entry) {
		super();
		this.entry = entry;
	}
	
	public PwdPolicyEntry getEntry() {
		return entry;
	}

}
