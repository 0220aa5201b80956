/*
 * Holds a customer user's id, domain id and migration state as a REST item keyed by a Long. Lombok
 * generates getters, setters, equals, hashCode and toString, plus an empty constructor and one
 * taking every field.
 */
package com.syratec.sat.rest.customeruser;

import com.syratec.cc.interfaces.phoenix.PhoenixMigrationState;
import com.syratec.sat.AutoCoverage;
import com.syratec.sat.rest.IRestItem;
import com.syratec.sat.rest.patch.Patchable;
import com.syratec.sat.rest.query.mappers.EjbMapping;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@AutoCoverage
public class CustomerUserRestItem implements IRestItem<Long> {

    @Patchable(false)
    @EjbMapping(isSearchable = false)
    private Long id;
    @Patchable(false)
    @EjbMapping(isSearchable = false)
    @Schema(accessMode = Schema.AccessMode.READ_ONLY,
            description = "is read-only and is ignored when updating Customer User")
    private Long domainId;
    @EjbMapping(isSearchable = false)
    @Schema(required = true)
    private PhoenixMigrationState phoenixMigrationState;
}
