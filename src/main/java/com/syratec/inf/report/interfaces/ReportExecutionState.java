/*
 * Immutable, serializable snapshot of one report task: its stage, message, timing, definition,
 * output format, export and list-update flags, and owning user and domain. canBeRemoved combines
 * the stage, the export flags and the time since the stage started to decide whether the snapshot
 * may be discarded.
 */
package com.syratec.inf.report.interfaces;

import java.io.Serializable;

public class ReportExecutionState implements Serializable {

    /**
     * 1*60*1000*15 is 900000 ms, which is fifteen minutes.
     */
    private static final long minExportedReportLifetime= 1*60*1000*15;

    private final String taskId;
    private final ReportExecutionStages stage;
    private final String message;
    private final long elapsedTime;
    private final long totalElapsedTime;
    private final long executionStartTime;
    private final long stageStartTime;
    private final ReportDef def;
    private final ReportFormats format;
    private final boolean isExport;
    private final boolean isListUpdate;
    private final long userId;
    private final long domainId;
    private final boolean isResultFileRequested;

    public ReportExecutionState(String taskId, ReportExecutionStages stage, String message, long executionStartTime, long stageStartTime, long elapsedTime, long totalElapsedTime, ReportDef def, ReportFormats format, boolean isExport,boolean isListUpdate, long userId,long domainId, boolean isResultFileRequested) {
        this.executionStartTime = executionStartTime;
        this.stageStartTime = stageStartTime;
        this.taskId = taskId;
        this.stage = stage;
        this.elapsedTime = elapsedTime;
        this.message = message;
        this.totalElapsedTime = totalElapsedTime;
        this.def = def;
        this.format = format;
        this.isExport = isExport;
        this.userId = userId;
        this.domainId = domainId;
        this.isListUpdate = isListUpdate;
        this.isResultFileRequested = isResultFileRequested;
    }

    /**
     * Never true while the stage is IN_QUEUE, RUNNING_QUERY, FORMATTING or UPDATING_LIST. In other
     * stages, an export whose result file has not been requested is kept until fifteen minutes
     * after stageStartTime, and anything else may be removed at once. Example: a READY export
     * whose file was not requested and whose stage started 10 minutes ago gives false; at 16
     * minutes it gives true.
     */
    public boolean canBeRemoved(){
        boolean timeCheck = (System.currentTimeMillis()-stageStartTime) < minExportedReportLifetime;
        boolean exportCheck = isExport && !isResultFileRequested;
        boolean stageCheck = stage == ReportExecutionStages.IN_QUEUE || stage == ReportExecutionStages.RUNNING_QUERY || stage == ReportExecutionStages.FORMATTING || stage == ReportExecutionStages.UPDATING_LIST;
        return !stageCheck && (!exportCheck || !timeCheck);
    }

    public boolean isListUpdate() {
        return isListUpdate;
    }

    public long getExecutionStartTime() {
        return executionStartTime;
    }

    public long getStageStartTime() {
        return stageStartTime;
    }

    public ReportExecutionStages getStage() {
        return stage;
    }

    public String getMessage() {
        return message;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public long getTotalElapsedTime() {
        return totalElapsedTime;
    }

    public ReportDef getDef() {
        return def;
    }

    public String getTaskId() {
        return taskId;
    }

    public ReportFormats getFormat() {
        return format;
    }

    public boolean isExport() {
        return isExport;
    }

    public long getDomainId() {
        return domainId;
    }

    public long getUserId() {
        return userId;
    }
}
