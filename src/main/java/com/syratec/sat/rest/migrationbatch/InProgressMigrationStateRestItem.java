/*
 * Carries the in-progress migration state for REST, with its fixed state value naming this
 * variant.
 */
package com.syratec.sat.rest.migrationbatch;

import com.syratec.sat.AutoCoverage;
import com.syratec.sat.domain.migration.DomainMigrationState;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;
import lombok.Getter;

@AutoCoverage
@Schema(description = "Represents INPROGRESS Domain Migration state")
@Data
public class InProgressMigrationStateRestItem implements IMigrationStateRestItem {

    /**
     * Final and initialized, so Lombok gives it a getter but no setter, and no constructor sets
     * it.
     */
    @Getter
    private final DomainMigrationState state = DomainMigrationState.INPROGRESS;

    private long forceTime;

    public InProgressMigrationStateRestItem() {
    }
    public InProgressMigrationStateRestItem(long forceTime) {
        this.forceTime = forceTime;
    }

}
