package com.syratec.sat.rest;

/**
 * How a batch commits: ALL_OR_NOTHING keeps no change once an item fails; PARTIAL keeps the items
 * that succeeded.
 */
public enum TransactionMode {
    ALL_OR_NOTHING,
    PARTIAL
}
