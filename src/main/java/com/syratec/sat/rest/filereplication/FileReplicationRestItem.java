/*
 * REST view of one file replication from a primary NAS to a backup NAS, keyed by a Long id through
 * IRestItem. The class-level EjbMapping ties it to NASFileReplicationLocal, and field annotations
 * rename or convert values on the way to the CRUD and EJB layers.
 */
package com.syratec.sat.rest.filereplication;

import com.syratec.filerepl.interfaces.NASFileReplicationLocal;
import com.syratec.sat.AutoCoverage;
import com.syratec.sat.rest.IRestItem;
import com.syratec.sat.rest.converter.CrudMapping;
import com.syratec.sat.rest.converter.converters.NamedLongIdValueConverter;
import com.syratec.sat.rest.patch.Patchable;
import com.syratec.sat.rest.query.mappers.EjbMapping;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;

@AutoCoverage
@EjbMapping(ejbClass = NASFileReplicationLocal.class)
@Data
public class FileReplicationRestItem implements IRestItem<Long> {
    /**
     * Marked not patchable, which matches the schema note that it is read-only.
     */
    @Schema(description = "is read-only, ignored while File Replication creation")
    @Patchable(false)
    private String entityVersion;
    @Schema(description = "is read-only, ignored while File Replication creation")
    @Patchable(false)
    private Long id;
    /**
     * Goes to the CRUD field fromNas through NamedLongIdValueConverter, and to the EJB path
     * primaryNAS.id, or to primaryNAS itself when the value is null.
     */
    @Schema(required = true, description = "Required while entity creation, ignored while entity update. " +
            "Is read-only once entity has been created")
    @Patchable(false)
    @CrudMapping(crudFieldName = "fromNas", converter = NamedLongIdValueConverter.class)
    @EjbMapping(ejbName = "primaryNAS.id", ejbNameIfValueNull = "primaryNAS")
    private Long fromNasId;
    /**
     * Same mapping as fromNasId, but for toNas and backupNAS.
     */
    @Schema(required = true, description = "Required while entity creation, ignored while entity update. " +
            "Is read-only once entity has been created")
    @Patchable(false)
    @CrudMapping(crudFieldName = "toNas", converter = NamedLongIdValueConverter.class)
    @EjbMapping(ejbName = "backupNAS.id", ejbNameIfValueNull = "backupNAS")
    private Long toNasId;
    @Schema(required = true)
    private Boolean enabled;
    /**
     * The REST name bdcReplication maps to the EJB name isBDCReplication.
     */
    @Schema(required = true)
    @EjbMapping(ejbName = "isBDCReplication")
    private Boolean bdcReplication;
}
