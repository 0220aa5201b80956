/*
 * Describes a maintenance group, mapped to MaintenanceGroupLocal. It holds a primary and a
 * maintenance core host, optional primary and maintenance farms, and a read-only view of the
 * latest active migration batch. Lombok @Data supplies the accessors, equals, hashCode and
 * toString. Host and farm ids map to nested EJB paths, with the relation name used when the value
 * is null.
 */
package com.syratec.sat.rest.maintenancegroup;

import com.syratec.inf.maintenance.interfaces.MaintenanceGroupLocal;
import com.syratec.sat.AutoCoverage;
import com.syratec.sat.rest.IRestItem;
import com.syratec.sat.rest.converter.CrudMapping;
import com.syratec.sat.rest.converter.converters.NamedLongIdValueConverter;
import com.syratec.sat.rest.migrationbatch.LastActiveMigrationBatchUnitRestItem;
import com.syratec.sat.rest.query.mappers.EjbMapping;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

@Data
@AutoCoverage
@EjbMapping(ejbClass = MaintenanceGroupLocal.class)
public class MaintenanceGroupRestItem implements IRestItem<Long> {
    @Schema(description = "is read-only, ignored while Maintenance Group creation")
    private Long id;

    @Schema(description = "is read-only, ignored while Maintenance Group creation")
    private String entityVersion;

    @Schema(required = true)
    @EjbMapping(ejbName = "primaryCoreHost.host.id", ejbNameIfValueNull = "primaryCoreHost")
    private Long primaryHostId;

    @Schema(required = true)
    @EjbMapping(ejbName = "maintenanceCoreHost.host.id", ejbNameIfValueNull = "maintenanceCoreHost")
    private Long maintenanceHostId;

    @EjbMapping(ejbName = "primaryFarm.id", ejbNameIfValueNull = "primaryFarm")
    @CrudMapping(crudFieldName = "primaryFarm", converter = NamedLongIdValueConverter.class)
    private Long primaryFarmId;

    @EjbMapping(ejbName = "maintenanceFarm.id", ejbNameIfValueNull = "maintenanceFarm")
    @CrudMapping(crudFieldName = "maintenanceFarm", converter = NamedLongIdValueConverter.class)
    private Long maintenanceFarmId;

    @Schema(accessMode = Schema.AccessMode.READ_ONLY,
            description = "is read-only and ignored while Maintenance Group creation/update")
    @CrudMapping(ignore = true)
    private LastActiveMigrationBatchUnitRestItem lastActiveMigrationBatchMaintenanceGroup;
}
