/*
 * Provides a one-column parser pair whose first call stands in for a header. On import the first
 * call yields HEADER without reading the stream, and on export the first call yields null. Each
 * instance tracks its own first call, so every file needs a fresh parser.
 */
package com.syratec.csv;

import com.syratec.csv.interfaces.CSVExportParser;
import com.syratec.csv.interfaces.CSVImportParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Vector;

/**
 * Parser to import strings (CSV files with one caption and 
 * one column).
 */
public class CSVStringsParser {

    public static final String HEADER = "STRINGS";
    
    public static CSVImportParser createImportParser() {
        return new CSVStringsImportParser();
    }

    public static CSVExportParser createExportParser() {
        return new CSVStringsExportParser();
    }
    
    private static class CSVStringsImportParser implements CSVImportParser {

        private boolean headerWasImported = false;
        
        @Override
        public boolean importCSV(BufferedReader in, Vector<String> row) throws IOException {
            if (!headerWasImported) {
                row.add(HEADER);
                headerWasImported = true;
            }
            else {
                String line;
                // Blank lines are skipped, including lines of only spaces, and kept lines are
                // trimmed, so "  a " becomes "a".
                while ((line = in.readLine()) != null && line.trim().length() == 0) {
                }
                if (line == null) {
                    return false;
                }
                row.add(line.trim());
            }
            return true;
        }
    }

    private static class CSVStringsExportParser implements CSVExportParser {
        private boolean headerWasExported = false;
        @Override
        public String exportCSV(Vector<String> row) {
            if (!headerWasExported) {
                headerWasExported = true;
                // Returning null makes CSVExporter skip the caption row.
                return null;
            }
            else {
                // Only the first cell is used, and any further columns are dropped.
                return row.get(0);
            }
        }
    }
}
