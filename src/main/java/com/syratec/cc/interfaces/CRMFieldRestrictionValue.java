/*
 * Models one restriction on a CRM field as a restriction type paired with a string value and an
 * optional id. Static factories validate their input where they can, turn numbers into strings and
 * leave the id null, so the id is only set later through setId or setPrimaryKey. The static lookup
 * helpers scan collections of these objects by type, and createGeneralRestrictionsForAnyType uses
 * the factories to build a default list.
 */
package com.syratec.cc.interfaces;

import com.syratec.util.FieldAppender;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "CRMFieldRestrictionValue")
public class CRMFieldRestrictionValue implements Serializable {

	private static final long serialVersionUID = -6962009670069205643L;
	
	private static final int MAX_PRECISION = 16;
	private static final int MAX_SCALE = 15;

	/**
	 * Null for every factory-built instance; it stays null until setId or setPrimaryKey assigns
	 * it.
	 */
	private Long id;
	private CRMFieldRestrictionType restrictionType;
	/**
	 * Always stored as text, so numeric restrictions must be parsed back by whoever reads them.
	 */
	private String value;

	/**
	 * JAXB needs a no-argument constructor to build instances while unmarshalling.
	 */
	private CRMFieldRestrictionValue() {
	}

	private CRMFieldRestrictionValue(Long id, CRMFieldRestrictionType restrictionType, String value) {
		this.id = id;
		this.restrictionType = restrictionType;
		this.value = value;
	}

	/**
	 * Skips every check the other factories make and keeps the given id as it is.
	 */
	public static CRMFieldRestrictionValue unsafeCreate(Long id, CRMFieldRestrictionType restrictionType,
			String value) {
		return new CRMFieldRestrictionValue(id, restrictionType, value);
	}

	public static CRMFieldRestrictionValue createMinLength(int min) throws IllegalArgumentException {

		// Zero is accepted and -1 throws, so the smallest allowed minimum length is 0.
		if (min < 0) {
			throw new IllegalArgumentException("min value must be positive: " + min);
		}
		return new CRMFieldRestrictionValue(null, CRMFieldRestrictionType.MIN, String.valueOf(min));
	}

	public static CRMFieldRestrictionValue createMaxLength(int max) throws IllegalArgumentException {

		// Unlike the minimum, zero is rejected here, so the smallest allowed maximum length is 1.
		if (max < 1) {
			throw new IllegalArgumentException("max value must be more than zero: " + max);
		}
		return new CRMFieldRestrictionValue(null, CRMFieldRestrictionType.MAX, String.valueOf(max));
	}

	public static CRMFieldRestrictionValue createMinNumber(double min) {

		// String.valueOf(double) always writes a decimal form, so 5 is stored as "5.0" and
		// 10000000 as "1.0E7"; readers must parse it as a double, not an int.
		return new CRMFieldRestrictionValue(null, CRMFieldRestrictionType.MIN, String.valueOf(min));
	}

	public static CRMFieldRestrictionValue createMaxNumber(double max) {

		return new CRMFieldRestrictionValue(null, CRMFieldRestrictionType.MAX, String.valueOf(max));
	}

	public static CRMFieldRestrictionValue createRegexp(String regexp) throws IllegalArgumentException {

		try {
			// The compiled pattern is thrown away; compiling only checks the syntax, and the raw
			// string is what gets stored.
			Pattern.compile(regexp);

		} catch (PatternSyntaxException e) {
			throw new IllegalArgumentException("regexp is invalid: " + regexp);
		}
		return new CRMFieldRestrictionValue(null, CRMFieldRestrictionType.REGEXP, regexp);
	}

	public static CRMFieldRestrictionValue createRequired() {

		return new CRMFieldRestrictionValue(null, CRMFieldRestrictionType.REQUIRED, "");
	}

	public static CRMFieldRestrictionValue createSet(String value) {

		return new CRMFieldRestrictionValue(null, CRMFieldRestrictionType.SET, value);
	}
	
	public static CRMFieldRestrictionValue createCopy(CRMFieldRestrictionValue src) {
		// Copies only type and value and leaves the id null, so the copy is not tied to the
		// source's stored identity.
		return new CRMFieldRestrictionValue(null, src.getRestrictionType(), src.getValue());
	}

	public static CRMFieldRestrictionValue createMultiset(String value) {

		return new CRMFieldRestrictionValue(null, CRMFieldRestrictionType.MULTISET, value);
	}
	
	public static CRMFieldRestrictionValue createPrecision(int precision) {
		return new CRMFieldRestrictionValue(null, CRMFieldRestrictionType.PRECISION, String.valueOf(precision));
	}

	public static CRMFieldRestrictionValue createScale(int scale) {
		return new CRMFieldRestrictionValue(null, CRMFieldRestrictionType.SCALE, String.valueOf(scale));
	}
	
