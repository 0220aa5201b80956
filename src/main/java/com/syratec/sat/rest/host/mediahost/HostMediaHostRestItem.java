/*
 * Carries one ranked link between a host and a media host as a REST item with a Long id, tied by
 * the class-level @EjbMapping to MediaHostRankLocal. The accessors are written by hand, while
 * Lombok generates equals, hashCode and toString over all five fields, so two items are equal only
 * when version, id, rank and both foreign ids all match. Every field except rank is marked
 * @Patchable(false).
 */
package com.syratec.sat.rest.host.mediahost;

import com.syratec.inf.interfaces.MediaHostRankLocal;
import com.syratec.sat.rest.IRestItem;
import com.syratec.sat.rest.patch.Patchable;
import com.syratec.sat.rest.query.mappers.EjbMapping;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@EjbMapping(ejbClass = MediaHostRankLocal.class)
public class HostMediaHostRestItem implements IRestItem<Long> {
    @Schema(description = "is read-only, ignored while Media Host creation")
    @Patchable(false)
    private String entityVersion;

    @Schema(description = "is read-only once Media Host has been created")
    @Patchable(false)
    private Long id;

    @Schema(required = true)
    private Long rank;

    /**
     * The host id is read two levels down the EJB, under domainHost.host.id. When the value is
     * null, the mapping names domainHost itself instead of the nested id path.
     */
    @Schema(required = true,
            description = "Required while entity creation, ignored while entity update. Is read-only once entity has been created")
    @Patchable(false)
    @EjbMapping(ejbName = "domainHost.host.id", ejbNameIfValueNull = "domainHost")
    private Long hostId;

    /**
     * The media host id follows the same pattern, with mediaHost.id for a value and mediaHost for
     * null.
     */
    @Schema(required = true,
            description = "Required while entity creation, ignored while entity update. Is read-only once entity has been created")
    @Patchable(false)
    @EjbMapping(ejbName = "mediaHost.id", ejbNameIfValueNull = "mediaHost")
    private Long mediaHostId;

    public String getEntityVersion() {
        return entityVersion;
    }

    @Override
    public Long getId() {
        return id;
    }

    public Long getRank() {
        return rank;
    }

    public Long getHostId() {
        return hostId;
    }

    public Long getMediaHostId() {
        return mediaHostId;
    }

    public void setEntityVersion(String entityVersion) {
        this.entityVersion = entityVersion;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public void setRank(Long rank) {
        this.rank = rank;
    }

    public void setHostId(Long hostId) {
        this.hostId = hostId;
    }

    public void setMediaHostId(Long mediaHostId) {
        this.mediaHostId = mediaHostId;
    }
}
