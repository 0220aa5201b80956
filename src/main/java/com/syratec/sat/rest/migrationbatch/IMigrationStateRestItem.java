package com.syratec.sat.rest.migrationbatch;

import com.syratec.sat.domain.migration.DomainMigrationState;

/**
 * The migration state of a batch unit; each state has its own class.
 */
public interface IMigrationStateRestItem {
    DomainMigrationState getState();
}
