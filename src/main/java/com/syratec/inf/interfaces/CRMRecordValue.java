/*
 * Holds one contact record as named string fields in the inherited attribute map, plus a nullable
 * record id, creation and modification times, and a lazily created do-not-call flag per number.
 * The three number fields are addressed by index through NUMBER_FIELDS, which getNumber, the DNC
 * accessors and update all share. diff and update work as a pair: diff builds a record holding
 * only the changed fields, with empty strings marking cleared ones, and update copies the id,
 * times, every field and the DNC flags from another record onto this one.
 */
package com.syratec.inf.interfaces;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class CRMRecordValue extends MetaValue implements CRMRecord {
	public static final String NUMBER1 = "number1";
	public static final String NUMBER2 = "number2";
	public static final String NUMBER3 = "number3";
	public static final String FIRST_NAME = "first_name";
	public static final String LAST_NAME = "last_name";
	public static final String COMPANY = "company";
	public static final String STREET = "street";
	public static final String CITY = "city";
	public static final String STATE = "state";
	public static final String ZIP = "zip";
	public static final String EMAIL = "email";

	public static final int LOOKUP_LIMIT_FOR_INCOMING_CALL_DIALOG = 20;

	/**
	 * Lists the number and address fields but not EMAIL; toDebugString prints only these.
	 */
	public static final String[] DEFAULT_COLS = new String[]{NUMBER1, NUMBER2, NUMBER3, FIRST_NAME, LAST_NAME, COMPANY, STREET, CITY, STATE, ZIP};
	public static final String[] NUMBER_FIELDS = new String[]{NUMBER1, NUMBER2, NUMBER3};

	private Long crmRecordID = null;
	private long modificationTime = 0L;
	private long creationTime = 0L;

	/**
	 * Null until a DNC setter runs, and isNumberInDnc treats null as false for every index;
	 * positions follow NUMBER_FIELDS order.
	 */
	private boolean[] numberDncStatus;

	public CRMRecordValue() {
	}

	public CRMRecordValue(Long crmRecordID) {
		this.crmRecordID = crmRecordID;
	}

	@Override
	public void setField(String fieldName, String value) {
		setAttribute(fieldName, value);
	}

	@Override
	public String getField(String fieldName) {
		// Casts the stored attribute to String, so a non-String value stored under this name
		// throws ClassCastException.
		return (String) getAttribute(fieldName);
	}

	public Collection<String> getFields() {
		return getAttributes().keySet();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof CRMRecordValue) {
			CRMRecordValue rhs = (CRMRecordValue) obj;
			// Ids are compared null-safely before the inherited comparison, so records with
			// different ids are never equal, whatever their fields.
			boolean sameIds = crmRecordID == null ? rhs.crmRecordID == null : crmRecordID.equals(rhs.crmRecordID);
			return sameIds && super.equals(obj);
		}
		return false;
	}

	@Override
	public Long getRecordID() {
		return crmRecordID;
	}

	public void setRecordID(Long crmRecordID) {
		this.crmRecordID = crmRecordID;
	}

	@Override
	public long getModificationTime() {
		return modificationTime;
	}

	public void setModificationTime(long modificationTime) {
		this.modificationTime = modificationTime;
	}

	@Override
	public long getCreationTime() {
		return creationTime;
	}

	public void setCreationTime(long creationTime) {
		this.creationTime = creationTime;
	}

	public void setNumberDncStatusForAll(boolean inDnc) {
		if (this.numberDncStatus == null) {
			this.numberDncStatus = new boolean[NUMBER_FIELDS.length];
		}
		Arrays.fill(numberDncStatus, inDnc);
	}

	public void setNumberDncStatus(int numberIdx, boolean inDnc) {
		if (this.numberDncStatus == null) {
			this.numberDncStatus = new boolean[NUMBER_FIELDS.length];
		}
		// An index outside 0 to 2 throws ArrayIndexOutOfBoundsException, even though the array has
		// already been created by this call.
		this.numberDncStatus[numberIdx] = inDnc;
	}

	public boolean isNumberInDnc(int numberIdx) {
		if (numberDncStatus == null) {
			return false;
		}
		// Out-of-range indexes throw here only once the array exists; before that, every index
		// gives false.
		return numberDncStatus[numberIdx];
	}

	/**
	 * Returns the first number field whose value equals the argument exactly; a null argument
	 * matches nothing and gives null.
	 */
	public String getFieldNameForNumber(String number) {
		for (String fieldName : NUMBER_FIELDS) {
			final String fieldValue = getField(fieldName);
			if (fieldValue != null && fieldValue.equals(number)) {
				return fieldName;
			}
		}
		return null;
	}

	@Override
	public String getNumber(int index) {
		// Out-of-range indexes give null instead of throwing, unlike the DNC accessors.
		if (index >= 0 && index < NUMBER_FIELDS.length) {
			return getField(NUMBER_FIELDS[index]);
		} else {
			return null;
		}
	}

	@Override
	public Object clone() {
		CRMRecordValue result = (CRMRecordValue) super.clone();
		result.crmRecordID = this.crmRecordID;
		result.modificationTime = this.modificationTime;
		return result;
	}

	public String toDebugString() {
		final StringBuilder buf = new StringBuilder();
		buf.append("CrmRecord{");
		buf.append("crmRecordID=").append(crmRecordID);
		buf.append(", modificationTime=").append(modificationTime);
		buf.append(", creationTime=").append(creationTime);
		// Only DEFAULT_COLS entries with non-null values are listed, so EMAIL and any custom field
		// never appear.
		for (String fieldName : DEFAULT_COLS) {
			final String value = getField(fieldName);
			if (value != null) {
				buf.append(", ").append(fieldName).append("=").append(value);
			}
		}
		buf.append("}");
		return buf.toString();
	}

	public String toStringShort() {
		return "{ crmRecordID= " + crmRecordID + ", modified= " + modificationTime + "}";
	}

	@Override
	public String toString() {
		// Shows display text such as "L, F - C" rather than a field dump; toDebugString gives the
		// id and times.
		return displayForRecord(this);
	}

	public static String displayForRecord(CRMRecordValue crmV) {
		return displayForRecord(crmV, null);
	}

	/**
	 * Builds "Last, First - Company", so last "L", first "F", company "C" gives "L, F - C". When
	 * both names are empty, it falls back to the given number or the first non-empty number field.
	 */
	public static String displayForRecord(CRMRecordValue crmV, String number) {
		final String lastName = crmV.getField(LAST_NAME);
		final String firstName = crmV.getField(FIRST_NAME);
		final String company = crmV.getField(COMPANY);
		StringBuilder buf = new StringBuilder();
		if (StringUtils.isEmpty(lastName) && StringUtils.isEmpty(firstName)) {
			// Without names, an explicit number wins even when it is empty; a null number falls
			// back to the first filled number field, and defaultString turns a remaining null into
			// "", so a record with only company "C" gives " - C".
			buf.append(StringUtils.defaultString(number == null ? crmV.getNotEmptyNumber() : number));
		} else {
			if (!StringUtils.isEmpty(lastName)) {
				buf.append(lastName);
			}
			if (!StringUtils.isEmpty(firstName)) {
				// The separator goes in only after a last name, so a first name alone gives "F".
				if (buf.length() != 0) {
					buf.append(", ");
				}
				buf.append(firstName);
			}
		}
		if (!StringUtils.isEmpty(company)) {
			buf.append(" - ");
			buf.append(company);
		}
		return buf.toString();
	}

	/**
	 * Example: this {city=A, zip=""} against original {city=B, zip=1} gives {city=A, zip=""},
	 * keeping this record's id and times; a null original makes every non-empty field count as
	 * new.
	 */
	public CRMRecordValue diff(CRMRecordValue original) {
		CRMRecordValue diff = new CRMRecordValue(this.crmRecordID);
		diff.setModificationTime(this.modificationTime);
		diff.setCreationTime(this.creationTime);
		final Map<String, String> attributes = this.getAttributes();
		final Map<String, String> attributesOriginal = original == null ? Collections.<String, String>emptyMap() : original.getAttributes();
		for (Map.Entry<String, String> e : attributes.entrySet()) {
			final String value = e.getValue();
			// Empty values are skipped here; the second loop decides which fields were cleared.
			if (StringUtils.isEmpty(value)) {
				continue;
			}
			final String valueOriginal = attributesOriginal.get(e.getKey());
			if (valueOriginal != null && valueOriginal.equals(e.getValue())) {
				continue;
			}
			diff.setAttribute(e.getKey(), e.getValue());
		}
		final String blank = "";
		for (Map.Entry<String, String> e : attributesOriginal.entrySet()) {
			if (StringUtils.isEmpty(e.getValue())) {
				continue;
			}
			if (!StringUtils.isEmpty(attributes.get(e.getKey()))) {
				continue;
			}
			diff.setAttribute(e.getKey(), blank);
		}
		return diff;
	}

	/**
	 * A null update is ignored; fields missing from update are kept, so this merges rather than
	 * replaces, while the id is overwritten even with null.
	 */
	public void update(CRMRecordValue update) {
		if (update == null) {
			return;
		}
		this.setRecordID(update.crmRecordID);
		this.setCreationTime(update.creationTime);
		this.setModificationTime(update.modificationTime);
		Map<String, String> attributesUpdate = update.getAttributes();
		for (Map.Entry<String, String> e : attributesUpdate.entrySet()) {
			setAttribute(e.getKey(), e.getValue());
		}
		// Always creates the flag array, copying false at each index when update never set any
		// flags.
		for (int numberIndex = 0; numberIndex < NUMBER_FIELDS.length; ++numberIndex) {
			this.setNumberDncStatus(numberIndex, update.isNumberInDnc(numberIndex));
		}
	}

	/**
	 * Null values count as zero; the sum is kept in an int and widened to long on return.
	 */
	public long getFieldsTotalLength() {
		int totalLength = 0;
		final Collection<String> fields = this.getFields();
		for (String crmFieldName : fields) {
			final String value = getField(crmFieldName);
			final int fldLen = value == null ? 0 : value.length();
			totalLength += fldLen;
		}
		return totalLength;
	}

	/**
	 * Also true when there are no fields; whitespace-only values count as empty through isBlank,
	 * unlike the isEmpty checks in diff.
	 */
	public boolean isEmpty() {
		for (String s : this.getFields()) {
			if (!StringUtils.isBlank(this.getField(s))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns the first non-empty number field, or null when none is set.
	 */
	private String getNotEmptyNumber() {
		for (String field : NUMBER_FIELDS) {
			String result = getField(field);
			if (!StringUtils.isEmpty(result)) {
				return result;
			}
		}
		return null;
	}
}
