/*
 * Groupings that checkExpression uses. ALL rejects OR, ANY rejects AND, and CUSTOM allows both.
 */
package com.syratec.expression;

public enum ConditionGrouping {
    ANY,
    ALL,
    CUSTOM
}
