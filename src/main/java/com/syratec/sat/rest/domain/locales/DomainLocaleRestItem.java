/*
 * Link between a domain and a locale, keyed by a Long domain id and a String locale id through the
 * many-to-many interface. JSON and schema names replace the generic id1 and id2.
 */
package com.syratec.sat.rest.domain.locales;

import com.syratec.sat.rest.many2many.IMany2ManyRestItem;
import com.syratec.sat.rest.query.mappers.EjbMapping;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.codehaus.jackson.annotate.JsonProperty;

@Getter
@Setter
@ToString
public class DomainLocaleRestItem implements IMany2ManyRestItem<Long, String> {
    public final static String FIELD_DOMAIN_ID = "domainId";
    public final static String FIELD_LOCALE_ID = "localeId";

    @EjbMapping(isSearchable = false)
    private String id;

    /**
     * The domain side is mapped to domain_settings_fk as required and not sortable, while the
     * locale side keeps EjbMapping's defaults.
     */
    @JsonProperty(FIELD_DOMAIN_ID)
    @Schema(name = FIELD_DOMAIN_ID)
    @EjbMapping(ejbName = "domain_settings_fk", isRequired = true, isSortable = false)
    private Long id1;

    @JsonProperty(FIELD_LOCALE_ID)
    @Schema(name = FIELD_LOCALE_ID)
    @EjbMapping(ejbName = "locale_id")
    private String id2;

}
