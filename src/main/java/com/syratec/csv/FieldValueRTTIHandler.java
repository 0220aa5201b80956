/*
 * Binds one CSV column to one bean property by name, reading and writing it through Commons
 * BeanUtils PropertyUtils, with a ValueConvertor turning the property value into CSV text and
 * back. Export reads the property and converts it. Import converts the text first, rejects a null
 * result for a required field, and only then writes the property. Reflection failures are wrapped
 * as CSVGetValueException or CSVSetValueException, while conversion and required-field failures
 * come out as CSVConvertException.
 */
package com.syratec.csv;

import com.syratec.csv.interfaces.FieldValueGetter;
import com.syratec.csv.interfaces.FieldValueSetter;
import com.syratec.csv.interfaces.ValueConvertor;

import java.lang.reflect.InvocationTargetException;

import org.apache.commons.beanutils.PropertyUtils;

/** Field value convertor suitable for any field type
 */
public class FieldValueRTTIHandler<TItem> implements FieldValueSetter<TItem>, FieldValueGetter<TItem> {

	/*
	 * Export implementation
	 */
	public String getCSVCaption() {
		return csvCaption;
	}

	/**
	 * A null property exports as null without calling the convertor, so convertors used here are
	 * never handed null on export.
	 */
	public String getFieldValue(TItem el) throws CSVGetValueException {
		try {
			Object fieldValue = PropertyUtils.getSimpleProperty(el, fieldName);
			return (fieldValue == null ? null : valueConvertor.exportValue(fieldValue));
			
		} catch (IllegalAccessException e) {
			throw new CSVGetValueException(e);
		} catch (InvocationTargetException e) {
			throw new CSVGetValueException(e);
		} catch (NoSuchMethodException e) {
			throw new CSVGetValueException(e);
		} 
	}

	/*
	 * Import implementation 
	 */
	private static final String MSG_REQUIRED_FIELD_IS_EMPTY = "The value of required \"%1$s\" field is empty.";
	
	public void setFieldValue(TItem el, String csvFieldValue) throws CSVSetValueException, CSVConvertException {
		try {
			// A null cell skips the convertor and stays null, so on a required field it goes
			// straight to the empty-field error below.
			Object fieldValue = (csvFieldValue == null ? null : valueConvertor.importValue(csvFieldValue));

			// The check comes before setSimpleProperty, so a required field that is empty never
			// overwrites the item's existing property value.
			if (isRequiredField) { 
				if (fieldValue == null) throw new CSVConvertException(
						String.format(MSG_REQUIRED_FIELD_IS_EMPTY, csvCaption)
				);
			}
			
			PropertyUtils.setSimpleProperty(el, fieldName, fieldValue);
		} catch (IllegalAccessException e) {
			throw new CSVSetValueException(e);
		} catch (InvocationTargetException e) {
			throw new CSVSetValueException(e);
		} catch (NoSuchMethodException e) {
			throw new CSVSetValueException(e);
		} catch (IllegalArgumentException e) {
			throw new CSVSetValueException(e);
		}
	}
	
	private String csvCaption;
	private String fieldName;
	private ValueConvertor valueConvertor;
	private boolean isRequiredField;
	/**
	 * Uses the property name as the column caption and makes the field optional.
	 */
	public FieldValueRTTIHandler( String fieldName, ValueConvertor valueConvertor) {
		this(fieldName, fieldName, valueConvertor, false);
	}
	public FieldValueRTTIHandler(String csvCaption, String fieldName, ValueConvertor valueConvertor) {
		this(csvCaption, fieldName, valueConvertor, false);
	}
	
	public FieldValueRTTIHandler(String csvCaption, String fieldName, ValueConvertor valueConvertor, boolean isRequiredField) {
		super();
		this.csvCaption = csvCaption;
		this.fieldName = fieldName;
		this.valueConvertor = valueConvertor;
		this.isRequiredField = isRequiredField;
	}
}
