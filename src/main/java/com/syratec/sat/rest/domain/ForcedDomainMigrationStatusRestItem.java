/*
 * Represents a domain migration in the FORCED state as a REST item, giving the domain id, the
 * migration type and the source and target hosts. Lombok generates the accessors, equals,
 * hashCode, toString and both constructors.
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
@Schema(description = "Represents FORCED Domain Migration state")
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ForcedDomainMigrationStatusRestItem implements IDomainMigrationStatusRestItem {
    /**
     * This field is final and initialized, so Lombok gives it a getter but no setter and leaves it
     * out of the all-args constructor. CrudMapping is told to ignore it.
     */
    @CrudMapping(ignore = true)
    private final DomainMigrationState state = DomainMigrationState.FORCED;

    private long domainId;
    private DomainMigrationMsg.MigrationType migrationType;

    /**
     * fromHost and toHost are boxed and pass through NamedIdObjectLongValueConverter, so either
     * may be null, unlike domainId.
     */
    @CrudMapping(converter = NamedIdObjectLongValueConverter.class)
    private Long fromHost;

    @CrudMapping(converter = NamedIdObjectLongValueConverter.class)
    private Long toHost;
}
