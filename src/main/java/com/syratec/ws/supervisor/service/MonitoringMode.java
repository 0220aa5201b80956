package com.syratec.ws.supervisor.service;

/**
 * The monitoring mode of the WsSupervisor web service.
 */
public enum MonitoringMode {
    SILENT, WHISPER, BARGE_IN
}
