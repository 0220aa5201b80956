/*
 * Holds the version 1 view of a dispositions import result. It is filled only through create,
 * which copies from the scheduler package's DispositionsImportResult.
 */
package com.syratec.ws.admin.service.v1;

import com.syratec.ws.utils.CommonUtils;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The dispositions import result of version 1 of the WsAdmin web service.
 */
@Data
@NoArgsConstructor
public class DispositionsImportResult {
    private String identifier;
    /**
     * The counters are primitive longs, so a counter that is not filled reads 0.
     */
    private long recordsUpdated;
    private long warningsCount;
    private String failureMessage;

    /**
     * Passes the scheduler result as the source and a fresh version 1 instance as the target to
     * CommonUtils.copy.
     */
    public static DispositionsImportResult create(com.syratec.scheduler.sum.service.DispositionsImportResult source) {
        return CommonUtils.copy(source, new DispositionsImportResult());
    }
}
