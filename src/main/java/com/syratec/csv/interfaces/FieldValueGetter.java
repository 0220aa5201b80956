/*
 * Reads one field of an item as a CSV string.
 */
package com.syratec.csv.interfaces;

import com.syratec.csv.CSVGetValueException;

public interface FieldValueGetter<TItem> extends FieldCaption {
   String getFieldValue(TItem item) throws CSVGetValueException;
}
