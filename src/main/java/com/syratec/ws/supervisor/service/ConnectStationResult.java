package com.syratec.ws.supervisor.service;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The connect station result of the WsSupervisor web service.
 */
@Data
@NoArgsConstructor
public class ConnectStationResult {
    private String stationName;
    private boolean connected;
}
