package com.syratec.csv;

import java.util.Collection;

/**
 * Thrown when number of values it CVS line differs from
 * number of units it should represents.
 */
public class CSVInvalidValuesNumException extends CSVParsingException {

    static final long serialVersionUID = 20060115;
    
    private static final String MSG_ZIP_CODE_IMPORT_FAIL_INVALID_VALUES_NUM
        = "There are {0} values at line, but {1} has been expected! Values: {2}";
    
    public CSVInvalidValuesNumException(Collection<?> values, int requiredValuesNum) {
        // For example, a row [a, b] with 3 expected gives "There are 2 values at line, but 3 has
        // been expected! Values: [a, b]".
        super(MSG_ZIP_CODE_IMPORT_FAIL_INVALID_VALUES_NUM, new Object[] {values.size(), requiredValuesNum, values});
    }
}
