package com.syratec.cc.interfaces.phoenix;

/**
 * Where a domain or user stands in the move from the desktop clients to the web clients.
 */
public enum PhoenixMigrationState
{
    NOT_MIGRATED, MIGRATING, MIGRATED
}
