/*
 * Tests how CSVParser writes and reads single rows. Export quotes fields that contain the
 * delimiter or the quote, doubles embedded quotes, and writes null as an empty field. Import reads
 * one row per call into the given vector and answers false once the input is used up.
 */
package com.syratec.db;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

class CSVParserTest {

    @Test
    void rowsWrittenWithQuotesAreReadBackField_by_field() throws Exception {
        CSVParser parser = new CSVParser(",", "\"");
        Vector<String> row = new Vector<>(Arrays.asList("plain", "a,b", "say \"hi\"", null));
        String line = parser.exportCSV(row);
        // The null field becomes nothing after the last comma.
        assertEquals("plain,\"a,b\",\"say \"\"hi\"\"\",", line);

        BufferedReader in = new BufferedReader(new StringReader(line + "\n\n  x , y \n"));
        Vector<String> fields = new Vector<>();
        assertTrue(parser.importCSV(in, fields));
        // The trailing empty field reads back as null, not as an empty string.
        assertEquals(Arrays.asList("plain", "a,b", "say \"hi\"", null), fields);
        // empty lines are skipped and unquoted fields trimmed
        fields.clear();
        assertTrue(parser.importCSV(in, fields));
        assertEquals(Arrays.asList("x", "y"), fields);
        fields.clear();
        // No row is left, so import answers false.
        assertFalse(parser.importCSV(in, fields));
    }

    @Test
    void aTabDelimiterIsKeptAndTheLastRowIsTrimmedLikeTheOthers() throws Exception {
        CSVParser parser = new CSVParser();
        parser.setDelim("\t");
        assertEquals("a\tb", parser.exportCSV(new Vector<>(Arrays.asList("a", "b"))));
        // The second line has no newline at the end, yet its fields are trimmed just like those of
        // the first.
        BufferedReader in = new BufferedReader(new StringReader(" x \t y \n x \t y "));
        Vector<String> fields = new Vector<>();
        assertTrue(parser.importCSV(in, fields));
        assertEquals(Arrays.asList("x", "y"), fields);
        fields.clear();
        assertTrue(parser.importCSV(in, fields));
        assertEquals(Arrays.asList("x", "y"), fields);
    }
}
