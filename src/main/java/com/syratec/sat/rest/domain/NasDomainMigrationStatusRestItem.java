/*
 * Represents a domain migration in the NASMIGRATION state. Besides the domain, migration type and
 * hosts, it carries a list of per-NAS entries, each a NasMigrationInfoRestItem.
 */
package com.syratec.sat.rest.domain;

import com.syratec.ha.migration.DomainMigrationMsg;
import com.syratec.sat.AutoCoverage;
import com.syratec.sat.domain.migration.DomainMigrationState;
import com.syratec.sat.rest.converter.CrudMapping;
import com.syratec.sat.rest.converter.converters.NamedIdObjectLongValueConverter;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AutoCoverage
@Schema(description = "Represents NASMIGRATION Domain Migration state")
@Data
@NoArgsConstructor
@AllArgsConstructor
public class NasDomainMigrationStatusRestItem implements IDomainMigrationStatusRestItem {
    /**
     * The state is pinned to NASMIGRATION: it is final and initialized, so Lombok gives it no
     * setter and no constructor slot, and CrudMapping skips it.
     */
    @CrudMapping(ignore = true)
    private final DomainMigrationState state = DomainMigrationState.NASMIGRATION;

    private long domainId;
    private DomainMigrationMsg.MigrationType migrationType;

    @CrudMapping(converter = NamedIdObjectLongValueConverter.class)
    private Long fromHost;

    @CrudMapping(converter = NamedIdObjectLongValueConverter.class)
    private Long toHost;

    /**
     * The list goes through NasMigrationInfoRestItemConverter rather than field-by-field mapping.
     * After the no-args constructor it is null, not an empty list, so readers must allow for that.
     */
    @CrudMapping(converter = NasMigrationInfoRestItemConverter.class)
    private List<NasMigrationInfoRestItem> nasStatuses;
}
