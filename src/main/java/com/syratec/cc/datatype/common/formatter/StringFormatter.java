/*
 * Plain-text formatter shared as a single enum instance: blank input from storage or the user
 * becomes null, stored values pass through unchanged, and null is shown to the user as an empty
 * string.
 */
package com.syratec.cc.datatype.common.formatter;

import com.syratec.cc.datatype.common.validator.exceptions.ValidateException;

import org.apache.commons.lang.StringUtils;

public enum StringFormatter implements Formatter<String> {

    INSTANCE;

    @Override
    public String convertFromDB(String s) {
        if (StringUtils.isBlank(s)) {
            return null;
        }
        return s;
    }

    @Override
    public String convertFromUI(String s) {
        if (StringUtils.isBlank(s)) {
            return null;
        }
        return s;
    }

    @Override
    public String formatToDB(String value) {
        return value;
    }

    @Override
    public String formatToUI(String value) {
        return (value != null) ? value : "";
    }

    /**
     * Returns the text as is, blank text included, unlike convertFromUI.
     */
    public String convertFromUIToDB(String s) {
        // nothing to do here
        return s;
    }

    @Override
    public void visit(FormatterVisitor visitor) throws ValidateException {
        visitor.accept(this);
    }
}
