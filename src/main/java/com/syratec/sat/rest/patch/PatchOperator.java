package com.syratec.sat.rest.patch;

/**
 * A PATCH field operator: PLUS ('+') adds to, MINUS ('-') subtracts from, and SET ('=') sets the
 * model value.
 */
public enum PatchOperator {
    PLUS,
    MINUS,
    SET
}
