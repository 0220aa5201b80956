package com.syratec.sat.rest.batch;

/**
 * What a batch item does with its item.
 */
public enum BatchAction {
    CREATE,
    DELETE
}
