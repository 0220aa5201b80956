/*
 * Checked exception raised when a predefined item in a custom contact field's value list is asked
 * to be disabled. It builds its message from both names and keeps them so callers can read them
 * back.
 */
package com.syratec.inf.interfaces;

/**
 * A predefined item of a custom contact field's value list cannot be disabled.
 */
public class CanNotDisableFieldValueException extends InfException {
    private static final long serialVersionUID = 1L;

    private final String fieldName;
    private final String restrictionItemName;

    public CanNotDisableFieldValueException(String fieldName, String restrictionItemName) {
        // Both names are quoted exactly as given, and a null name appears as the text null.
        super("Item \"" + restrictionItemName + "\" of contact field \"" + fieldName + "\" cannot be disabled");
        this.fieldName = fieldName;
        this.restrictionItemName = restrictionItemName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getRestrictionItemName() {
        return restrictionItemName;
    }
}
