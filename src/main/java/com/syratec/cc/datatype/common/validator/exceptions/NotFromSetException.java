package com.syratec.cc.datatype.common.validator.exceptions;

/**
 * <p>Value not from set</p>
 * <p>The value is not from set</p>
 * <p>Set of the possible values is specified</p>
 *
 *
 */
public final class NotFromSetException extends ValidateException {

    private final String values;

    /**
     * values is one preformatted string of the options, shown verbatim after "Valid values are".
     */
    public NotFromSetException(String values, Object value) {
        super("Value is invalid. Valid values are " + values, value);
        this.values = values;
    }

    public String getValues() {
        return values;
    }

}
