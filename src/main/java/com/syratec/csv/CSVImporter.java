package com.syratec.csv;

import com.syratec.csv.interfaces.CSVImportHandler;
import com.syratec.csv.interfaces.CSVImportParser;
import com.syratec.csv.interfaces.FieldValueSetter;
import com.syratec.db.CSVParser;
import com.syratec.util.StrUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

/**
 * Static class to import different objects via CSV format.
 * Importing handler determines importing objects fields.
 */
public final class CSVImporter {
    
    public static final void doImport(CSVImportHandler<?> handler) throws CSVException {
        doImport(handler, new CSVParser());
    }
    
    public static void doImport(CSVImportHandler<?> handler, CSVImportParser parser) throws CSVException {
        doImport(handler, parser, true);
    }
    
    public static void doImport(CSVImportHandler<?> handler, CSVImportParser parser, boolean strict) throws CSVException {
        // This consumes the first row from the handler's reader, so the data loop starts at the
        // row after it.
        List<String> columns = readHeader(handler.getBufferReader(), parser);
        doImport(handler, parser, columns, strict);
    }
    
    public static void doImport(CSVImportHandler<?> handler, CSVImportParser parser, List<String> columns) throws CSVException {
        doImport(handler, parser, columns, true);
    }
    
    public static void doImport(CSVImportHandler<?> handler, CSVImportParser parser, 
                                       List<String> columns, int skipLines, boolean strict) 
                                    throws CSVException {

        // The loop runs skipLines times, and zero or a negative count skips nothing. The caller's
        // columns list then stands in for a header.
        while (--skipLines >= 0) {
            skipHeader(handler.getBufferReader(), parser);
        }
        doImport(handler, parser, columns, strict);
    }
    
    public static <TItem> void doImport(CSVImportHandler<TItem> handler, 
                                        CSVImportParser parser, 
                                        List<String> columns,
                                        boolean strict) 
                                    throws CSVException {
        int line;
        
        BufferedReader in = handler.getBufferReader();
        List<? extends FieldValueSetter<TItem>> setters = handler.getFieldsValueSetters();
        // The raw List cast lets the typed setters fit getIndexes' parameter. It throws before any
        // data row is read if a caption has no column.
        int[] indexes = getIndexes(columns, (List) setters);
        
        line = 2;
        try {
            Vector<String> row = new Vector<String>();
            while (parser.importCSV(in, row)) {
                // Strict mode rejects any row whose width differs from the header. For example, 3
                // cells against 4 columns fails, and the offending row appears in the message.
                if (strict && (row.size() != columns.size())) {
                    throw new CSVInvalidValuesNumException(row, columns.size());
                }
                // In lenient mode this pads a short row with nulls or cuts a long one, so every
                // index from getIndexes stays in range. A missing cell reaches its setter as null.
                row.setSize(columns.size());
                TItem item = handler.createItem();
                for (int i = 0; i < setters.size(); i++) {
                    // indexes[i] holds the column for setter i, so the column order in the file
                    // need not match the setter order.
                    setters.get(i).setFieldValue(item, row.get(indexes[i]));
                }
                handler.processImportedItem(item);
                // The row must be cleared because importCSV appends to it, as CSVStringsParser's
                // import parser does.
                row.clear();
                line++;
            }
        }
        catch (CSVParsingException e) {
            e.setLine(line);
            throw e;
        }
        catch (IOException e) {
            // An I/O failure is wrapped together with the current line, because there is no
            // existing CSV exception to stamp.
            throw new CSVReadException(line, e);
        }
    }

    public static Vector<String> readHeader(BufferedReader in, CSVImportParser parser) throws CSVReadException {
        Vector<String> columns = new Vector<String>();    
        try {
            if (parser.importCSV(in, columns) == false) {
                throw new CSVReadException(1);
            }
        }
        catch (IOException e) {
            throw new CSVReadException(1, e);
        }
        return columns;
    }    
    
    public static void skipHeader(BufferedReader in, CSVImportParser parser) throws CSVReadException {
        Vector<String> unused = new Vector<String>();    
        try {
            // The return value is ignored, so skipping past the end of the input is not treated as
            // an error.
            parser.importCSV(in, unused);
        }
        catch (IOException e) {
            throw new CSVReadException(1, e);
        }
    }    
    
    // Verify that all needed fields are present.
    private static int[] getIndexes(List<String> columns, List<FieldValueSetter> setters) throws CSVException {

        final int INVALID_INDEX = -1;
        
        // Every slot starts as invalid, so a caption that matches no column is still invalid after
        // the search.
        int[] indexes = new int[setters.size()];
        Arrays.fill(indexes, INVALID_INDEX);
        
        for (int i = 0; i < indexes.length; i++) {
            // The first matching column wins: with two columns both captioned "ID", the setter
            // gets the earlier index. Columns that no setter names are ignored.
            for (int j = 0; j < columns.size(); j++) {
                if (StrUtils.equals(columns.get(j), setters.get(i).getCSVCaption())) {
                    indexes[i] = j;
                    break;
                }
            }
        }
        
        Collection<String> absentFields = new ArrayList<String>();
        for (int i = 0; i < indexes.length; i++) {
            if (indexes[i] == INVALID_INDEX) {
                absentFields.add(setters.get(i).getCSVCaption());    
            }
        }
        // All absent captions are gathered before the throw, so one exception lists every missing
        // field.
        if (absentFields.size() > 0) {
            throw new CSVNoRequiredFieldsException(absentFields);    
        }
        
        return indexes;
    }
    
    private CSVImporter() {
    }
}
