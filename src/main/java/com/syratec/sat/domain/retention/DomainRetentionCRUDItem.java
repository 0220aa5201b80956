/*
 * Holds the retention columns of a domain's settings row as DomainRetentionCRUDHandler reads and
 * writes them, with accessors generated by Lombok @Data.
 */
package com.syratec.sat.domain.retention;

import com.syratec.sat.crud.CRUDItem;

import java.util.Date;

import lombok.Data;

import org.apache.commons.lang.StringUtils;

/**
 * A domain's data retention settings; the id is the domain's.
 */
@Data
public class DomainRetentionCRUDItem implements CRUDItem<Long> {
    private Long id;
    private String entityVersion;
    private boolean enableVCCDataCleanupService;
    private boolean enableDataPurge;
    private boolean useCustomSchedule;
    private String timeZoneId;
    private Date legalHoldEffectiveDate;
    private Date legalHoldExpirationDate;
    private String retentionComments;

    @Override
    public void trimStringFields() {
        // Only the comments are trimmed. StringUtils.trim keeps null as null, and the time zone is
        // written back as it was read.
        retentionComments = StringUtils.trim(retentionComments);
    }
}
