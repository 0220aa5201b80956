/*
 * Carries one link between a domain and a NAS over REST: a string id plus two numeric keys.
 * Jackson and Swagger expose the keys as "domainId" and "nasId", while the query mapping ties them
 * to the "domain_fk" and "nas_fk" columns.
 */
package com.syratec.sat.rest.domain.nases;

import com.syratec.sat.AutoCoverage;
import com.syratec.sat.rest.many2many.IMany2ManyRestItem;
import com.syratec.sat.rest.query.mappers.EjbMapping;

import io.swagger.v3.oas.annotations.media.Schema;

import org.codehaus.jackson.annotate.JsonProperty;

@AutoCoverage
public class DomainNasRestItem implements IMany2ManyRestItem<Long, Long> {

    public static final String FIELD_DOMAIN_ID = "domainId";
    public static final String FIELD_NAS_ID = "nasId";

    /**
     * Marked not searchable, so query filters cannot target the link id; only the two keys can be
     * searched.
     */
    @EjbMapping(isSearchable = false)
    private String id;

    /**
     * The shared FIELD constants keep the JSON name and the documented schema name the same, so
     * clients send "domainId", not "id1".
     */
    @JsonProperty(FIELD_DOMAIN_ID)
    @Schema(name = FIELD_DOMAIN_ID)
    @EjbMapping(ejbName = "domain_fk")
    private Long id1;

    @JsonProperty(FIELD_NAS_ID)
    @Schema(name = FIELD_NAS_ID)
    @EjbMapping(ejbName = "nas_fk")
    private Long id2;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Long getId1() {
        return id1;
    }

    @Override
    public Long getId2() {
        return id2;
    }

    @Override
    public void setId(final String id) {
        this.id = id;
    }

    @Override
    public void setId1(final Long id1) {
        this.id1 = id1;
    }

    @Override
    public void setId2(final Long id2) {
        this.id2 = id2;
    }

    @Override
    public String toString() {
        // Prints the internal names id1 and id2, not the JSON names, so log output differs from
        // request bodies.
        return "DomainNasRestItem(id=" + this.getId() + ", id1=" + this.getId1() + ", id2=" + this.getId2() + ")";
    }
}
