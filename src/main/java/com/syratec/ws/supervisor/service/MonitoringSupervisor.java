package com.syratec.ws.supervisor.service;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The monitoring supervisor of the WsSupervisor web service.
 */
@Data
@NoArgsConstructor
public class MonitoringSupervisor {
    private String userName;
    private MonitoringMode mode;
}
