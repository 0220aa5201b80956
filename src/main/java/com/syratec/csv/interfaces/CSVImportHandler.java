/*
 * For CSV import: supplies the input reader and field setters, creates empty items and processes
 * each filled item.
 */
package com.syratec.csv.interfaces;

import java.io.BufferedReader;
import java.util.List;

public interface CSVImportHandler<TItem> extends ItemCreator<TItem>, ImportedItemProcessor<TItem> {
   BufferedReader getBufferReader();
   List<? extends FieldValueSetter<TItem>> getFieldsValueSetters();
}
