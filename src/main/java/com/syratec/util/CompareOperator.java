/*
 * Lists thirteen comparison operators as plain constants with no behaviour of their own.
 */
package com.syratec.util;

import java.io.Serializable;

public enum CompareOperator implements Serializable {
    LIKE,
    EQUALS,
    NOT_EQUAL_TO,
    IS_NULL,
    IS_NOT_NULL,
    LESS_THAN,
    GREATER_THAN,
    LESS_OR_EQUAL_THAN,
    GREATER_OR_EQUAL_THAN,
    CONTAINS,
    DONT_CONTAINS,
    STARTS_WITH,
    ENDS_WITH
}
