/*
 * Reports a list import through CRM inserted and updated counts, list inserted and deleted counts,
 * warnings and a failure message. It is filled from the scheduler's ListImportResult.
 */
package com.syratec.ws.admin.service.v4;

import com.syratec.ws.utils.CommonUtils;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The list import result of version 4 of the WsAdmin web service.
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

    public static ListImportResult convert(com.syratec.scheduler.sum.service.ListImportResult source) {
        // Copies the scheduler result into a new v4 object, so the counts come only from that
        // source.
        return CommonUtils.copy(source, new ListImportResult());
    }
}
