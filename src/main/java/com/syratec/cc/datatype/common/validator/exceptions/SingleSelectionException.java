package com.syratec.cc.datatype.common.validator.exceptions;

/**
 * <p>Value not from set</p>
 * <p>The value is not from set</p>
 * <p>Set of the possible values is specified</p>
 *
 */
public final class SingleSelectionException extends ValidateException {

    private final String values;

    /**
     * Same message as NotFromSetException; only the type tells the two failures apart.
     */
    public SingleSelectionException(String values, Object value) {
        super("Value is invalid. Valid values are " + values, value);
        this.values = values;
    }

    public String getValues() {
        return values;
    }

}
