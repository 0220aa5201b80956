package com.syratec.csv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.syratec.csv.interfaces.FieldValueGetter;
import com.syratec.csv.interfaces.FieldValueSetter;
import com.syratec.db.CSVParser;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class CSVExportImportTest {

    public static class Contact {
        private String name;
        private Long calls;
        private Boolean active;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public Long getCalls() { return calls; }
        public void setCalls(Long calls) { this.calls = calls; }
        public Boolean getActive() { return active; }
        public void setActive(Boolean active) { this.active = active; }
    }

    /**
     * Each handler pairs a column title with a bean property name and a converter. The same array
     * is cast to FieldValueGetter for export and to FieldValueSetter for import, so both
     * directions share one column list.
     */
    @SuppressWarnings("unchecked")
    private static final FieldValueRTTIHandler<Contact>[] FIELDS = new FieldValueRTTIHandler[] {
        new FieldValueRTTIHandler<Contact>("Name", "name", GenericValueConvertors.STRING_CONVERTOR, true),
        new FieldValueRTTIHandler<Contact>("Calls", "calls", GenericValueConvertors.LONG_CONVERTOR),
        new FieldValueRTTIHandler<Contact>("Active", "active", GenericValueConvertors.BOOLEAN_YN_CONVERTOR),
    };

    private static Contact contact(String name, long calls, boolean active) {
        Contact c = new Contact();
        c.setName(name);
        c.setCalls(calls);
        c.setActive(active);
        return c;
    }

    private static List<Contact> importText(String text) throws CSVException {
        List<Contact> imported = new ArrayList<Contact>();
        // ImportedItemCollectionProcessor adds each imported Contact to the given list, which the
        // method then returns.
        CSVImporter.doImport(new SimpleCSVImportHandler<Contact>(new BufferedReader(new StringReader(text)),
                (FieldValueSetter<Contact>[]) FIELDS, new ItemRTTICreator<Contact>(Contact.class),
                new ImportedItemCollectionProcessor<Contact>(imported)));
        return imported;
    }

    @Test
    void exportedObjectsImportBackWithTheirValues() throws Exception {
        StringWriter out = new StringWriter();
        // The names hold a comma and embedded double quotes, so export must quote and escape them
        // for import to split the row back correctly.
        List<Contact> contacts = Arrays.asList(contact("Smith, John", 12, true), contact("Ann \"Q\" Lee", 0, false));
        CSVExporter.doExport(SimpleCSVExportHandler.create(contacts.iterator(), (FieldValueGetter<Contact>[]) FIELDS,
                new PrintWriter(out)), new CSVParser());

        List<Contact> imported = importText(out.toString());

        // Exactly two items shows that the title line was not imported as a contact.
        assertEquals(2, imported.size());
        for (int i = 0; i < 2; i++) {
            assertEquals(contacts.get(i).getName(), imported.get(i).getName());
            assertEquals(contacts.get(i).getCalls(), imported.get(i).getCalls());
            assertEquals(contacts.get(i).getActive(), imported.get(i).getActive());
        }
    }

    @Test
    void malformedRowsAreReportedWithTheirLine() {
        CSVParsingException shortRow = assertThrows(CSVInvalidValuesNumException.class,
                () -> importText("Name,Calls,Active\nBob,3,Y\nAnn,4\n"));
        assertEquals(3, shortRow.getLine());

        CSVParsingException badNumber = assertThrows(CSVConvertException.class,
                () -> importText("Name,Calls,Active\nBob,many,Y\n"));
        assertEquals(2, badNumber.getLine());
        // A title row lacking the Calls column fails with its own exception type.
        assertThrows(CSVNoRequiredFieldsException.class, () -> importText("Name,Active\nBob,Y\n"));
    }
}
