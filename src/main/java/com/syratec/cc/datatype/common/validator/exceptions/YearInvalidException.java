package com.syratec.cc.datatype.common.validator.exceptions;

/**
 * <p>Year is too big or too small</p>
 **/

public class YearInvalidException extends ValidateException {

    /**
     * The whole date, not just the year, is appended to the message and kept.
     */
    public YearInvalidException(Object date) {
        super("Year is too big or small " + date, date);
    }
}
