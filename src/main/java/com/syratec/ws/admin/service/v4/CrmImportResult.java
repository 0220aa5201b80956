/*
 * Reports the outcome of a CRM import as counts of inserted, updated and deleted records and
 * warnings, plus a failure message. It is filled from the scheduler's result type.
 */
package com.syratec.ws.admin.service.v4;

import com.syratec.ws.utils.CommonUtils;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The crm import result of version 4 of the WsAdmin web service.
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

    /**
     * Static, and its direction is inward: it copies the scheduler result into a new v4 object.
     */
    public static CrmImportResult convert(com.syratec.scheduler.sum.service.CrmImportResult source) {
        return CommonUtils.copy(source, new CrmImportResult());
    }
}
