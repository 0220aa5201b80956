package com.syratec.ha.migration;

/**
 * The message that moves a domain between hosts; its type tells how.
 */
public class DomainMigrationMsg {

    public enum MigrationType {
    }
}
