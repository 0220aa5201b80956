/*
 * Converts a value type both ways between database text and UI text. visit hands the formatter to
 * a FormatterVisitor for type-specific handling.
 */
package com.syratec.cc.datatype.common.formatter;

import com.syratec.cc.datatype.common.validator.exceptions.ValidateException;

public interface Formatter<T> {

    T convertFromDB(String s) throws ValidateException;

    T convertFromUI(String s) throws ValidateException;

    String formatToDB(T value);

    String formatToUI(T value);

    void visit(FormatterVisitor visitor) throws ValidateException;
}
