/*
 * Carries the NAS migration state for REST together with per-NAS migration details.
 */
package com.syratec.sat.rest.migrationbatch;

import com.syratec.sat.AutoCoverage;
import com.syratec.sat.domain.migration.DomainMigrationState;
import com.syratec.sat.rest.domain.NasMigrationInfoRestItem;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Collection;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

@AutoCoverage
@Schema(description = "Represents NASMIGRATION Domain Migration state")
@RequiredArgsConstructor
@AllArgsConstructor(access = AccessLevel.PUBLIC)
@Data
public class NasMigrationStateRestItem implements IMigrationStateRestItem {

    @Getter
    private final DomainMigrationState state = DomainMigrationState.NASMIGRATION;

    /**
     * Left null by the required-args constructor, which takes no arguments because state is
     * already initialized; the all-args constructor takes only this collection.
     */
    private Collection<NasMigrationInfoRestItem> nasStatuses;

}
