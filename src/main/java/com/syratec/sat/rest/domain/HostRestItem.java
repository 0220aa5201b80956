/*
 * Describes a domain's state on one host: the host type, core host id, data center id and
 * DomainState. Each field has a hand-written getter and setter, and all of them start as null.
 */
package com.syratec.sat.rest.domain;

import com.syratec.cc.spi.DomainState;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.ToString;

/**
 * The schema name differs from the class name, so API docs list this type as
 * DomainStateOnHostRestItem. Only toString is generated, so equality stays by object identity.
 */
@Schema(name = "DomainStateOnHostRestItem")
@ToString
public class HostRestItem {
    private HostType hostType;
    private Long coreHostId;
    private Long dataCenterId;
    private DomainState domainState;

    public HostType getHostType() {
        return hostType;
    }

    public Long getCoreHostId() {
        return coreHostId;
    }

    public Long getDataCenterId() {
        return dataCenterId;
    }

    public DomainState getDomainState() {
        return domainState;
    }

    public void setHostType(HostType hostType) {
        this.hostType = hostType;
    }

    public void setCoreHostId(Long coreHostId) {
        this.coreHostId = coreHostId;
    }

    public void setDataCenterId(Long dataCenterId) {
        this.dataCenterId = dataCenterId;
    }

    public void setDomainState(DomainState domainState) {
        this.domainState = domainState;
    }
}
