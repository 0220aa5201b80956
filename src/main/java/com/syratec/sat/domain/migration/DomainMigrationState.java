package com.syratec.sat.domain.migration;

/**
 * The state of a domain's migration between hosts.
 */
public enum DomainMigrationState {
    SCHEDULED,
    FORCED,
    INPROGRESS,
    NASMIGRATION
}
