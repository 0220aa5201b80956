package com.syratec.ws.validators;

/**
 * How deep {@link LocalizedValidator} looks into an argument.
 */
public class ValidationFlags {

    private final boolean validateFields;

    /**
     * @param validateFields whether the fields of a data type argument are checked too: those marked
     *                       {@code @NotNull} must be given
     */
    public ValidationFlags(boolean validateFields) {
        this.validateFields = validateFields;
    }

    public boolean isValidateFields() {
        return validateFields;
    }
}
