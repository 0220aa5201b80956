package com.syratec.sat.rest.migrationbatch;

/**
 * A unit of a migration batch that an operation failed on.
 */
public class MigrationBatchUnitFailureRestItem {
}
