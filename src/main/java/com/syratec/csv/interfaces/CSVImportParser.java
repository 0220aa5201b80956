/*
 * Reads one CSV row into the vector; the boolean result reports whether a row was read.
 */
package com.syratec.csv.interfaces;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Vector;

public interface CSVImportParser {
    boolean importCSV(BufferedReader br, Vector<String> convertedLine) throws IOException;
}