	public static CRMFieldRestrictionValue createTimeFormat(String format) throws IllegalArgumentException {
		// List.contains uses equals, so the format must match an entry in TIME_FORMATS exactly,
		// including letter case.
		if (!Arrays.asList(CRMFieldRestrictionType.TIME_FORMATS).contains(format)) {
			throw new IllegalArgumentException("format not from CRMFieldRestrictionType.TIME_FORMATS " + format);
		}
		return new CRMFieldRestrictionValue(null, CRMFieldRestrictionType.TIME_FORMAT, format);
	}
	
	public static CRMFieldRestrictionValue createDateFormat(String format) throws IllegalArgumentException {
		if (!Arrays.asList(CRMFieldRestrictionType.DATE_FORMATS).contains(format)) {
			throw new IllegalArgumentException("format not from CRMFieldRestrictionType.DATE_FORMATS " + format);
		}
		return new CRMFieldRestrictionValue(null, CRMFieldRestrictionType.DATE_FORMAT, format);
	}
	
	public static CRMFieldRestrictionValue createDefaultValue(String value) {
		return new CRMFieldRestrictionValue(null, CRMFieldRestrictionType.DEFAULT_VALUE, value);
	}
	
	public static CRMFieldRestrictionValue createTimePeriodFormat(String format) throws IllegalArgumentException {
		if (!Arrays.asList(CRMFieldRestrictionType.TIME_PERIOD_FORMATS).contains(format)) {
			throw new IllegalArgumentException("format not from CRMFieldRestrictionType.TIME_PERIOD_FORMATS " + format);
		}
		return new CRMFieldRestrictionValue(null, CRMFieldRestrictionType.TIME_PERIOD_FORMAT, format);
	}
	
	public static CRMFieldRestrictionValue createCurrencyType(CurrencyType type) {
		// The currency is stored as its id in text form; a null type throws a NullPointerException
		// here.
		return new CRMFieldRestrictionValue(null, CRMFieldRestrictionType.CURRENCY_TYPE, String.valueOf(type.getId()));
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Only delegates to setId, so both setters change the same field.
	 */
	public void setPrimaryKey(Long id) {
		setId(id);
	}

	public CRMFieldRestrictionType getRestrictionType() {
		return restrictionType;
	}

	public void setRestrictionType(CRMFieldRestrictionType restrictionType) {
		this.restrictionType = restrictionType;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return FieldAppender.objectToString(this);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The id is part of the hash and of equals. Two unsaved restrictions with the same type
		// and value are equal, but they stop being equal once they get different ids.
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((restrictionType == null) ? 0 : restrictionType.hashCode());
		result = prime * result + ((value == null) ? 0 : value.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CRMFieldRestrictionValue other = (CRMFieldRestrictionValue) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (restrictionType == null) {
			if (other.restrictionType != null)
				return false;
		} else if (!restrictionType.equals(other.restrictionType))
			return false;
		if (value == null) {
			if (other.value != null)
				return false;
		} else if (!value.equals(other.value))
			return false;
		return true;
	}

	public static String getValueByType(
			Collection<CRMFieldRestrictionValue> items, CRMFieldRestrictionType type) {
		// Returns the value of the first match in iteration order. A null result means either no
		// match or a match whose value is null.
		for (CRMFieldRestrictionValue item : items) {
			// Types are compared with ==, not equals.
			if (item.getRestrictionType() == type)
				return item.getValue();
		}
		return null;
	}

	public static Collection<String> getValuesByType(Collection<CRMFieldRestrictionValue> items,
			CRMFieldRestrictionType type) {
		// Keeps every match in iteration order and returns an empty list, never null, when nothing
		// matches.
		ArrayList<String> values = new ArrayList<String>();
		for (CRMFieldRestrictionValue item : items) {
			if (item.getRestrictionType() == type)
				values.add(item.getValue());
		}
		return values;
	}

	private static String getSetRepresentation(long id, long orderId, String value) {
		// Joins the parts with a single backslash, so id 5, orderId 2 and value "red" give
		// "5\2\red".
		StringBuilder b = new StringBuilder();
		b.append(id);
		b.append("\\");
		b.append(orderId);
		b.append("\\");
		b.append(value);
		return b.toString();
	}

	public static Collection<CRMFieldRestrictionValue> createGeneralRestrictionsForAnyType() {
		// Each call builds a fresh list of new objects with null ids. The format strings must
		// appear in the matching format arrays, or the factories throw from inside this method.
		ArrayList<CRMFieldRestrictionValue> list = new ArrayList<>();
		list.add(CRMFieldRestrictionValue.createDateFormat("yyyy-MM-dd"));
		list.add(CRMFieldRestrictionValue.createTimeFormat("HH:mm:ss.SSS"));
		list.add(CRMFieldRestrictionValue.createPrecision(31));
		list.add(CRMFieldRestrictionValue.createScale(MAX_SCALE));
		list.add(CRMFieldRestrictionValue.createTimePeriodFormat("hh:mm:ss.SSS"));
		list.add(CRMFieldRestrictionValue.createCurrencyType(CurrencyType.DOLLAR));
		return list;
	}


}
