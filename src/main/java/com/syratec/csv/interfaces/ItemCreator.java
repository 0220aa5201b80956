/*
 * Creates an empty item to be filled during CSV import.
 */
package com.syratec.csv.interfaces;

import com.syratec.csv.CSVCreateItemException;

public interface ItemCreator<TItem> {
   TItem createItem() throws CSVCreateItemException;
}
