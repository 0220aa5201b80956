package com.syratec.scheduler.sum.service;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * What an import of the scheduler did: the list import result.
 */
@Data
@NoArgsConstructor
public class ListImportResult {
    private String identifier;
    private long crmRecordsInserted;
    private long crmRecordsUpdated;
    private long listRecordsInserted;
    private long listRecordsDeleted;
    private long warningsCount;
    private String failureMessage;
}
