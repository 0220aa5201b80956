package com.syratec.cc.interfaces.phoenix;

import java.io.Serializable;

/**
 * Migration state of a domain; while it is migrating, users without an explicit client choice are
 * sent to the web clients (see CCUtilsLight.adjustClientRunFlags).
 */
public class PhoenixDomainInfo implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final PhoenixMigrationState state;

    public PhoenixDomainInfo(PhoenixMigrationState state)
    {
        this.state = state;
    }

    public PhoenixMigrationState getState()
    {
        return state;
    }

    public boolean isMigrating()
    {
        return state == PhoenixMigrationState.MIGRATING;
    }
}
