/*
 * Holds one field change with its operator already typed as PatchOperator, unlike the raw string
 * in PatchFieldRestItem. The value stays a string whatever the target field's type.
 */
package com.syratec.sat.rest.patch;

import lombok.ToString;

@ToString
public class PatchFieldItem {
    private String fieldName;
    private PatchOperator operator;
    private String value;

    public String getFieldName() {
        return fieldName;
    }

    public PatchOperator getOperator() {
        return operator;
    }

    public String getValue() {
        return value;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setOperator(PatchOperator operator) {
        this.operator = operator;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
