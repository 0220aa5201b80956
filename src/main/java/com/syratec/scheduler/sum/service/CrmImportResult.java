package com.syratec.scheduler.sum.service;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * What an import of the scheduler did: the crm import result.
 */
@Data
@NoArgsConstructor
public class CrmImportResult {
    private String identifier;
    private long crmRecordsInserted;
    private long crmRecordsUpdated;
    private long crmRecordsDeleted;
    private long warningsCount;
    private String failureMessage;
}
