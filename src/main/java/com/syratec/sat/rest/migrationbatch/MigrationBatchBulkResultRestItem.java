/*
 * Result of a bulk migration-batch operation: a count of successes plus the failures as a
 * collection of per-unit failure items.
 */
package com.syratec.sat.rest.migrationbatch;

import com.syratec.sat.AutoCoverage;

import java.util.Collection;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AutoCoverage
@Data
@NoArgsConstructor
@AllArgsConstructor(access = AccessLevel.PUBLIC)
public class MigrationBatchBulkResultRestItem {
    private long successCount;
    private Collection<MigrationBatchUnitFailureRestItem> failures;
}
