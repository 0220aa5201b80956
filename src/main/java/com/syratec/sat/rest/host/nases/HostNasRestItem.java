/*
 * Represents one row of the many-to-many link between hosts and NAS entries. id1 and id2 hold the
 * two foreign keys, mapped to host_fk and nas_fk, and id is a String key kept out of search.
 */
package com.syratec.sat.rest.host.nases;

import com.syratec.sat.rest.many2many.IMany2ManyRestItem;
import com.syratec.sat.rest.query.mappers.EjbMapping;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.ToString;

import org.codehaus.jackson.annotate.JsonProperty;

@ToString
public class HostNasRestItem implements IMany2ManyRestItem<Long, Long> {
    /**
     * These constants give the JSON and schema names, so clients see hostId and nasId instead of
     * id1 and id2.
     */
    public static final String FIELD_HOST_ID = "hostId";
    public static final String FIELD_NAS_ID = "nasId";

    @EjbMapping(isSearchable = false)
    private String id;

    @JsonProperty(FIELD_HOST_ID)
    @Schema(name = FIELD_HOST_ID)
    @EjbMapping(ejbName = "host_fk")
    private Long id1;

    @JsonProperty(FIELD_NAS_ID)
    @Schema(name = FIELD_NAS_ID)
    @EjbMapping(ejbName = "nas_fk")
    private Long id2;

    /**
     * Without an equals override, instances compare by identity.
     */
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
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setId1(Long id1) {
        this.id1 = id1;
    }

    @Override
    public void setId2(Long id2) {
        this.id2 = id2;
    }
}
