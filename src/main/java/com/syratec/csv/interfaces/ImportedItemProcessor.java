/*
 * Callback that receives an item built from imported CSV.
 */
package com.syratec.csv.interfaces;

import com.syratec.csv.CSVException;

public interface ImportedItemProcessor<TItem> {
   void processImportedItem(TItem item) throws CSVException;
}
