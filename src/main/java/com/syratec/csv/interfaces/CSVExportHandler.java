/*
 * Supplies the items to export, per-field getters, and a sink for each CSV line.
 */
package com.syratec.csv.interfaces;

import java.util.Iterator;

public interface CSVExportHandler<TItem> {
   Iterator<TItem> getItemsToExport();
   void processExportedRow(String line);
   FieldValueGetter<TItem>[] getFieldsValueGetters();
}
