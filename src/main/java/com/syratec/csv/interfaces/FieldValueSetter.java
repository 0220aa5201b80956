/*
 * Writes a CSV string into one field of an item; this can fail with a set or convert exception.
 */
package com.syratec.csv.interfaces;

import com.syratec.csv.CSVConvertException;
import com.syratec.csv.CSVSetValueException;

public interface FieldValueSetter<TItem> extends FieldCaption {
   void setFieldValue(TItem item, String value) throws CSVSetValueException, CSVConvertException;
}
