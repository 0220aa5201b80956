/*
 * Holds the counts and failure message of a CRM import as a version 12 service type; create fills
 * a new instance from the scheduler's CrmImportResult through CommonUtils.copy and returns that.
 */
package com.syratec.ws.admin.service.v12;

import com.syratec.ws.utils.CommonUtils;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The crm import result of version 12 of the WsAdmin web service.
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

    public static CrmImportResult create(com.syratec.scheduler.sum.service.CrmImportResult source) {
        return CommonUtils.copy(source, new CrmImportResult());
    }
}
