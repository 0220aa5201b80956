/*
 * Holds a CRM record together with the dialing restrictions of its numbers, in two final
 * references, and is Serializable; toString renders both parts in one line.
 */
package com.syratec.cc.interfaces;

import com.syratec.inf.interfaces.CRMRecordValue;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Dialing restrictions of the numbers of a CRM record, together with the record itself
 */
@SuppressWarnings("serial")
public class CRMRecordDialingRestriction implements Serializable {

	private final List<NumberDialingRestriction> numberRestrictions;
	private final CRMRecordValue record;

	/**
	 * Constructor
	 * @param numberRestrictions
	 * @param record
	 */
	public CRMRecordDialingRestriction(
			List<NumberDialingRestriction> numberRestrictions, 
			CRMRecordValue record) {
		this.numberRestrictions = numberRestrictions;
		this.record = record;
	}

	public List<NumberDialingRestriction> getNumberRestrictions() {
		return numberRestrictions;
	}

	public CRMRecordValue getRecord() {
		return record;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("CRMRecordDialingRestriction [numberRestrictions=");
		// A non-null list is printed element by element through Arrays.toString; when the list or
		// the record is null, the text "null" is appended instead.
		if(this.numberRestrictions != null) {
			builder.append(Arrays.toString(numberRestrictions.toArray()));
		}
		else {
			builder.append(numberRestrictions);
		}
		builder.append(", record=");
		if(this.record != null) {
			// The record is printed in its short form rather than through its full toString.
			builder.append(record.toStringShort());
		}
		else {
			builder.append(record);
		}
		builder.append("]");
		return builder.toString();
	}
}
