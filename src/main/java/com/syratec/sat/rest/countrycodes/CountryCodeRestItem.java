/*
 * REST view of a country code entity whose mapping is driven by annotations: EjbMapping links
 * fields to CountryCodeLocal properties, CrudMapping renames fields on the CRUD side, and
 * Patchable(false) keeps fields out of patching.
 */
package com.syratec.sat.rest.countrycodes;

import com.syratec.inf.interfaces.CountryCodeLocal;
import com.syratec.sat.rest.IRestItem;
import com.syratec.sat.rest.converter.CrudMapping;
import com.syratec.sat.rest.patch.Patchable;
import com.syratec.sat.rest.query.mappers.EjbMapping;
import com.syratec.sat.rest.query.mappers.LongToStringMapper;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;

@Data
@EjbMapping(ejbClass = CountryCodeLocal.class)
public class CountryCodeRestItem implements IRestItem<Long> {
    @Schema(description = "is read-only, ignored while Country Code creation")
    @Patchable(false)
    private String entityVersion;

    /**
     * EjbMapping passes the value through LongToStringMapper, and the id cannot be patched.
     */
    @Schema(description = "is read-only, ignored while Country Code creation")
    @Patchable(false)
    @EjbMapping(valueMapper = LongToStringMapper.class)
    private Long id;

    @CrudMapping(crudFieldName = "country")
    @Schema(required = true)
    private String countryName;

    /**
     * Taken only when the entity is created, then excluded from patching.
     */
    @Patchable(false)
    @Schema(required = true, description = "Required while entity creation, ignored while entity update. Is read-only once entity has been created")
    private String countryCode;

    @Schema(required = true)
    @EjbMapping(ejbName = "internationalPrefix")
    private String internationalDialingPrefix;

    /**
     * Unlike the other fields this one is protected, yet Data still generates its accessors.
     */
    protected String nationalPrefix;

    @CrudMapping(crudFieldName = "twoLetterCode")
    @EjbMapping(ejbName = "alpha2Code")
    private String isoCode;

    /**
     * Stored as bit 0 of the ejb flags word and excluded from sorting.
     */
    @Schema(required = true)
    @EjbMapping(isSortable = false, ejbName = "flags", flagIndex = 0)
    private Boolean localizationAllowed;
}
