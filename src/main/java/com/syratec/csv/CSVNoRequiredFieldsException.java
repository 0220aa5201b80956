/*
 * Reports setter captions that matched no header column, as found by CSVImporter's index lookup.
 * It keeps that collection for callers.
 */
package com.syratec.csv;

import java.util.Collection;

/**
 * Thrown when required fields are not present in CSV file.
 */
public class CSVNoRequiredFieldsException extends CSVException {

    static final long serialVersionUID = 20060115;
    
    private Collection<?> absentFields;
    
    /**
     * This constructor leaves absentFields null and sets no message.
     */
    public CSVNoRequiredFieldsException() {
    }
    
    public CSVNoRequiredFieldsException(Collection<?> absentFields) {
        super("There are no required CSV fields in source. Absent fields: {0}", 
                new Object[] {absentFields});
        this.absentFields = absentFields;
    }
    
    public Collection<?> getAbsentFields() {
        return absentFields;
    }
}
