/*
 * Describes one field change as a client sends it: the field name, an operator string and the new
 * value as text. The operator's allowed symbols and its default appear only in the API schema. The
 * setter accepts any string, and the field starts null.
 */
package com.syratec.sat.rest.patch;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.ToString;

@ToString
public class PatchFieldRestItem {
    /**
     * Concatenated into one constant so it can be used in the Schema annotation, which needs a
     * compile-time value. The br tags render as line breaks in the generated docs.
     */
    private static final String MSG_OPERATOR_DESCRIPTION =
            "'+' operator is to increment model value by value given by client, applicable to numeric fields only, operands must be not null <br>\n"
                    +
                    "'-' operator is to decrement model value by value given by client, applicable to numeric fields only, operands must be not null <br>\n"
                    +
                    "'=' operator is to to set model value to value given by client";

    private String fieldName;

    @Schema(
            description = MSG_OPERATOR_DESCRIPTION,
            allowableValues = {"+", "-", "="},
            defaultValue = "="
    )
    private String operator;

    private String value;

    public String getFieldName() {
        return fieldName;
    }

    public String getOperator() {
        return operator;
    }

    public String getValue() {
        return value;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
