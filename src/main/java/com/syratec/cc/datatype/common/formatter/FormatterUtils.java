/*
 * Moves a string between its UI and DB forms by parsing with one side of a Formatter and
 * formatting with the other. Parse errors propagate as ValidateException.
 */
package com.syratec.cc.datatype.common.formatter;

import com.syratec.cc.datatype.common.validator.exceptions.ValidateException;

public class FormatterUtils {

    public static String convertFromUIToDB(Formatter f, String value) throws ValidateException {
        return f.formatToDB(f.convertFromUI(value));
    }

    public static String convertFromDbToUI(Formatter f, String value) throws ValidateException {
        return f.formatToUI(f.convertFromDB(value));
    }
}
