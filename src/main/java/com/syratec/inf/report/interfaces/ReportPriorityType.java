/*
 * Three priority levels accepted by the priority overloads of ReportLauncher.runReport.
 */
package com.syratec.inf.report.interfaces;

public enum ReportPriorityType {
    HIGH, MEDIUM, LOW;
}
