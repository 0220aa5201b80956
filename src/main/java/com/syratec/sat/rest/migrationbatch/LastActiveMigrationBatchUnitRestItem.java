/*
 * Data holder naming the last active migration batch unit by id and batch type, with Lombok
 * accessors plus no-argument and all-field constructors.
 */
package com.syratec.sat.rest.migrationbatch;

import com.syratec.ha.migration.MigrationBatchType;
import com.syratec.sat.AutoCoverage;
import com.syratec.sat.rest.patch.Patchable;
import com.syratec.sat.rest.query.mappers.EjbMapping;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AutoCoverage
@Data
@NoArgsConstructor
@AllArgsConstructor(access = AccessLevel.PUBLIC)
public class LastActiveMigrationBatchUnitRestItem {
    /**
     * The all-field constructor takes id first, then migrationBatchType.
     */
    @EjbMapping(isSearchable = false)
    @Patchable(false)
    private String id;

    @EjbMapping(isSearchable = false)
    @Patchable(false)
    private MigrationBatchType migrationBatchType;
}
