/*
 * Converts a typed value to and from its CSV string form.
 */
package com.syratec.csv.interfaces;

import com.syratec.csv.CSVConvertException;

public interface ValueConvertor<T> {
   String exportValue(T value);
   T importValue(String value) throws CSVConvertException;
}
