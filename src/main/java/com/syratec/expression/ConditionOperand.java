/*
 * The two boolean operators that may join condition indices.
 */
package com.syratec.expression;

public enum ConditionOperand {
    AND, OR
}
