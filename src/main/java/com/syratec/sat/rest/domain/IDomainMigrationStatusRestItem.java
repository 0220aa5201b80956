package com.syratec.sat.rest.domain;

import com.syratec.sat.domain.migration.DomainMigrationState;

/**
 * A domain's migration status; each state has its own class.
 */
public interface IDomainMigrationStatusRestItem {
    DomainMigrationState getState();
}
