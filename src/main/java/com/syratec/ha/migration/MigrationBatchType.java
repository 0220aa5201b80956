package com.syratec.ha.migration;

/**
 * The kind of a domain migration batch.
 */
public enum MigrationBatchType {
}
