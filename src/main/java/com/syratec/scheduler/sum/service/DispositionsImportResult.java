package com.syratec.scheduler.sum.service;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * What an import of the scheduler did: the dispositions import result.
 */
@Data
@NoArgsConstructor
public class DispositionsImportResult {
    private String identifier;
    private long recordsUpdated;
    private long warningsCount;
    private String failureMessage;
}
