/*
 * Gives the column caption a field uses in CSV.
 */
package com.syratec.csv.interfaces;

public interface FieldCaption {
   String getCSVCaption();
}
