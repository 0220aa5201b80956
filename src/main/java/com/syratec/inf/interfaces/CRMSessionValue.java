/*
 * Holds one session's data as attributes in the inherited map, with constants for the keys. A
 * session counts as real when either comments or a worksheet reference is set. The two
 * setAttributeIfNotNull overloads let callers skip absent values, one by checking for null and the
 * other by an explicit wasNull flag.
 */
package com.syratec.inf.interfaces;

public class CRMSessionValue extends MetaValue {
	public static final String ID = "id";
	public static final String CRM_ID = "crm_fk";
	public static final String NUMBER = "number";
	public static final String MODIFIED = "modified";

	// SESSION attributes
	public static final String SESSION_ID = "session_id";
	public static final String COMMENTS = "comments";
	public static final String HAS_WORKSHEET = "worksheet_fk";
	public static final String USER_ID = "user_fk";
	public static final String CAMPAIGN_ID = "campaign_fk";
	public static final String DISPOSITION_ID = "disposition_fk";
	public static final String SESSION_GUID = "session_guid";
	public static final String CALL_TYPE = "call_type";
	public static final String TALK_TIME = "talk_time";
	public static final String HOLD_TIME = "hold_time";
	public static final String PARK_TIME = "park_time";
	public static final String CONSULT_TIME = "consult_time";
	public static final String ANI = "ani";
	public static final String DNIS = "dnis";


	public void setAttributeIfNotNull(String key, Object value) {
		if (value != null) {
			setAttribute(key, value);
		}
	}

	/**
	 * Stores the value, even a null one, whenever wasNull is false; only the flag decides.
	 */
	public <T> void setAttributeIfNotNull(String key, T value, boolean wasNull) {
		if (!wasNull) {
			setAttribute(key, value);
		}
	}

	public void setField(String fieldName, String value) {
		setAttribute(fieldName, value);
	}

	public String getField(String fieldName) {
		// Casts to String, so a non-String attribute, such as one set through
		// setAttributeIfNotNull, throws ClassCastException here.
		return (String) getAttribute(fieldName);
	}

	public boolean isRealSession() {
		return getAttribute(COMMENTS) != null || getAttribute(HAS_WORKSHEET) != null;
	}

	public boolean hasWorksheet() {
		return getAttribute(HAS_WORKSHEET) != null;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof CRMSessionValue) {
			// After the type check, only the inherited comparison decides; no field here takes
			// part.
			return super.equals(obj);
		}
		return false;
	}

	@Override
	public String toString() {
		// Prints the raw attribute map, not a display name.
		return getAttributes().toString();
	}
}
