/*
 * Immutable batch counters built through the builder; unset counts stay 0, and id stays null.
 */
package com.syratec.sat.rest.migrationbatch;

import com.syratec.sat.AutoCoverage;

import lombok.Builder;
import lombok.Value;

@AutoCoverage
@Value
@Builder
public class MigrationBatchStatsRestItem {
    Long id;
    int committed, inProgress, completed, failed, skipped, forced, total;
}
