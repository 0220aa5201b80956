/*
 * REST view of a blacklisted password entry, bound to its EJB interface, with Lombok @Data
 * members. Each entry holds a pattern and a match type, plus the server-assigned id and version,
 * which cannot be patched.
 */
package com.syratec.sat.rest.blacklistpassword;

import com.syratec.inf.interfaces.BlacklistedPasswordLocal;
import com.syratec.sat.AutoCoverage;
import com.syratec.sat.rest.IRestItem;
import com.syratec.sat.rest.converter.CrudMapping;
import com.syratec.sat.rest.patch.Patchable;
import com.syratec.sat.rest.query.mappers.EjbMapping;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

@AutoCoverage
@EjbMapping(ejbClass = BlacklistedPasswordLocal.class)
@Data
public class BlacklistedPasswordRestItem implements IRestItem<Long> {

    @Schema(description = "is read-only, ignored while Blacklist Password creation")
    @Patchable(value = false)
    private Long id;

    @Schema(description = "is read-only, ignored while Blacklist Password creation")
    @Patchable(value = false)
    private String entityVersion;

    @Schema(required = true)
    private String pattern;

    /**
     * The match type is stored differently on each side. The CRUD layer holds it in an isRegexp
     * field through the named converter, and the EJB holds a matchTypeId through the named value
     * mapper. A change to the enum therefore involves both classes.
     */
    @Schema(required = true)
    @CrudMapping(crudFieldName = "isRegexp", converter = BlacklistedPasswordMatchTypeConverter.class)
    @EjbMapping(ejbName = "matchTypeId", valueMapper = BlacklistedPasswordMatchTypeMapper.class)
    private BlacklistedPasswordMatchType matchType;
}
