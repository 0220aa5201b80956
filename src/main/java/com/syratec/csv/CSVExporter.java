/*
 * Writes items as CSV rows. The handler supplies one getter per column and an iterator of items,
 * and the parser turns each row of strings into text for the handler. The column captions always
 * pass through the parser first, even when writeHeader is false, so a stateful parser sees the
 * header row before any item.
 */
package com.syratec.csv;

import com.syratec.csv.interfaces.CSVExportHandler;
import com.syratec.csv.interfaces.CSVExportParser;
import com.syratec.csv.interfaces.FieldValueGetter;
import com.syratec.db.CSVParser;

import java.util.Iterator;
import java.util.Vector;

/**
 * Static class to export different objects via CSV format.
 * Objects data exported are specified by the handler using.
 */
public final class CSVExporter {

    public static final <TItem> void doExport(CSVExportHandler<TItem> handler) throws CSVException {
        doExport(handler, new CSVParser()); 
    }
    
    public static <TItem> void doExport(CSVExportHandler<TItem> handler, 
                                          CSVExportParser csv) throws CSVParsingException {
        doExport(handler, csv, true);
    }
    
    public static <TItem> void doExport(CSVExportHandler<TItem> handler, 
                                     CSVExportParser csv, boolean writeHeader) throws CSVParsingException {
        int line = 0;
        // Write column names
        FieldValueGetter<TItem>[] getters = handler.getFieldsValueGetters();
        // One Vector serves every row. set replaces cells in place, which works only because the
        // caption pass already filled one slot per getter.
        Vector<String> row = new Vector<String>();
        line++;
        for (FieldValueGetter<TItem> getter : getters) {
            row.add(getter.getCSVCaption());
        }
        String header = csv.exportCSV(row);
        // A null result means the parser produced no text for this row, as CSVStringsParser's
        // export parser does for the header.
        if (header != null && writeHeader) {
            handler.processExportedRow(header);
        }
        // Export items
        try {
            Iterator<TItem> i = handler.getItemsToExport();
            while (i.hasNext()) {
                line++;
                TItem item = i.next();
                int j = 0;
                for (FieldValueGetter<TItem> getter : getters) {
                    row.set(j++, getter.getFieldValue(item));
                }
                String rowCSV = csv.exportCSV(row);
                if (rowCSV != null) {
                    handler.processExportedRow(rowCSV);
                }
            }
        }
        catch (CSVParsingException e) {
            // Only failures inside the item loop get a line number. An exception thrown while
            // building the header is outside this catch and keeps its default of -1.
            e.setLine(line);
            throw e;
        }
    }
    
    private CSVExporter() {
    }
}
