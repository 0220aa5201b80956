/*
 * Names the stages a report execution can be reported in.
 */
package com.syratec.inf.report.interfaces;

public enum ReportExecutionStages {
	IN_QUEUE,
	RUNNING_QUERY,
	FORMATTING,
	ERROR,
	CANCELLED,
	CLOSED,
	READY, UPDATING_LIST
}
