/*
 * Link between a domain and a file replication, exchanged through the many-to-many interface with
 * two Long ids. The generic id1 and id2 fields appear in JSON and the schema as domainId and
 * fileReplicationId, and EjbMapping ties them to domain_id and replication_id.
 */
package com.syratec.sat.rest.domain.filereplications;

import com.syratec.sat.AutoCoverage;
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
@AutoCoverage
public class DomainFileReplicationRestItem implements IMany2ManyRestItem<Long, Long> {
    public final static String FIELD_DOMAIN_ID = "domainId";
    public final static String FIELD_FILE_REPLICATION_ID = "fileReplicationId";

    /**
     * isSearchable=false keeps the string id out of query searches.
     */
    @EjbMapping(isSearchable = false)
    private String id;

    @JsonProperty(FIELD_DOMAIN_ID)
    @Schema(name = FIELD_DOMAIN_ID)
    @EjbMapping(ejbName = "domain_id")
    private Long id1;

    @JsonProperty(FIELD_FILE_REPLICATION_ID)
    @Schema(name = FIELD_FILE_REPLICATION_ID)
    @EjbMapping(ejbName = "replication_id")
    private Long id2;

}
