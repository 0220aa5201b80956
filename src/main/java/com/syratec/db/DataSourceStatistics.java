/*
 * Carries one snapshot of a pool's three connection counts. All are final, set once by the
 * constructor and only read afterwards, and toString prints them as, for example, active=5
 * available=3 inUse=2.
 */
package com.syratec.db;

import java.io.Serializable;

/**
 * Connection counts of one data source pool, as the application server reports them.
 */
public class DataSourceStatistics implements Serializable {
    /**
     * A fixed version id, so serialized snapshots still match while the fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    private final int activeCount;
    private final int availableCount;
    private final int inUseCount;

    public DataSourceStatistics(int activeCount, int availableCount, int inUseCount) {
        this.activeCount = activeCount;
        this.availableCount = availableCount;
        this.inUseCount = inUseCount;
    }

    public int getActiveCount() {
        return activeCount;
    }

    public int getAvailableCount() {
        return availableCount;
    }

    public int getInUseCount() {
        return inUseCount;
    }

    @Override
    public String toString() {
        return "active=" + activeCount + " available=" + availableCount + " inUse=" + inUseCount;
    }
}
