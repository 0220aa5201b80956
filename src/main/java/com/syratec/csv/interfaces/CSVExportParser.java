/*
 * Turns one row of string fields into a CSV line.
 */
package com.syratec.csv.interfaces;

import java.util.Vector;

public interface CSVExportParser {
    String exportCSV(Vector<String> origLine);
}
