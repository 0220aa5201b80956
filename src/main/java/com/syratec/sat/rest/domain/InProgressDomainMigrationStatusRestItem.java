/*
 * Represents a domain migration in the INPROGRESS state. It has the same fields as the other
 * migration status items, and it adds forceTime.
 */
package com.syratec.sat.rest.domain;

import com.syratec.ha.migration.DomainMigrationMsg;
import com.syratec.sat.AutoCoverage;
import com.syratec.sat.domain.migration.DomainMigrationState;
import com.syratec.sat.rest.converter.CrudMapping;
import com.syratec.sat.rest.converter.converters.NamedIdObjectLongValueConverter;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AutoCoverage
@Schema(description = "Represents INPROGRESS Domain Migration state")
@Data
@NoArgsConstructor
@AllArgsConstructor
public class InProgressDomainMigrationStatusRestItem implements IDomainMigrationStatusRestItem {
    /**
     * The state is fixed to INPROGRESS for every instance: it has no setter, it is not a
     * constructor argument, and CrudMapping ignores it.
     */
    @CrudMapping(ignore = true)
    private final DomainMigrationState state = DomainMigrationState.INPROGRESS;

    private long domainId;
    private DomainMigrationMsg.MigrationType migrationType;

    /**
     * The host ids are boxed, so they may be null, and each is mapped through
     * NamedIdObjectLongValueConverter.
     */
    @CrudMapping(converter = NamedIdObjectLongValueConverter.class)
    private Long fromHost;

    @CrudMapping(converter = NamedIdObjectLongValueConverter.class)
    private Long toHost;

    /**
     * forceTime is a primitive long, so it reads 0 when it is never set rather than null. With the
     * all-args constructor, it is the last argument, after toHost.
     */
    private long forceTime;
}
